package unnamed

/**
 * A fun interface, so a lambda can be passed where a handler is expected.
 */
public fun interface CompletionHandler {
    public operator fun invoke(cause: Throwable?)

    // A concrete implementation of `CompletionHandler` interface that just wraps a function
    public class UserSupplied(
        private val handler: (Throwable?) -> Unit
    ) : CompletionHandler {
        override fun invoke(cause: Throwable?) = handler(cause)
        override fun toString() = "InternalCompletionHandler.UserSupplied[${handler.classSimpleName}@$hexAddress]"
    }
}
