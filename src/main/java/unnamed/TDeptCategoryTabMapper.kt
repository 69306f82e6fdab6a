/*
 * Builds category tab view data from a category tab entity. It returns null for a missing entity,
 * an empty category list or no usable items. Otherwise it picks one selected category and wraps
 * the item builders in sheet data with a fixed title.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import unnamed.CategoryContainer.DisplayCategoryItemUiData as TabCategoryItemUiBuilder
import unnamed.CategoryTabViewData as TabCategoryUiData
import unnamed.ResourceUtil as AppResources
import unnamed.TabListState as TabSheetData

/**
 * 카테고리 탭 view Mapper
 */
object TDeptCategoryTabMapper {

    /**
     * [TTabDiData.Category] 를 이용해서 [TabCategoryUiData]을 반환한다.
     */
    @JvmStatic
    fun getTDeptCategoryTabUiData(data: TTabDiData.Category?): TabCategoryUiData? {
        if (data == null) {
            return null
        }

        val dispCtgList = data.dispCtgList
        if (dispCtgList.isNullOrEmpty()) {
            return null
        }

        val categoryItemList = ArrayList<TabCategoryItemUiBuilder>()

        // 활성화된 카테고리를 찾는다.
        val activatedIndex = dispCtgList.indexOfFirst { it?.isActivated.isTrueY() }

        // 활성화 카테고리가 없다면 첫번째 항목을 활성화 카테고리로 설정
        val selectedIndex = if (activatedIndex == -1) {
            0
        } else {
            activatedIndex
        }

        // Null entries are skipped but still consume an index, so selectedIndex stays aligned with
        // the original list positions.
        dispCtgList.forEachIndexed { index, item ->
            if (item != null) {
                val itemBuilder = TabCategoryItemUiBuilder(item).apply {
                    // For example, with four items and the activated one at index 2, items 0 and 1
                    // get apiHasNext false and items 2 and 3 get true.
                    apiHasNext = index >= selectedIndex
                    isSelected = (index == selectedIndex)
                    // A color code that cannot be parsed falls back to gray900.
                    selectedTxtColor = data.textColrCdVal.toColorIntOrNull()
                        ?: AppResources.getColor(R.color.gray900)
                }
                categoryItemList.add(itemBuilder)
            }
        }

        // Reached empty only when every entry was null, which is treated the same as having no
        // categories.
        return if (categoryItemList.isEmpty()) {
            null
        } else {
            val sheetData = TabSheetData(categoryItemList).apply {
                sheetTitleId = R.string.store_tab_default_sheet_title_show_all
            }
            TabCategoryUiData(sheetData, data)
        }
    }
}
