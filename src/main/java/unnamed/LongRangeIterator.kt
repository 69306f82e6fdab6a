/*
 * Walks from first toward last by step and stops at the last value reachable in whole steps.
 * finalElement is worked out up front, so nextLong never passes last.
 */
package unnamed

class LongRangeIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    private val finalElement: Long = when {
        // Example: first 1, last 10, step 4 gives differenceModulo = mod(2 - 1, 4) = 1, so
        // finalElement is 9 and the values are 1, 5, 9.
        step > 0 && first <= last -> last - differenceModulo(last, first, step)
        step < 0 && first >= last -> last + differenceModulo(first, last, -step)
        else -> last
    }

    private fun mod(a: Long, b: Long): Long {
        val m = a % b
        // Kotlin's % keeps the sign of a, so a negative remainder is shifted by b into the range 0
        // until b.
        return if (m >= 0) m else m + b
    }

    private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    private var nextValue: Long = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextLong(): Long {
        val value = nextValue
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue += step
        }
        return value
    }
}
