package unnamed

import java.util.NoSuchElementException

/** An iterator over a progression of values of type `Int`.
@property step the number by which the value is incremented on each step. */
class IntRangeIterator(first: Int, last: Int, val step: Int) : rq8() {
    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // The iterator ends only on reaching last exactly. After last is returned, further calls
        // throw NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
