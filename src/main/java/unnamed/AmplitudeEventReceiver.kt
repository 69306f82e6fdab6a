/*
 * Bridges analytics events into Amplitude: each received event is logged at debug level, converted
 * to a BaseEvent and then tracked, while the channel is ignored.
 */
package unnamed

class AmplitudeEventReceiver(val amplitude: Amplitude) :
    EventReceiver {

    override fun receive(channel: Channel, event: AnalyticsEvent) {
        amplitude.logger.debug("Receive event from event bridge ${event.eventType}")
        val tnBaseEvent: BaseEvent = toBaseEvent(event)
        amplitude.track(tnBaseEvent)
    }
}
