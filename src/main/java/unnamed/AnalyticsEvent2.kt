/*
 * Holds one analytics event: a type with optional event and per-key user property maps, printed
 * under the name AnalyticsEvent.
 */
package unnamed

data class AnalyticsEvent2(
    val eventType: String,
    val eventProperties: Map<String, Any>? = null,
    val userProperties: Map<String, Map<String, Any>?>? = null,
) {
    override fun toString(): String {
        return "AnalyticsEvent(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties)"
    }
}
