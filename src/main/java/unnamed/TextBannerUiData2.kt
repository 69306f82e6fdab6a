package unnamed

import androidx.annotation.ColorInt

/**
 * Text banner of the search key-in and autocomplete screens: an optional leading image, a bold
 * title, an optional second line and the link opened on tap. The border and title colors start
 * as gray300 and gray900; isGradient draws the gradient border and title instead of them.
 */
data class TextBannerUiData2(
    val iconInfo: TextBannerIconUiData,
    val mainTitle: String,
    val subTitle: String?,
    val linkUrl: String?,
) {
    @ColorInt
    var strokeColor: Int = ResourceUtil.getColor(R.color.gray300)

    @ColorInt
    var txtColor: Int = ResourceUtil.getColor(R.color.gray900)

    var isGradient: Boolean = false
}
