package unnamed

import com.amplitude.eventbridge.EventChannel as Channel

/**
 * Each send names a Channel; receivers are registered per Channel through setEventReceiver.
 */
interface ChannelEventBus {

    fun setEventReceiver(channel: Channel, receiver: EventReceiver)

    fun sendEvent(channel: Channel, event: AnalyticsEvent)
}
