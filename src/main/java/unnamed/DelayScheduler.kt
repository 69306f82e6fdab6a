/*
 * Defines a scheduler whose delay suspends the caller and passes the continuation to
 * scheduleResumeAfterDelay, the only member implementers must supply. Timeouts go to defaultDelay
 * unless they are overridden.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

public interface DelayScheduler {

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated without replacement as an internal method never intended for public use"
    )
    public suspend fun delay(time: Long) {
        // Zero or negative times return at once, without suspending or calling
        // scheduleResumeAfterDelay.
        if (time <= 0) return // don't delay
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
            scheduleResumeAfterDelay(time, continuation)
        }
    }

    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): Releasable =
        defaultDelay.invokeOnTimeout(timeMillis, block, context)

    /**
     * Schedules resume of a specified [continuation] after a specified delay [timeMillis].
     */
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
