/*
 * Holds margin sizes and colors, defaulting both colors to white. The top margin has no default.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

data class UiOption2(
    val topMargin: Int, val leftMargin: Int = 0, val rightMargin: Int = 0, @ColorInt val marginColor: Int = Color.WHITE, @ColorInt val bgColor: Int = Color.WHITE

) {
    /**
     * Replaces the data-class toString and prints the name UiOption.
     */
    override fun toString(): String =
        "UiOption(topMargin=$topMargin, leftMargin=$leftMargin, rightMargin=$rightMargin, marginColor=$marginColor, bgColor=$bgColor)"
}
