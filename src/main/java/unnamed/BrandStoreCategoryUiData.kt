package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.GnbBlossomMenuItemUiData as BrandStoreMenuUiData

/**
 * The brand store's category tabs: the menu tree as tab items, the sibling stores' menus as
 * received, the tab icon type and the theme (background) colour.
 */
data class BrandStoreCategoryUiData(
    val menuTree: ArrayList<BrandStoreMenuUiData>,
    val menuSibling: ArrayList<BrandStoreMenuItemDiData>?,
    val iconType: String,
    val themeColor: String,
)
