package unnamed

import androidx.annotation.Keep

/**
 * Size of a LabelComponent; it picks the lc_size_*, lc_radius_*, lc_font_size_* and lc_padding_*
 * dimensions. The admin screens list the sizes through the nested classes.
 */
@Keep
sealed class LabelSize {
    object Small : LabelSize()
    object Medium : LabelSize()
    object Large : LabelSize()
}
