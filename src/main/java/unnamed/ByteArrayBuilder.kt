/*
 * Collects unsigned bytes after the contents of the initial array, growing the buffer when needed,
 * and build returns a copy trimmed to the written length.
 */
package unnamed

import kotlin.UByte

@OptIn(ExperimentalUnsignedTypes::class)
internal class ByteArrayBuilder(bufferWithData: UByteArray) : ArrayBuilder<UByteArray>() {
    private var position: Int = bufferWithData.size
    var buffer = bufferWithData

    init {
        ensureCapacity(10)
    }

    internal fun append(value: UByte) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun build(): UByteArray = buffer.copyOf(position)

    override fun getPosition(): Int = position

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to the larger of the request and double the size: a buffer of size 4 with 10
            // required becomes size 10.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }
}
