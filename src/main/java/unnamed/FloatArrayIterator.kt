/*
 * Iterates over a FloatArray in order, as a FloatIterator.
 */
package unnamed

internal class FloatArrayIterator(private val values: FloatArray) : FloatIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < values.size
    override fun nextFloat(): Float {
        try {
            return values[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a call past the end leaves index at size and hasNext stays
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
