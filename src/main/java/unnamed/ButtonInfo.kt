/*
 * Holds a button label with an optional link and a gray text style by default.
 */
package unnamed

import androidx.annotation.StyleRes

data class ButtonInfo(
    val text: String,
    val linkUrl: String = "",
    @StyleRes val colorSetRes: Int = R.style.btn_text_gray_01
)
