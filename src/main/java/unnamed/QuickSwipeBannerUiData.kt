package unnamed

/**
 * The quick link swipe banner: its links, whether the scroll progress bar is hidden
 * ([showProgressBar], from the unit's noUnderScroll flag) and whether the links fit in one row.
 */
class QuickSwipeBannerUiData(
    val bannerList: ArrayList<QuickSwipeBannerItemUiData>,
    val showProgressBar: Boolean,
    val simpleImageType: Boolean,
) {
    /** One row of links instead of two. */
    val isSingleLine: Boolean
        get() = simpleImageType
}
