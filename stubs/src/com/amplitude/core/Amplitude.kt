// Stand-in for the Amplitude analytics SDK's core client (com.amplitude:analytics-core), which no
// registry here serves. It keeps every event it is given, after running the added plugins in order.
package com.amplitude.core

import analytics.AnalyticsEvent
import analytics.IdentifyEvent
import com.amplitude.common.Logger
import com.amplitude.core.platform.DestinationPlugin
import com.amplitude.core.platform.Plugin

open class Amplitude(val configuration: Configuration) {
    val logger = Logger()

    /** Plugins in the order they were added; events pass Before, then Enrichment, then the rest. */
    val plugins = mutableListOf<Plugin>()

    /** Every event that came through the Before and Enrichment plugins, in order. */
    val events = mutableListOf<AnalyticsEvent>()

    var userId: String? = null
        private set

    fun add(plugin: Plugin): Amplitude {
        plugin.setup(this)
        plugins += plugin
        return this
    }

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        process(AnalyticsEvent().also {
            it.eventType = eventType
            it.eventProperties = eventProperties
        })
        return this
    }

    fun identify(userProperties: Map<String, Any?>): Amplitude {
        process(IdentifyEvent().also { it.userProperties = userProperties })
        return this
    }

    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    fun flush() {
        plugins.filterIsInstance<DestinationPlugin>().forEach { it.flush() }
    }

    /** Runs the event through the plugins of each type in turn; a plugin returning null drops it. */
    fun process(event: AnalyticsEvent) {
        if (event.userId == null) event.userId = userId
        if (event.timestamp == null) event.timestamp = System.currentTimeMillis()
        var current: AnalyticsEvent? = event
        for (type in listOf(Plugin.Type.Before, Plugin.Type.Enrichment)) {
            for (plugin in plugins.filter { it.type == type }) current = current?.let { plugin.execute(it) }
        }
        val result = current ?: return
        events += result
        plugins.filter { it.type == Plugin.Type.Destination }.forEach { it.execute(result) }
    }
}
