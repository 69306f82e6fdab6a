package unnamed

/**
 * The mapped swipe-radius banner unit: a lone banner is shown as its own video holder
 * ([ListSwipeRadius]), several banners share one horizontal swipe holder ([SingleSwipeRadius]).
 */
sealed class SwipeRadiusUiData {

    class ListSwipeRadius(val banrList: ArrayList<BannerSwipeRadiusItemUiData>) : SwipeRadiusUiData()

    class SingleSwipeRadius(val swipeData: TBannerSwipeRadiusSwipeUiData) : SwipeRadiusUiData()
}
