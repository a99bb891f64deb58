// Stand-in for the Amplitude SDK's plugin contract (com.amplitude:analytics-core).
package com.amplitude.core.platform

import analytics.AnalyticsEvent
import com.amplitude.core.Amplitude

interface Plugin {
    enum class Type { Before, Enrichment, Destination }

    val type: Type

    /** Hands the plugin its client ahead of setup; plugins that keep no client ignore it. */
    fun attach(amplitude: Amplitude) {}

    /** Called once when the plugin is added to a client. */
    fun setup(amplitude: Amplitude) {}

    /** Returns the event to pass on, or null to drop it. */
    fun execute(event: AnalyticsEvent): AnalyticsEvent? = event
}
