/*
 * Holds up to 512 pending events for one channel, plus a lock.
 */
package app.analytics2

import com.amplitude.eventbridge.EventChannel
import java.util.concurrent.ArrayBlockingQueue

class EventQueue(val channel: EventChannel) {
    val pending = ArrayBlockingQueue<TrackedEvent>(512)
    val lock = Object()
}
