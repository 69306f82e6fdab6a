/*
 * Adds select onTimeout clauses; the Duration overload converts to milliseconds and delegates to
 * the Long one.
 */
package unnamed

import kotlin.time.Duration

fun <R> SelectBuilder<R>.onTimeout(timeMillis: Long, block: suspend () -> R) {
    OnTimeout(timeMillis).selectClause.invoke(block)
}

fun <R> SelectBuilder<R>.onTimeout(timeout: Duration, block: suspend () -> R) =
    onTimeout(timeout.toDelayMillis(), block)
