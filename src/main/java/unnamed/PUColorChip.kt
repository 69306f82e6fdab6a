/*
 * Pairs a color chip's display name with its packed ARGB color int.
 */
package unnamed

import androidx.annotation.ColorInt

data class PUColorChip(
    val name: String,
    @ColorInt val color: Int,
) : StableBase() {

    override fun toString(): String {
        return "PUColorChip(name=$name, color=$color)"
    }
}
