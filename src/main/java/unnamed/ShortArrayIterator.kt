/*
 * Walks a ShortArray by advancing an index once for each nextShort call.
 */
package unnamed

import java.util.NoSuchElementException

private class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        var result = index < array.size
        return result
    }

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so index stays at array.size after an overrun, and hasNext
            // keeps returning false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
