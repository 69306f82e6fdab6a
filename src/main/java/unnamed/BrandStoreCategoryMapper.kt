/*
 * Builds the brand-store category UI model from brand-store data: the menu tree is mapped item by
 * item into menu UI objects, the sibling menu passes through unchanged, and icon type and theme
 * color go through toStringDef with caller-supplied defaults.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.GnbBlossomMenuItemUiData as BrandStoreMenuUiData

/**
 * A null tree yields an empty list. Otherwise each present item becomes one menu UI object, in
 * input order.
 */
fun toMenuUiList(menuTree: ArrayList<BrandStoreMenuItemDiData>?): ArrayList<BrandStoreMenuUiData> {
    return ArrayList<BrandStoreMenuUiData>().also {
        menuTree?.forEach { brandMenuItemDiData ->
            brandMenuItemDiData?.let { data ->
                it.add(BrandStoreMenuUiData(data))
            }
        }
    }
}

fun getBrandStoreCategoryUiData(
    data: BrandStoreDiData,
    defaultIconType: String,
    defaultThemeColor: String
): BrandStoreCategoryUiData {
    return BrandStoreCategoryUiData(
        menuTree = toMenuUiList(data.menuTree),
        menuSibling = data.menuSibling,
        iconType = data.mobileOption?.iconType.toStringDef(defaultIconType),
        themeColor = data.mobileOption?.bg.toStringDef(defaultThemeColor)
    )
}
