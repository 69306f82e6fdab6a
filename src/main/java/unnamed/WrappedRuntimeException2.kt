/*
 * An unchecked exception carrying a message and its required cause.
 */
package unnamed

class WrappedRuntimeException2(
        message: String,
        cause: Throwable
) : RuntimeException(message, cause)
