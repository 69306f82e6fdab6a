/*
 * Copies a collection's elements into an array, following the Collection.toArray contracts.
 * Results are sized from collection.size, but the code still copes when iteration yields a
 * different count: it grows the array about 1.5x when more elements arrive and trims it when fewer
 * do. The second overload writes into the caller's array when that array is large enough.
 */
package unnamed

/**
 * One shared zero-length result, so an empty collection allocates nothing.
 */
internal val EMPTY_ARRAY: Array<Any?> = emptyArray()

@Deprecated("This function will be made internal in a future release")
public fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                // next is the number of elements stored once this step finishes.
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    // An exact fit returns the array as is, with no copy.
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // 약 1.5배로 늘리고, 넘치면 최대 크기로 제한
                    var newSize = (next * 3 + 1) ushr 1
                    // next * 3 + 1 can overflow. If the new size does not grow, it is capped at
                    // Int.MAX_VALUE - 2, and a count already at that cap cannot grow. Example:
                    // next = 4 gives 13 ushr 1 = 6.
                    if (newSize <= next) {
                        newSize = Int.MAX_VALUE - 2
                        if (next >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended early, so the spare slots are trimmed off. Example: size
                    // 5 with 3 elements returns copyOf(3).
                    return result.copyOf(next)
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

@Deprecated("This function will be made internal in a future release")
public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        // An empty collection puts a null terminator at index 0 of the caller's array.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the runtime component type of the caller's array, for example
                // String, instead of Any.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // 약 1.5배로 늘리고, 넘치면 최대 크기로 제한
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = Int.MAX_VALUE - 2
                        if (next >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // While the caller's array is still in use, next is smaller than its length.
                    // That leaves room to mark the end with a null.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return result.copyOf(next)
                }
                i = next
            }
        }
        // The size was nonzero but the iterator was empty, so this is handled like an empty
        // collection.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
