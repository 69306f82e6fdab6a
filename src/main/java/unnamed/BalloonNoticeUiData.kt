/*
 * Holds a balloon notice's type, text and arrow type, with mutable visibility and colors that
 * default to visible, a fixed red background and white text.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

data class BalloonNoticeUiData(
    val type: String?,
    val dispTxt: String?,
    val arrowType: String?,
) {
    var isVisible: Boolean = true

    @ColorInt
    var bgColor: Int = Color.parseColor("#FF3E3E")

    @ColorInt
    var txtColor: Int = Color.WHITE

    @ColorInt
    var btnColor: Int = Color.WHITE
}
