/*
 * Growable byte buffer that treats the given array as its existing contents, appends single bytes
 * and returns a copy trimmed to the written length.
 */
package unnamed

internal class ByteArrayOutput(bufferWithData: ByteArray) : ArrayBuilder<ByteArray>() {
    private var buffer = bufferWithData
    private var size: Int = buffer.size

    init {
        ensureCapacity(10)
    }

    internal fun append(c: Byte) {
        ensureCapacity()
        buffer[size++] = c
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double, e.g. length 10 needing 11 becomes 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun getPosition(): Int = size

    override fun build(): ByteArray {
        return buffer.copyOf(size)
    }
}
