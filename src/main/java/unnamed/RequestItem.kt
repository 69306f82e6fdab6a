package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import java.lang.ref.WeakReference

/**
 * A tab unit of a template page, built from its tab area [origin]. The selected tab is the one of
 * [tabList] whose isSelected is set; [filterRef] links the filter group that belongs to the tab's
 * area.
 */
abstract class RequestItem(val origin: TTabDiData) : BaseTabList<CategoryContainer, DisplayCategoryItemDiData>() {

    abstract override val tabList: List<CategoryContainer>

    var filterRef: WeakReference<CategoryState>? = null

    /**
     * The index of the first selected tab, or 0 when none is selected. Setting it selects that
     * tab alone.
     */
    override var selectedPosition: Int
        get() = tabList.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        set(value) {
            tabList.forEachIndexed { index, tab -> tab.isSelected = index == value }
        }

    override val selectedItem: CategoryContainer?
        get() = tabList.getOrNull(selectedPosition)
}
