package unnamed

// unsigned byte kept in a signed Byte; values are read as 0..255
@JvmInline
value class UByte(val data: Byte) : Comparable<UByte> {
    override fun toString(): String {
        // and(255) reads the signed byte as 0..255, so -1 prints 255.
        return data.toInt().and(255).toString()
    }

    override fun compareTo(other: UByte): Int {
        return this.data.toInt().and(255).compareTo(other.data.toInt().and(255))
    }

    companion object {
        const val SIZE_BYTES: Int = 1

        const val SIZE_BITS: Int = 8

        /**
         * -1 has all bits set, which reads as 255.
         */
        const val MAX_VALUE: Byte = -1

        const val MIN_VALUE: Byte = 0
    }
}
