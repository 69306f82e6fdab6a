/*
 * Exposes a bit mask and a value, both as Int.
 */
package unnamed

interface MaskValue {

    val mask: Int
    val value: Int
}
