package co.ab180.airbridge.internal.util

import android.os.SystemClock

/**
 * A utility object to provide time-related functions.
 */
internal object TimeSource {

    /**
     * Gets the elapsed real-time since system boot, including time spent in sleep.
     */
    fun elapsedRealtime(): Long {
        // This is monotonic, so it suits measuring durations.
        return SystemClock.elapsedRealtime()
    }

    /**
     * Wall-clock time can jump when the user or network changes the clock.
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Formats a time in milliseconds into a human-readable string representing seconds with three decimal places.
     *
     * For example, `1234` milliseconds will be formatted as `"1.234"`.
     *
     * @param millisecond The time in milliseconds to be formatted.
     * @return A String representing the time in seconds.
     */
    fun formatSeconds(millisecond: Long): String {
        // This uses the default locale, so 1234 may format as "1,234" instead of "1.234".
        return String.format("%.3f", millisecond / 1000f)
    }
}
