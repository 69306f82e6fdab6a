/*
 * Routes analytics events and receivers to one EventDispatcher per EventChannel, created lazily by
 * whichever method touches that channel first. Only the map lookup runs under the lock; the
 * dispatcher call runs after the lock is released.
 */
package unnamed

import com.amplitude.eventbridge.EventChannel

class ChannelEventDispatcher : ChannelEventBus {

    private val lock: Any = Any()
    private val channels = mutableMapOf<EventChannel, EventDispatcher>()

    override fun sendEvent(channel: EventChannel, event: AnalyticsEvent) {
        synchronized(lock) {
            channels.getOrPut(channel) {
                EventDispatcher(channel)
            }
        }.sendEvent(event)
    }

    override fun setEventReceiver(channel: EventChannel, receiver: EventReceiver) {
        synchronized(lock) {
            channels.getOrPut(channel) {
                EventDispatcher(channel)
            }
        }.setEventReceiver(receiver)
    }
}
