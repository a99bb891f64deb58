package app.analytics

import analytics.AnalyticsEvent
import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin

/**
 * Holds no state, and setup only calls super, so nothing here depends on setup order.
 */
class EnrichmentPlugin : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment

    /**
     * Always returns the original event.
     */
    override fun execute(event: AnalyticsEvent): AnalyticsEvent? = event

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
    }

    override fun attach(amplitude: Amplitude) {
        // no-op
    }
}
