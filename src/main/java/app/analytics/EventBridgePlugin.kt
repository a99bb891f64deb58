package app.analytics

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin
import com.amplitude.eventbridge.EventChannel

/**
 * Forwards events that carry user properties to the identify channel of the event bridge.
 */
class EventBridgePlugin : Plugin {
    private val type: Plugin.Type = Plugin.Type.Before

    override fun b(): Plugin.Type = type

    /**
     * Initialized at [h].
     * Should not be used prior to initialization.
     */
    private lateinit var eventBridge: d3.d_2

    override fun h(amplitude: Amplitude) {
        super.h(amplitude)
        eventBridge = d3.c_2.a_2.a(amplitude.a.e()).a
    }

    override fun c(event: z2.a_2): z2.a_2 {
        // Events with a null N skip the bridge entirely but are still passed on.
        if (event.N != null) {
            val channel = EventChannel.IDENTIFY
            val trackedEvent = d3.a_2(event.a(), event.M, event.N, event.O, event.P)
            // Get or create the queue of the channel, then enqueue the event.
            val eventQueue = synchronized(eventBridge.a) {
                // getOrPut runs under the lock, so concurrent callers share one queue per channel.
                eventBridge.b.getOrPut(channel) { d3.b_2(channel) }
            }
            synchronized(eventQueue.b) {
                eventQueue.c.offer(trackedEvent)
            }
        }

        /**
         * NOTE: Intentionally return the event.
         */
        return event
    }

    override fun g(amplitude: Amplitude) {
        // no-op
    }
}
