package unnamed

import androidx.annotation.Keep

/**
 * Size of a ButtonComponent; it picks the bc_size_*, bc_radius_*, bc_font_size_* and bc_padding_*
 * dimensions. The admin screens list the sizes through the nested classes.
 */
@Keep
sealed class ButtonSize {
    object XS : ButtonSize()
    object S : ButtonSize()
    object M : ButtonSize()
    object L : ButtonSize()
    object XL : ButtonSize()
}
