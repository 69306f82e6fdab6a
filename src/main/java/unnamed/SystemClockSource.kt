/*
 * Backs ClockSource with wall time in microseconds and time since boot as a Duration.
 */
package unnamed

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object SystemClockSource : ClockSource {

    override fun currentTimeUs(): Long = System.currentTimeMillis() * 1000

    override fun elapsedRealtime(): Duration = SystemClock.elapsedRealtime().milliseconds
}
