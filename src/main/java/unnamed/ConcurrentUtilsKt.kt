/*
 * Helpers for executors, identity-based sets and lock handling: a reflective lookup for the
 * executor cancel-removal policy is resolved once, and a lock wrapper releases the lock even when
 * the action throws.
 */
package unnamed

import java.lang.reflect.Method
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/**
 * Looked up once when the file is loaded; a lookup failure leaves null, which makes
 * removeFutureOnCancel report false.
 */
private val removeOnCancelPolicyMethod: Method? = try {
    ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.java)
} catch (e: Throwable) {
    null
}

fun <E : Any?> identitySet(expectedSize: Int): MutableSet<E> {
    return Collections.newSetFromMap(IdentityHashMap<E, Boolean>(expectedSize))
}

/**
 * Returns true only when the receiver is a ScheduledThreadPoolExecutor and the reflective call
 * succeeds; any other executor, a missing method or a thrown error gives false.
 */
fun Executor.removeFutureOnCancel(): Boolean {
    return try {
        when {
            this is ScheduledThreadPoolExecutor -> {
                val method = removeOnCancelPolicyMethod ?: return false
                method.invoke(this, true)
                true
            }

            else -> false
        }
    } catch (e: Throwable) {
        false
    }
}

/**
 * ```ReentrantLock``` 을 사용하고 finally 블록을 이용해 반드시 unlock 이 되도록 처리해 주는 extension
 */
inline fun <T> ReentrantLock.withLock(action: () -> T): T {
    // lock() comes before the try so that a failed lock() never reaches an unlock() that has no
    // matching lock.
    lock()
    try {
        return action.invoke()
    } finally {
        unlock()
    }
}
