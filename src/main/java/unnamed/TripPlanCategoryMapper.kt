/*
 * Turns a list of display categories into tab state, marking as selected each tab whose id equals
 * defaultCd. A null or empty list yields null.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import unnamed.ReactableTabItem as TabItem

fun getTripPlanShopCategoryUiData(category: ArrayList<DisplayCategoryItemDiData>?, defaultCd: String?): TabListState<DisplayCategoryItemDiData>? {
    if (!category.isNullOrEmpty()) {
        val newCategory = arrayListOf<TabItem<DisplayCategoryItemDiData>>().apply {
            category.forEach {
                add(TabItem(it.dispCtgId, it.dispCtgNm, it).apply {
                    // A null defaultCd selects only categories whose dispCtgId is also null, and
                    // every category sharing the matching id is selected.
                    isSelected = it.dispCtgId == defaultCd
                })
            }
        }
        return TabListState(newCategory).apply {
            sheetTitleId = R.string.store_tab_default_sheet_title_show_all
        }
    }
    return null
}
