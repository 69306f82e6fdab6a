/*
 * Constants for an Int's size in bytes and bits and for its signed range.
 */
package unnamed

object IntLimits {
    const val SIZE_BYTES: Int = 4
    const val SIZE_BITS: Int = 32

    const val MIN_VALUE: Int = -0x80000000
    const val MAX_VALUE: Int = 0x7fffffff
}
