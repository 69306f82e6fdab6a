package unnamed

import com.amplitude.eventbridge.EventChannel

/**
 * Each send names an EventChannel; receivers are registered per EventChannel through setEventReceiver.
 */
interface ChannelEventBus {

    fun setEventReceiver(channel: EventChannel, receiver: EventReceiver)

    fun sendEvent(channel: EventChannel, event: AnalyticsEvent)
}
