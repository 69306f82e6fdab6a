/*
 * Walks a BooleanArray from front to back, advancing a public index on each read and throwing
 * NoSuchElementException past the end.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

/** An iterator over the elements of a [BooleanArray]. */
class BooleanArrayIterator(val array: BooleanArray) : BooleanIterator() {
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The failed read has already incremented index, so stepping back keeps it equal to
            // the size and hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
