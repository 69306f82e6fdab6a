/*
 * Growable UIntArray builder: append writes at position and grows the buffer when needed, and
 * build returns a copy cut to position.
 */
package unnamed

@kotlin.OptIn(ExperimentalUnsignedTypes::class)
internal class IntArrayBuilder2(bufferWithData: UIntArray) : and<UIntArray>() {
    private var buffer = bufferWithData

    /**
     * Starts after the supplied data, so appends follow the existing elements.
     */
    override var position: Int = bufferWithData.size
        private set

    init {
        // initial capacity
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least twice the current size, e.g. size 10 needing 11 becomes 20,
            // keeping repeated appends cheap.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    internal fun append(c: UInt) {
        ensureCapacity()
        val buffer = buffer
        val i = position
        position = i + 1
        buffer[i] = c
    }

    override fun build(): UIntArray = buffer.copyOf(position)

}
