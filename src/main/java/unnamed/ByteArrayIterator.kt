/*
 * Iterates a ByteArray from index 0, one byte per nextByte call.
 */
package unnamed

import java.util.NoSuchElementException

internal class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {
    private var position: Int = 0
    override fun hasNext() = position < array.size
    override fun nextByte(): Byte {
        try {
            return array[position++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // The increment has already happened, so undo it to keep position at array.size.
            position--
            throw NoSuchElementException(e.message)
        }
    }
}
