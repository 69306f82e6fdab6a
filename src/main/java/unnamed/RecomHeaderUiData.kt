/*
 * Holds display values for a recommendation header: type, ARGB colors, image, texts and link.
 */
package unnamed

import androidx.annotation.ColorInt

data class RecomHeaderUiData(
    val uiType: String,
    @ColorInt val backgroundColor: Int,
    val imgUrl: String,
    val title: String,
    val subTitle: String,
    @ColorInt val textColor: Int,
    @ColorInt val subTextColor: Int,
    val linkUrl: String
)
