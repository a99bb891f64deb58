/*
 * Single-method callback delivering one possibly null event to a channel.
 */
package app.analytics2

import com.amplitude.eventbridge.EventChannel

fun interface EventSink {
    fun send(channel: EventChannel, message: TrackedEvent?): Unit
}
