/*
 * Converts an AnalyticsEvent into an Amplitude BaseEvent. It copies the event type and gives each
 * of the four maps a fresh mutable copy, so later edits do not reach the source; null maps stay
 * null.
 */
package unnamed

import com.amplitude.core.events.BaseEvent

/**
 * AnalyticsEvent를 BaseEvent로 변환합니다.
 * AnalyticsEvent의 프로퍼티를 BaseEvent로 복사합니다.
 */
fun AnalyticsEvent.toBaseEvent(): BaseEvent {
    return BaseEvent().apply {
        this.eventType = this@toBaseEvent.eventType

        this.eventProperties = this@toBaseEvent.eventProperties?.toMutableMap()
        this.userProperties = this@toBaseEvent.userProperties?.toMutableMap()
        this.groups = this@toBaseEvent.groups?.toMutableMap()
        this.groupProperties = this@toBaseEvent.groupProperties?.toMutableMap()
    }
}
