/*
 * Throwable callback whose invoke every subclass must implement.
 */
package unnamed

abstract class ThrowableHandler : ThrowableCallback() {
    abstract override fun invoke(cause: Throwable?)
}
