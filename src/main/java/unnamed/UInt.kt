/*
 * Wraps an Int whose 32 bits are read as an unsigned number for ordering and printing.
 */
package unnamed

@JvmInline
value class UInt(private val data: Int) : Comparable<UInt> {

    companion object {
        const val SIZE_BYTES = 4
        const val SIZE_BITS = 32
        const val MIN_VALUE = 0
        /**
         * -1 has all bits set, so it is the largest unsigned value, 4294967295.
         */
        const val MAX_VALUE = -1
    }

    /**
     * Signed -1 therefore ranks above 0 here.
     */
    override fun compareTo(other: UInt): Int = Integer.compareUnsigned(data, other.data)

    // Rendered as an unsigned value
    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()
}
