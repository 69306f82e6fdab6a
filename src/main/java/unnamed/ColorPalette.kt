package unnamed

import androidx.annotation.ColorInt

/**
 * Colour ints of the design palette, read from the colour resources of the same name.
 */
object ColorPalette {
    @get:ColorInt
    val gray900: Int
        get() = ResourceUtil.getColor(R.color.gray900)
}
