/*
 * Groups shipping and sort filter choices built from one TFilterDiData for the category state.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData

class TemplateFilterGroup(
    val shppFilterList: ArrayList<FilterImageChoice<TFilterItemDiData>>,
    val sortFilterList: ArrayList<PageItem>,
    origin: TFilterDiData
) : CategoryState(origin) {

    /**
     * Builds a new list on every call with the origin items of selected entries, shipping ones
     * first and sort ones after; it is empty when nothing is selected.
     */
    override fun getSelectedItems(): List<TFilterItemDiData> =
        mutableListOf<TFilterItemDiData>().apply {
            shppFilterList.filter { it.isSelected }.forEach { add(it.origin) }
            sortFilterList.filter { it.isSelected }.forEach { add(it.origin) }
        }
}
