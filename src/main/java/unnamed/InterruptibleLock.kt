/*
 * Lock wrapper whose lock() keeps retrying in short timed attempts instead of blocking once,
 * running a caller-supplied cancellation check between attempts. Interruption is passed to a
 * handler rather than thrown.
 */
package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class InterruptibleLock : LockWrapper {
    private val cancelChecker: Runnable
    private val interruptHandler: (InterruptedException) -> Unit

    /**
     * Uses a fresh ReentrantLock when no lock is supplied.
     */
    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : super(ReentrantLock()) {
        this.cancelChecker = checkCancelled
        this.interruptHandler = interruptedExceptionHandler
    }

    constructor(
        lock: Lock,
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : super(lock) {
        this.cancelChecker = checkCancelled
        this.interruptHandler = interruptedExceptionHandler
    }

    // Polls the lock so cancellation can be checked while waiting.
    override fun lock() {
        try {
            // Each attempt waits up to 50 ms, so the check runs roughly every 50 ms while
            // contended; if it throws, the exception escapes and the lock is not taken.
            while (!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                cancelChecker.run()
            }
        } catch (e: InterruptedException) {
            // After interruption lock() returns normally without holding the lock, unless the
            // handler throws.
            interruptHandler.invoke(e)
        }
    }
}
