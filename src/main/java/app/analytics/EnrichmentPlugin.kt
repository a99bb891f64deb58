package app.analytics

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin

/**
 * Holds no state, and h only calls super, so nothing here depends on setup order.
 */
class EnrichmentPlugin : Plugin {
    private val type: Plugin.Type = Plugin.Type.Enrichment

    override fun b(): Plugin.Type = type

    /**
     * Always returns the original event.
     */
    override fun c(event: z2.a_2): z2.a_2? = event

    override fun h(amplitude: Amplitude) {
        super.h(amplitude)
    }

    override fun g(amplitude: Amplitude) {
        // no-op
    }
}
