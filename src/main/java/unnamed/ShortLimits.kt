/*
 * Constants for the bounds and width of a 16-bit signed Short.
 */
package unnamed

object ShortLimits {
    const val MAX_VALUE: Short = 32767
    const val MIN_VALUE: Short = -32768
    const val SIZE_BITS: Int = 16
    const val SIZE_BYTES: Int = 2
}
