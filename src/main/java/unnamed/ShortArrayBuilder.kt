/*
 * Collects shorts into a growing array and treats the initial buffer's contents as already
 * written. build returns a copy trimmed to the written count.
 */
package unnamed

internal class ShortArrayBuilder(bufferWithData: ShortArray) : PrimitiveArrayBuilder<ShortArray>() {

    private var buffer: ShortArray = bufferWithData

    override var position: Int = bufferWithData.size
        private set

    init {
        // reserve room for at least 10 elements
        ensureCapacity(10)
    }

    internal fun append(c: Short) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        val currentBuffer = buffer
        if (currentBuffer.size < requiredCapacity) {
            // Capacity at least doubles. For example, size 10 with 11 required grows to 20.
            buffer = currentBuffer.copyOf(requiredCapacity.coerceAtLeast(currentBuffer.size * 2))
        }
    }

    override fun build(): ShortArray {
        return buffer.copyOf(position)
    }
}
