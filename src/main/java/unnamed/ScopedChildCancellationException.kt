/*
 * Cancellation signal for a scoped flow's cancelled child; fillInStackTrace records no stack
 * trace, keeping each throw cheap.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopedChildCancellationException : CancellationException("Child of the scoped flow was cancelled") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray() // Prevent Throwable from recording stacktrace
        return this
    }
}
