package unnamed

/**
 * Chooses the class up to which [EventBus] looks for [EventTag] handlers of a registering object.
 */
object EventRegistrationHelper {

    /**
     * [declaringClass] when [subscriber] is one of its instances, so handlers of subclasses and of
     * [declaringClass] itself are found; otherwise the subscriber's own class.
     */
    @JvmStatic
    fun <T> getRegistClass(subscriber: T, declaringClass: Class<out T>): Class<*> {
        if (subscriber == null || declaringClass.isInstance(subscriber)) {
            return declaringClass
        }
        return subscriber.javaClass
    }
}
