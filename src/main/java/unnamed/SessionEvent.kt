/*
 * Immutable value holding an event type with its session and application info.
 */
package unnamed

data class SessionEvent (
    val eventType: EventType2,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
)
