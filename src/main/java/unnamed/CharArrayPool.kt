/*
 * Keeps released CharArrays for reuse under a lock, capping the total characters held below
 * poolSize.
 */
package unnamed

import kotlin.collections.ArrayDeque

/**
 * Pool for CharArrays to avoid allocations
 */
open class CharArrayPool {
    private var size = 0
    private val pool = ArrayDeque<CharArray>()

    fun recycle(array: CharArray) {
        synchronized(this) {
            if (size + array.size < poolSize) {
                size += array.size
                pool.addLast(array)
            }
        }
    }

    /**
     * Returns the most recently recycled array, whatever its length; the size argument is used
     * only when the pool is empty.
     */
    fun obtain(size: Int): CharArray = synchronized(this) {
        pool.removeLastOrNull()?.also {
            this.size -= it.size
        }
    } ?: CharArray(size)
}
