package unnamed

/**
 * Marks a method that [EventBus] calls when an event named [eventTag] is sent to a registered
 * object. The method takes no parameter, or one that receives the event's data.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class EventTag(val eventTag: String)
