/*
 * Growable DoubleArray that starts from the given array's contents, appends values, and builds a
 * copy trimmed to the written length.
 */
package unnamed

internal class DoubleArrayBuilder(bufferWithData: DoubleArray) : BaseArrayBuilder<DoubleArray>() {
    private var buffer: DoubleArray = bufferWithData
    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(c: Double) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth is at least double, so a size-10 buffer that needs 11 slots grows to 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun build(): DoubleArray = buffer.copyOf(position)
}
