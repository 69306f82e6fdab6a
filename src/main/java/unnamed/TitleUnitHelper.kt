package unnamed

import com.minolio.feature.category.data.entity.CtgTitleData

/**
 * Maps the category header unit (CTG_HEADER, CTG_HEADER_GROCERY, CTG_HEADER_THEME) to the title
 * bar type and the title bar data.
 */
object TitleUnitHelper {

    fun getTitleUnitType(unitType: String?): TitleBarType = when (unitType) {
        UnitType.CTG_HEADER_GROCERY.unitType -> TitleBarType.GROCERY
        UnitType.CTG_HEADER.unitType -> TitleBarType.SSG
        UnitType.CTG_HEADER_THEME.unitType -> TitleBarType.THEME
        else -> TitleBarType.NONE
    }

    /** Null for a unit type the title bar doesn't show. */
    fun getTitleUiData(unitType: String?, data: CtgTitleData): CategoryTitleBarData? =
        when (getTitleUnitType(unitType)) {
            TitleBarType.GROCERY -> GroceryTitleData(
                data.currDispCtg?.let { GroceryTitleData.CategoryItem(it.dispCtgId, it.dispCtgNm) },
                data.clipInfo,
                data.shareInfo
            )
            TitleBarType.SSG -> SsgTitleData(
                data.currDispCtg,
                data.priorCtgInfo,
                data.siblingCtgList,
                data.priorCtgList,
                data.clipInfo,
                data.shareInfo
            )
            TitleBarType.THEME -> ThemeTitleData(
                data.btnList,
                data.title,
                data.mainUrl,
                data.modulePropId,
                data.autoTypingUrl,
                data.deliveryInfo
            )
            TitleBarType.NONE -> null
        }
}
