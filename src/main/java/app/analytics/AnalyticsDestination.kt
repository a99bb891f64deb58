/*
 * Acts as a destination plugin. Identify, track, group identify and revenue events all pass
 * through enqueueEvent into one EventPipeline and are returned unchanged. setup creates and starts
 * that pipeline, and flush pushes a FLUSH message into it. setup also creates an
 * EventBridgePlugin, attaches it and adds it to this destination.
 */
package app.analytics

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.WriteQueueMessageType
import com.amplitude.core.platform.DestinationPlugin
import com.amplitude.core.platform.EventPipeline
import com.amplitude.core.platform.WriteQueueMessage
import analytics.AnalyticsEvent
import analytics.GroupIdentifyEvent
import analytics.IdentifyEvent
import analytics.RevenueEvent

class AnalyticsDestination : DestinationPlugin() {
    private lateinit var pipeline: EventPipeline

    override fun identify(event: IdentifyEvent): IdentifyEvent {
        enqueueEvent(event)
        return event
    }

    override fun track(event: AnalyticsEvent): AnalyticsEvent {
        enqueueEvent(event)
        return event
    }

    override fun groupIdentify(event: GroupIdentifyEvent): GroupIdentifyEvent {
        enqueueEvent(event)
        return event
    }

    override fun revenue(event: RevenueEvent): RevenueEvent {
        enqueueEvent(event)
        return event
    }

    override fun flush() {
        // A FLUSH message carries no event, so its payload is null.
        val flush = WriteQueueMessage(WriteQueueMessageType.FLUSH, null)
        pipeline.put(flush)
    }

    /**
     * pipeline is assigned only here. Because it is lateinit, flush and enqueueEvent throw if
     * called before setup has run.
     */
    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)

        // start is called as soon as the pipeline is built, before any handler can put into it.
        pipeline = EventPipeline(amplitude).apply {
            start()
        }

        // attach runs before add, using the same Amplitude instance that this destination was set
        // up with.
        val eventBridgePlugin = EventBridgePlugin()
        eventBridgePlugin.attach(amplitude)
        add(eventBridgePlugin)
    }

    /**
     * Events for which hasUserIdentity() is false are never queued. They are only logged and dropped.
     */
    private fun enqueueEvent(event: AnalyticsEvent) {
        if (event.hasUserIdentity()) {
            val eventMessage = WriteQueueMessage(WriteQueueMessageType.EVENT, event)
            pipeline.put(eventMessage)
        } else {
            amplitude.logger.warn(event.eventType + "Event is invalid for missing information like userId and deviceId. Dropping event: ")
        }
    }
}
