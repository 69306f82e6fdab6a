/*
 * Receives clicks on category tabs and looks up an optional theme id for a section key.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

interface CategoryTabCallback {
    fun onClickCategoryTab(
        data: TabListState<DisplayCategoryItemDiData>,
        indexInfo: HolderInfo.IndexInfo
    )

    fun getThemeIdBySectionKey(sectionKey: Int): String?
}
