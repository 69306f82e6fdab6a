package unnamed

/**
 * Constants related to 64-bit [Long] values.
 */
public object LongConstants {
    /** The number of bytes used to represent an instance of the given type in a binary form. */
    public const val SIZE_BYTES: Int = 8

    /** The number of bits used to represent an instance of the given type in a binary form. */
    public const val SIZE_BITS: Int = 64

    /** A constant holding the smallest value a [Long] can have. */
    public const val MIN_VALUE: Long = -0x7fffffffffffffff - 1

    /** A constant holding the largest value a [Long] can have. */
    public const val MAX_VALUE: Long = 0x7fffffffffffffff
}
