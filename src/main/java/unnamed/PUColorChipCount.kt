/*
 * Holds a color chip count as text, as a StableBase subtype.
 */
package unnamed

data class PUColorChipCount(
    val count: String
) : StableBase()
