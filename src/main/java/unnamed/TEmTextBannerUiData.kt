package unnamed

import com.api.banner.data.entity.BannerList

/**
 * One Emart text banner: an optional icon image, a main title and colours (background and text
 * colour codes, such as "#ffffff"), with the display flags shared by the banner block.
 */
data class TEmTextBannerUiData(
    val removeArrow: Boolean,
    val isRounded: Boolean,
    val isBgColor: Boolean,
    val iconRatio: Float,
    val imgFileNm: String,
    val mainTitle: String,
    val bgColor: String,
    val textColor: String,
    val lnkdUrl: String,
    val replaceText: String,
    val showAdLabel: Boolean,
    val origin: BannerList
)
