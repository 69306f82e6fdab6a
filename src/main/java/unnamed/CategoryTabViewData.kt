/*
 * Exposes tab UI state as a list of category tab items.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.unit.tab.TTabDiData

class CategoryTabViewData(
    val tabUiData: TabListState<DisplayCategoryItemDiData>,
    origin: TTabDiData
) : RequestItem(origin) {
    /**
     * The cast is unchecked, so element types are only checked when items are read.
     */
    override val tabList: List<CategoryContainer.DisplayCategoryItemUiData>
        get() = tabUiData.tabList as List<CategoryContainer.DisplayCategoryItemUiData>
}
