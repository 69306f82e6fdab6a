/*
 * Pairs display text with its color, a packed color integer as marked by ColorInt.
 */
package unnamed

import androidx.annotation.ColorInt

data class TextInfo(val text: String, @ColorInt val textColor: Int)
