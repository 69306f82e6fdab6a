package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
internal class ShortArrayBuilder(bufferWithData: UShortArray) : PrimitiveArrayBuilder<UShortArray>() {
    var buffer: UShortArray = bufferWithData
    /**
     * Starts after the supplied data, so appends extend the existing contents.
     */
    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(c: UShort) {
        ensureCapacity()
        buffer[position++] = c
    }

    /**
     * Trims the spare capacity, so the result holds exactly position elements.
     */
    override fun build(): UShortArray = buffer.copyOf(position)

    override fun ensureCapacity(requiredCapacity : Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double the size so that appends stay amortized constant, e.g. size
            // 10 needing 11 grows to 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }
}
