package unnamed

/**
 * The menu's grid banner: at most 12 banners and the link of its more button.
 */
data class MenuGridBannerUiData(
    val bannerList: ArrayList<MenuGridBannerInnerUiData>,
    val moreUrl: String
)
