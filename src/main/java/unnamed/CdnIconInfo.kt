package unnamed

import androidx.annotation.StringRes

/**
 * The product-info icons that are drawn from the CDN's detail/info image set instead of the image
 * named in the data. [cdn] is the file name of the icon in that set (the constant's own name),
 * [description] the text a screen reader reads for it, and [verticalBias] where the icon sits in
 * its row when it is sized from the CDN data.
 */
enum class CdnIconInfo(
    @StringRes val description: Int,
    val verticalBias: Float = 0F,
) {
    QUESTION_101(R.string.question),
    EXPAND(R.string.pd_expand),
    NOTICE_RED(R.string.cdn_icon_notice),
    ICON_114(R.string.icon),
    ICON_115(R.string.icon),
    QUESTION_116(R.string.question),
    QUESTION_120(R.string.question),
    QUESTION_121(R.string.question),
    ICON_134(R.string.icon),
    ICON_135(R.string.icon),
    ICON_136(R.string.icon);

    val cdn: String
        get() = name
}
