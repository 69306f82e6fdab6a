/*
 * Holds the items of a quick swipe banner along with its progress-bar and single-line display
 * flags.
 */
package unnamed

import unnamed.QuickSwipeBannerItemUiData as BannerItemUiData

data class TQuickSwipeBannerUiData(
    val bannerList: ArrayList<BannerItemUiData>,
    val showProgressBar: Boolean,
    val isSingleLine : Boolean
)
