/*
 * Buffers analytics events until a receiver is set, then replays them; the lock guards the
 * receiver and the queue, but callbacks run outside it.
 */
package unnamed

import java.util.concurrent.ArrayBlockingQueue

class EventQueueLogger : EventLogger {
    private val pendingEvents = ArrayBlockingQueue<AnalyticsEvent>(512)
    private var eventReceiver: ParamFunction<in AnalyticsEvent, Unit>? = null

    private val lock = Any()

    override fun logEvent(event: AnalyticsEvent) {
        synchronized(lock) {
            val receiver = eventReceiver
            // While no receiver is set, offer silently drops events beyond the 512 capacity.
            if (receiver == null) {
                // 대기열에 저장
                pendingEvents.offer(event)
            }
            receiver
        }?.invoke(event)
    }

    override fun setEventReceiver(receiver: ParamFunction<in AnalyticsEvent, Unit>?) {
        synchronized(lock) {
            eventReceiver = receiver
            // Setting null still drains the queue, which discards the pending events.
            mutableListOf<AnalyticsEvent>().apply {
                pendingEvents.drainTo(this)
            }
        }.forEach { receiver?.invoke(it) }

    }
}
