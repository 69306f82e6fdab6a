/*
 * Wraps a brand store menu entry as a tab item, giving empty strings for a missing id or name.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

data class BrandStoreCategoryInnerUiData(val origin: BrandStoreMenuItemDiData) : TabItem2 {
    override fun getTabItemId() = origin.getMenuId() ?: ""
    override fun getTabItemNm() = origin.dispMenuNm ?: ""
}
