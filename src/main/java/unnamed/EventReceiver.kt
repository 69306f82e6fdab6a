/*
 * Contract for consumers that take an analytics event together with the channel it came from.
 */
package unnamed

import com.amplitude.eventbridge.EventChannel

/**
 * [AnalyticsEvent]를 수신하는 인터페이스
 */
interface EventReceiver {
    fun receive(channel: EventChannel, event: AnalyticsEvent)
}
