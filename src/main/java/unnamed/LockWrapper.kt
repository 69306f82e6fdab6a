/*
 * Provides lock and unlock by delegating to a Lock, which is a ReentrantLock unless one is passed
 * in.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(private val lock: Lock = ReentrantLock()) : Lockable {

    protected fun getLock() = lock

    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()
}
