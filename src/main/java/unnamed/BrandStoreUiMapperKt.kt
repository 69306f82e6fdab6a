/*
 * Builds the Blossom header view data for a brand store. getGnbBlossomViewUiData reads the
 * entity's mobile options into header fields and adds the menu bar data. It also adds a menu tree
 * from toMenuTreeUiData, which uses the same resolved icon type to color the menu text.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.getBrandStoreMenuBarUiData

/**
 * Skips null menu entries and gives every remaining item the same text color. It returns null
 * rather than an empty list when nothing is left, including when menuTree is null.
 */
internal fun BrandStoreDiData.toMenuTreeUiData(iconType: String?): GnbBlossomMenuUiData? {
    val defaultFontColor = BrandStoreUtils.getColorByIconType(iconType)     // IconType 에 따라 메뉴 텍스트 컬러를 적용
    val menuList = mutableListOf<GnbBlossomMenuItemUiData>().also { list ->
        menuTree?.forEach { item ->
            if (item == null) return@forEach
            list.add(GnbBlossomMenuItemUiData(origin = item).apply { txtColor = defaultFontColor })
        }
    }
    return if (menuList.isNotEmpty()) GnbBlossomMenuUiData(menuList = ArrayList(menuList)) else null
}

fun getGnbBlossomViewUiData(data: BrandStoreDiData): GnbBlossomViewUiData {
    val iconType = StringUtils2.toStringDef(data.mobileOption?.iconType, "WHITE")
    // The search color is used only when searchColorType is GRAY in any letter case; otherwise, or
    // when searchColor is null, it becomes an empty string.
    return GnbBlossomViewUiData(
        headerUiData = GnbBlossomHeaderUiData(
            logoImageUrl = data.mobileOption?.blossomStressImg,
            headerImageUrl = data.mobileOption?.blossomEnlargeImg,
            bgColor = StringUtils2.toStringDef(data.mobileOption?.bg, "#000000"),
            iconType = iconType,
            searchColor = if (data.mobileOption?.searchColorType?.equals("GRAY", true) == true) data.mobileOption?.searchColor ?: "" else "",
            shareInfo = data.shareInfo,
            origin = data.shareInfo,
            clipInfo = data.clipInfo,
            spcshopNm = data.spcshopNm ?: ""
        ),
        menuBarUiData = getBrandStoreMenuBarUiData(data),
        menuListUiData = data.toMenuTreeUiData(iconType)
    )
}
