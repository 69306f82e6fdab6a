/*
 * Section model for a quick grid banner: heading, link text and URL, and its banner list.
 */
package unnamed

import unnamed.TQuickGridBannerInnerUiData as QuickGridBannerInnerUiData

data class TQuickGridBannerUiData(
    val titleTxt: String,
    val linkTitleTxt: String,
    val linkUrl: String,
    val bannerList: ArrayList<QuickGridBannerInnerUiData>,
)
