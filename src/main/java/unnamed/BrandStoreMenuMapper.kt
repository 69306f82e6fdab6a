/*
 * Turns a nullable list of brand-store menu items into sub-menu UI data. It drops null entries,
 * pads with blank items to fill rows of three, and returns null when nothing remains.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.MenuSubUiData as SubMenuUiData

fun getMenuSubUiData(data: ArrayList<BrandStoreMenuItemDiData?>?): SubMenuUiData? {
    return data?.takeIf { it.isNotEmpty() }?.let { list ->
        val scaledData = list.mapNotNullTo(ArrayList<MenuSubItemUiData2>()) { item ->
            item?.let {
                MenuSubItemUiData2(
                    menuId = it.dispCtgId,
                    menuNm = it.dispMenuNm,
                    linkUrl = it.linkUrl,
                )
            }
        }

        val spanCount = 3

        // pad with empty items so the last row is full
        (scaledData.size % spanCount).takeIf { r -> r > 0 }?.let { remain ->
            for (idx in remain until spanCount) {
                // With 7 items, 7 % 3 = 1, so indexes 1 and 2 add two blank items, giving 9.
                scaledData.add(MenuSubItemUiData2(null, null, null))
            }
        }
        return if (scaledData.isNotEmpty()) SubMenuUiData(scaledData) else null
    }
}
