/*
 * Holds margins and a background color for a UI block, defaulting to zero margins and white.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

data class UiOption3(
    val topMargin: Int = 0,
    val leftMargin: Int = 0,
    val rightMargin: Int = 0,
    @ColorInt val bgColor: Int = Color.WHITE
) {
    /**
     * The printed label is UiOption, not UiOption3.
     */
    override fun toString(): String =
        "UiOption(topMargin=$topMargin, leftMargin=$leftMargin, rightMargin=$rightMargin, bgColor=$bgColor)"
}
