package unnamed

import java.util.NoSuchElementException

/** An iterator over a progression of values of type `Int`.
@property step the number by which the value is incremented on each step. */
class IntRangeIterator(first: Int, last: Int, val step: Int) : rq8() {
    private val finalElement: Int = when {
        step > 0 && first <= last -> last - differenceModulo(last, first, step)
        step < 0 && first >= last -> last + differenceModulo(first, last, -step)
        else -> last
    }

    private fun mod(a: Int, b: Int): Int {
        val m = a % b
        return if (m >= 0) m else m + b
    }

    private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)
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
