package unnamed

/**
 * The theme recommendation menu: the banners shown in the menu grid, in display order.
 */
data class MenuUiData(
    val dataList: ArrayList<MenuThemeRecommendInnerUiData>
)
