package unnamed

/**
 * The activity lifecycle callback that an [ActivityCallbackEvent] reports.
 */
enum class ActivityEventType {
    Created,
    Started,
    Resumed,
    Paused,
    Stopped,
    Destroyed
}
