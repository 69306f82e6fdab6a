/*
 * Holds a styled Spanned title, a link string and an image list.
 */
package unnamed

import android.text.Spanned

data class RecomMoreUiData(
    val title: Spanned,
    val linkUrl: String,
    val imgList: ArrayList<String>
)
