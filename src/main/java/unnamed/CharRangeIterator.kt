/*
 * Iterates chars from first toward last by step and stops after returning last. An empty range,
 * such as step 1 with first after last, starts with hasNext false.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

internal class CharRangeIterator(first: Char, last: Char, val step: Int) :
    CharIterator() {
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first.code <= last.code else first.code >= last.code
    private var next: Int = if (hasNext) first.code else finalElement
    override fun hasNext(): Boolean = hasNext
    override fun nextChar(): Char {
        val value = next
        // Returning finalElement clears hasNext, so any later call throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
