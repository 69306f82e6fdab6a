/*
 * Converts delays between milliseconds and nanoseconds; non-positive millisecond values become 0,
 * and very large values saturate at Long.MAX_VALUE.
 */
package unnamed

private val removedTask = MarkerSymbol("REMOVED_TASK")
internal val closedEmpty = MarkerSymbol("CLOSED_EMPTY")

internal fun delayToNanos(timeMillis: Long): Long {
    return if (timeMillis > 0L) {
        // handle overflow
        if (timeMillis >= Long.MAX_VALUE / 1_000_000L) {
            Long.MAX_VALUE
        } else {
            timeMillis * 1_000_000L
        }
    } else {
        0L
    }
}

/**
 * Integer division truncates, so 1_999_999 nanoseconds gives 1.
 */
internal fun delayNanosToMillis(timeNanos: Long): Long = timeNanos / 1_000_000L
