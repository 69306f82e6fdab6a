/*
 * Iterates a DoubleArray front to back as unboxed doubles, turning a read past the end into
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so index stays at array.size after a failed read.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
