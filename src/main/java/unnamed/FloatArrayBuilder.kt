/*
 * Appends floats into a growing buffer, and build returns a copy trimmed to the appended count.
 * Position starts at the length of the array passed in, so that array's values count as already
 * appended.
 */
package unnamed

internal class FloatArrayBuilder(bufferWithData: FloatArray) : PrimitiveArrayBuilder<FloatArray>() {
    internal var buffer = bufferWithData
    internal override var position = bufferWithData.size
        private set

    internal override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth at least doubles the buffer. For example, size 10 needing 11 becomes 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    internal override fun build(): FloatArray = buffer.copyOf(position)

    init {
        ensureCapacity(10)
    }

    internal fun append(c: Float) {
        ensureCapacity()
        buffer[position++] = c
    }
}
