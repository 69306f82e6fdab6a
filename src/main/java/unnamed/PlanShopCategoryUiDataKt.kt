/*
 * Builds tab sheet data for plan shop themes, with the selected theme moved to the first tab.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem
import unnamed.ReactableTabItem as TabItem
import unnamed.TabListState as TabSheetData

/**
 * Mutates and returns the same list; find takes the first matching theme, and a blank or unmatched
 * id leaves the order unchanged. For example, [A, B, C] with id C becomes [C, A, B].
 */
fun moveSelectedThemeToFront(themeList: ArrayList<PlanShopThemeItem>, selectedThemeId: String?): ArrayList<PlanShopThemeItem> {
    if (selectedThemeId.isNullOrBlank()) {
        return themeList
    }
    themeList.let {
        val selectedItem = it.find { theme -> theme.themeId == selectedThemeId }
        if (selectedItem != null) {
            it.remove(selectedItem)
            it.add(0, selectedItem)
        }
    }
    return themeList
}

fun getPlanShopDetailCategoryUiData(planShopInfo: PlanShopInfo?, selectedThemeId: String?): TabSheetData<PlanShopThemeItem>? {
    // A null info object or an empty theme list gives null rather than an empty sheet.
    if (planShopInfo?.themeList.isNullOrEmpty()) {
        return null
    }
    val items = arrayListOf<TabItem<PlanShopThemeItem>>()
    planShopInfo?.themeList?.let {
        // The reorder also changes the order of planShopInfo's own theme list, since the list is
        // not copied.
        moveSelectedThemeToFront(it, selectedThemeId).let { themeList ->
            themeList.forEach { themeItem ->
                items.add(TabItem(themeItem.themeId, themeItem.themeNm, themeItem))
            }
        }
    }
    return TabSheetData<PlanShopThemeItem>(items).apply {
        sheetTitleId = R.string.store_tab_default_sheet_title_show_all
    }
}
