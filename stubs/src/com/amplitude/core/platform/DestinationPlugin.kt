// Stand-in for the Amplitude SDK's destination plugin base (com.amplitude:analytics-core). A
// destination has its own plugins, run before it dispatches each event by kind.
package com.amplitude.core.platform

import analytics.AnalyticsEvent
import analytics.GroupIdentifyEvent
import analytics.IdentifyEvent
import analytics.RevenueEvent
import com.amplitude.core.Amplitude

abstract class DestinationPlugin : Plugin {
    override val type = Plugin.Type.Destination
    lateinit var amplitude: Amplitude
    val plugins = mutableListOf<Plugin>()

    override fun setup(amplitude: Amplitude) {
        this.amplitude = amplitude
    }

    fun add(plugin: Plugin) {
        plugin.setup(amplitude)
        plugins += plugin
    }

    open fun track(event: AnalyticsEvent): AnalyticsEvent? = event
    open fun identify(event: IdentifyEvent): IdentifyEvent? = event
    open fun groupIdentify(event: GroupIdentifyEvent): GroupIdentifyEvent? = event
    open fun revenue(event: RevenueEvent): RevenueEvent? = event
    open fun flush() {}

    /**
     * The destination's own plugins run here in the order they were added, whatever their type,
     * whereas the Amplitude SDK applies them by type, Before and then Enrichment.
     */
    override fun execute(event: AnalyticsEvent): AnalyticsEvent? {
        var current: AnalyticsEvent? = event
        for (plugin in plugins) current = current?.let { plugin.execute(it) }
        return when (val e = current) {
            null -> null
            is IdentifyEvent -> identify(e)
            is GroupIdentifyEvent -> groupIdentify(e)
            is RevenueEvent -> revenue(e)
            else -> track(e)
        }
    }
}
