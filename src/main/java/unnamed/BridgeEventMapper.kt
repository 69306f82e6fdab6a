/*
 * Builds an AnalyticsEvent from an Amplitude BaseEvent's type, event and user properties, groups
 * and group properties.
 */
package unnamed

import com.amplitude.core.events.BaseEvent

fun BaseEvent.toBridgeEvent(): AnalyticsEvent {
    return AnalyticsEvent(
        eventType = eventType,
        eventProperties = eventProperties,
        userProperties = userProperties,
        groups = groups,
        groupProperties = groupProperties
    )
}
