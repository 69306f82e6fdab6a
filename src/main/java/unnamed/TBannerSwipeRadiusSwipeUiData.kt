/*
 * Holds the banner item list for one swipe banner.
 */
package unnamed

data class TBannerSwipeRadiusSwipeUiData(
     val banrList: ArrayList<BannerSwipeRadiusItemUiData>,
)
