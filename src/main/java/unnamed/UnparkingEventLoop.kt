/*
 * Base event loop that wakes its own thread from other threads, through e6.a when non-null, else
 * LockSupport.unpark. Subclasses provide that thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class UnparkingEventLoop : gi5() {

    open fun scheduleDelayedTask(now: Long, delayedTask: hi5.c) {
        vh4.schedule(now, delayedTask)
    }

    fun unparkThread() {
        val thread = getThread()
        // A call on the loop's own thread skips unparking.
        if (Thread.currentThread() !== thread) {
            val timeSource = e6.a
            if (timeSource != null) timeSource.unpark(thread)
            else LockSupport.unpark(thread)
        }
    }

    protected abstract fun getThread(): Thread
}
