/*
 * Iterates a CharArray from index 0, turning an out-of-range read into NoSuchElementException
 * while leaving index at array.size.
 */
package unnamed

import java.util.NoSuchElementException

private class CharArrayIterator(val array: CharArray) : CharIterator() {
    var index = 0
    override fun hasNext() = index < array.size
    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
