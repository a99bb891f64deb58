// Stand-in for the Amplitude SDK's upload pipeline (com.amplitude:analytics-core). Nothing is sent
// anywhere: queued events wait in pending until a FLUSH message moves them to sent.
package com.amplitude.core.platform

import analytics.AnalyticsEvent
import com.amplitude.core.Amplitude

class EventPipeline(val amplitude: Amplitude) {
    var running = false
        private set
    val pending = mutableListOf<AnalyticsEvent>()
    val sent = mutableListOf<AnalyticsEvent>()

    fun start() {
        running = true
    }

    fun put(message: WriteQueueMessage) {
        when (message.type) {
            WriteQueueMessageType.EVENT -> message.event?.let { pending += it }
            WriteQueueMessageType.FLUSH -> {
                sent += pending
                pending.clear()
            }
        }
    }
}
