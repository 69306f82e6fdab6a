/*
 * Walks an array front to back, one element per call to next.
 */
package unnamed

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    private var index = 0
    
    override fun hasNext() = index < array.size

    override fun next(): T {
        try {            
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so the index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
