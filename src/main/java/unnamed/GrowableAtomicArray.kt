package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Reads are lock-free, but writes must be serialized by the caller.
 */
class GrowableAtomicArray<T>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialLength)

    public fun currentLength(): Int = array.length()

    /**
     * It is always safe to pass any index from any valid snapshot of array,
     * but the result may not be 100% up to date.
     */
    fun get(index: Int): T? {
        // Reading the volatile field once keeps the bounds check and the get on the same array.
        val array = this.array
        return if (index < array.length()) array.get(index) else null
    }

    /**
     * This operation uses external synchronization, we are assuming that 'set' operations are not concurrent.
     * It can be safely invoked from lock-free 'get'.
     */
    public fun setSynchronized(index: Int, value: T?) {
        val array = this.array
        val currentLength = array.length()

        if (index < currentLength) {
            array.set(index, value)
            return
        }

        // Grows to at least double: with length 4, index 9 gives 10 and index 5 gives 8.
        val newSize = (index + 1).coerceAtLeast(2 * currentLength)
        val newArray = AtomicReferenceArray<T>(newSize)

        for (i in 0 until currentLength) {   // copy existing elements
            newArray.set(i, array.get(i))
        }
        newArray.set(index, value)  // set element
        // Publishing last means readers never see a new array with missing elements.
        this.array = newArray       // publish
    }
}
