/*
 * Grows a LongArray that starts with the given data. append writes at position, and build returns
 * a copy cut down to the written length.
 */
package unnamed

class LongArrayBuilder(bufferWithData: LongArray): PrimitiveArrayBuilder<LongArray>() {
    internal var buffer = bufferWithData

    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(c: Long) {
        ensureCapacity()
        buffer[position++] = c
    }

    internal override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth at least doubles the array, so a 10-slot buffer that needs 11 becomes 20
            // slots.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun build(): LongArray {
        return buffer.copyOf(position)
    }
}
