/*
 * Holds one analytics event: a required type name plus optional maps of event properties, user
 * properties, groups and group properties.
 */
package unnamed

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any?>? = null,
    val userProperties: Map<String, Any?>? = null,
    val groups: Map<String, Any?>? = null,
    var groupProperties: Map<String, Any?>? = null
) {
    /**
     * Prints under the label Event rather than the class name.
     */
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
