package app.analytics

import analytics.AnalyticsEvent
import app.analytics2.Amplitude2
import app.analytics2.EventQueue
import app.analytics2.SharedState
import app.analytics2.TrackedEvent
import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin
import com.amplitude.eventbridge.EventChannel

/**
 * Forwards events that carry user properties to the identify channel of the event bridge.
 */
class EventBridgePlugin : Plugin {
    override val type: Plugin.Type = Plugin.Type.Before

    /**
     * Initialized at [setup].
     * Should not be used prior to initialization.
     */
    private lateinit var eventBridge: SharedState

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        eventBridge = Amplitude2.getInstance(amplitude.configuration.instanceName).state
    }

    override fun execute(event: AnalyticsEvent): AnalyticsEvent {
        // Events without user properties skip the bridge entirely but are still passed on.
        if (event.userProperties != null) {
            val channel = EventChannel.IDENTIFY
            val trackedEvent = TrackedEvent(event.eventType, event.eventProperties, event.userProperties, event.userGroups, event.groupProperties)
            // Get or create the queue of the channel, then enqueue the event.
            val eventQueue = synchronized(eventBridge.lock) {
                // getOrPut runs under the lock, so concurrent callers share one queue per channel.
                eventBridge.registry.getOrPut(channel) { EventQueue(channel) } as EventQueue
            }
            synchronized(eventQueue.lock) {
                eventQueue.pending.offer(trackedEvent)
            }
        }

        /**
         * NOTE: Intentionally return the event.
         */
        return event
    }

    override fun attach(amplitude: Amplitude) {
        // no-op
    }
}
