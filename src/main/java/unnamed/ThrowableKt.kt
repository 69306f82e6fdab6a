package unnamed

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed to deliver this exception.
 *
 * Has no effect when [exception] is this exception itself.
 *
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // Java rejects a throwable suppressing itself with IllegalArgumentException, so
    // self-suppression is silently skipped here instead.
    if (this !== exception) {
        ApiCompat.IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

/**
 * Stack trace is a collection of stack trace element strings, each line representing one stack trace element.
 * The first string returned from this collection is the topmost stack trace element from the stacktrace exception,
 * and the last one is the bottom stack trace element.
 *
 */
public inline val Throwable.stackTrace: Array<StackTraceElement>
    get() = this.getStackTrace()

/**
 * Exceptions suppressed in order to deliver this exception.
 *
 */
public val Throwable.suppressedExceptions: List<Throwable>
    get() = ApiCompat.IMPLEMENTATIONS.getSuppressed(this)

/**
 * Returns the string representation of this exception and its stack trace.
 *
 */
public inline fun Throwable.stackTraceToString(): String = StringWriter().also { buffer ->
    PrintWriter(buffer).let { stream ->
        printStackTrace(stream)
        // Pushes everything printed into the StringWriter before toString() reads it.
        stream.flush()
    }
}.toString()
