package unnamed

/**
 * Class helpers for event registration.
 */
object ClassUtils {

    /** The class up to which [EventBus] looks for handlers; see [EventRegistrationHelper.getRegistClass]. */
    @JvmStatic
    fun <T> getRegistClass(subscriber: T, declaringClass: Class<out T>): Class<*> =
        EventRegistrationHelper.getRegistClass(subscriber, declaringClass)
}
