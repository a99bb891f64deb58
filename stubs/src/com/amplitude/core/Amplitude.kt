// Stand-in for the Amplitude analytics SDK's core client (com.amplitude:analytics-core), which no
// registry here serves. Like the SDK, a new client adds its default plugins (the app carries them:
// app.analytics.EnrichmentPlugin and AnalyticsDestination, which adds the event bridge), and the
// clients of one instance name share the user id, the device id and the stored events. It keeps
// every event it is given, after running the plugins in order.
package com.amplitude.core

import analytics.AnalyticsEvent
import analytics.IdentifyEvent
import app.analytics.AnalyticsDestination
import app.analytics.EnrichmentPlugin
import com.amplitude.common.Logger
import com.amplitude.core.platform.DestinationPlugin
import com.amplitude.core.platform.Plugin
import java.util.UUID

open class Amplitude(val configuration: Configuration) {
    val logger = Logger()

    /** Plugins in the order they were added; events pass Before, then Enrichment, then the rest. */
    val plugins = mutableListOf<Plugin>()

    private val store = synchronized(stores) { stores.getOrPut(configuration.instanceName) { Store() } }

    /** Every event that came through the Before and Enrichment plugins, in order, for every client of this instance name. */
    val events: MutableList<AnalyticsEvent> get() = store.events

    val userId: String? get() = store.userId

    init {
        add(EnrichmentPlugin())
        add(AnalyticsDestination())
    }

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
        store.userId = userId
        return this
    }

    fun flush() {
        plugins.filterIsInstance<DestinationPlugin>().forEach { it.flush() }
    }

    /** Runs the event through the plugins of each type in turn; a plugin returning null drops it. */
    fun process(event: AnalyticsEvent) {
        if (event.userId == null) event.userId = store.userId
        if (event.deviceId == null) event.deviceId = store.deviceId
        if (event.timestamp == null) event.timestamp = System.currentTimeMillis()
        var current: AnalyticsEvent? = event
        for (type in listOf(Plugin.Type.Before, Plugin.Type.Enrichment)) {
            for (plugin in plugins.filter { it.type == type }) current = current?.let { plugin.execute(it) }
        }
        val result = current ?: return
        store.events += result
        plugins.filter { it.type == Plugin.Type.Destination }.forEach { it.execute(result) }
    }

    /** What the SDK keeps per instance name (its identity and event storage). */
    private class Store {
        @Volatile var userId: String? = null
        val deviceId = UUID.randomUUID().toString() + "R"
        val events: MutableList<AnalyticsEvent> = java.util.Collections.synchronizedList(mutableListOf())
    }

    companion object {
        private val stores = mutableMapOf<String, Store>()

        /** The events kept for [instanceName] by all its clients. */
        fun events(instanceName: String = "\$default_instance"): List<AnalyticsEvent> =
            synchronized(stores) { stores[instanceName] }?.events?.toList().orEmpty()
    }
}
