/*
 * Runs a coroutine whose calling thread waits for its result and processes queued event-loop work
 * in the meantime. joinBlocking loops through three steps: handle one event, stop if the coroutine
 * has completed, otherwise park for the delay the loop reported. Completion wakes the parked
 * thread through unparkBlockedThread. When MockTimeSourceHolder holds a time source, parking and
 * unparking go through it instead of LockSupport.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine that blocks its thread until completion, running the given event loop meanwhile.
 */
class BlockingEventLoopCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : BaseDeferredCoroutine<T>(parentContext, true, true) {

    override val isBlockingThread: Boolean
        get() = true

    /**
     * Unparking is skipped when completion happens on the blocked thread itself, because that
     * thread is running rather than parked and will see isCompleted on its next check.
     */
    override fun unparkBlockedThread(state: Any?) {
        // Do not use LockSupport if we are in virtual time
        if (Thread.currentThread() !== blockedThread) {
            when (val timeSource = MockTimeSourceHolder.timeSource) {
                null -> LockSupport.unpark(blockedThread)
                else -> timeSource.unpark(blockedThread)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        MockTimeSourceHolder.timeSource?.registerTimeLoopThread()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // With no event loop the wait is Long.MAX_VALUE, so the thread stays parked
                    // until it is unparked or interrupted.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    // note: process next even may loose unpark flag, so check if completed before parking
                    when (val timeSource = MockTimeSourceHolder.timeSource) {
                        null -> LockSupport.parkNanos(this, parkNanos)
                        else -> timeSource.parkNanos(this, parkNanos)
                    }
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            MockTimeSourceHolder.timeSource?.unregisterTimeLoopThread()
        }
        // A coroutine that completed exceptionally rethrows its cause here; otherwise the unboxed
        // state is returned as the result.
        val state = this.state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }
}
