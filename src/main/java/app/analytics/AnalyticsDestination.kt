package app.analytics

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.WriteQueueMessageType
import analytics.d_2
import analytics.g_2

class AnalyticsDestination : a3.a_2() {
    private lateinit var pipeline: com.amplitude.core.platform.a_2

    /**
     * Every event kind goes through enqueueEvent and is returned unchanged.
     */
    override fun a(event: z2.b_2): z2.b_2 {
        enqueueEvent(event)
        return event
    }

    override fun d(event: z2.a_2): z2.a_2 {
        enqueueEvent(event)
        return event
    }

    override fun e(event: d_2): d_2 {
        enqueueEvent(event)
        return event
    }

    override fun f(event: g_2): g_2 {
        enqueueEvent(event)
        return event
    }

    override fun flush() {
        val flush = a3.g_2(WriteQueueMessageType.FLUSH, null)
        pipeline.b.c(flush)
    }

    /**
     * pipeline is assigned only here. Because it is lateinit, flush and enqueueEvent throw if
     * called before h has run.
     */
    override fun h(amplitude: Amplitude) {
        super.h(amplitude)

        pipeline = com.amplitude.core.platform.a_2(amplitude).apply {
            a()
        }

        val eventBridgePlugin = EventBridgePlugin()
        eventBridgePlugin.g(m)
        l.a(eventBridgePlugin)
    }

    /**
     * Events for which b() is false are never queued. They are only logged and dropped.
     */
    private fun enqueueEvent(event: z2.a_2) {
        if (event.b()) {
            val eventMessage = a3.g_2(WriteQueueMessageType.EVENT, event)
            pipeline.b.c(eventMessage)
        } else {
            m.j.d(event.a() + "Event is invalid for missing information like userId and deviceId. Dropping event: ")
        }
    }
}
