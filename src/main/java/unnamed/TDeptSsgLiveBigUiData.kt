/*
 * Immutable UI model for one large banner. It holds display flags, text and link URLs, plus the
 * BannerList it was built from.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TDeptSsgLiveBigUiData(
    val imageData: ImageUiData,
    val isLive: Boolean,
    val isLiveEnd: Boolean,
    val startDate: String,
    val categoryName: String,
    val mainTitle: String,
    val isSsgOnly: Boolean,
    val playerLinkUrl: String,
    val detailLinkUrl: String,
    val noticeUrl: String,
    val origin: BannerList
)
