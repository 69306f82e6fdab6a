/*
 * Buffers events sent before any receiver is set, then hands the buffered events and all later
 * ones to that receiver with the given channel. A lock guards the receiver and the queue, but
 * delivery runs outside the lock. Once a non-null receiver is set, it stays and later calls are
 * ignored.
 */
package unnamed

import com.amplitude.eventbridge.EventChannel
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

class EventDispatcher(private val channel: EventChannel) {
    private val pendingEvents = ArrayBlockingQueue<AnalyticsEvent>(QUEUE_CAPACITY)
    private var eventReceiver: EventReceiver? = null
    private val lock = Any()
    fun sendEvent(event: AnalyticsEvent) {
        val eventReceiver: EventReceiver?
        synchronized(lock) {
            if (this.eventReceiver == null) {
                // offer returns false and drops the event once 512 events are already queued.
                pendingEvents.offer(event)
            }
            eventReceiver = this.eventReceiver
        }
        eventReceiver?.receive(channel, event)
    }

    fun setEventReceiver(receiver: EventReceiver?) {
        val events: MutableList<AnalyticsEvent> = ArrayList()
        synchronized(lock) {
            if (eventReceiver != null) return
            eventReceiver = receiver
            pendingEvents.drainTo(events)
        }
        for (event in events) {
            receiver?.receive(channel, event)
        }
    }

    companion object {
        const val QUEUE_CAPACITY = 512
    }
}
