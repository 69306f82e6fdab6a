/*
 * Reports the selected filter items by reading the rightFilterList of a GlobalFilterData.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData
import com.tool.filter.GlobalFilterData
import com.tool.filter.GlobalFilterLayerData

@StabilityInferred(parameters = 0)
class FilterUnit(
    val filterData: GlobalFilterData,
    origin: TFilterDiData
): CategoryState(origin) {

    /**
     * Only GlobalFilterLayerData entries marked selected count. The layer item at selectedPosition
     * is unwrapped to its TFilterItemDiData origin. If that lookup gives no FilterItemWrapper,
     * mapNotNull drops the entry.
     */
    override fun getSelectedItems(): List<TFilterItemDiData> {
        val filterList = filterData.rightFilterList
        return filterList.mapNotNull { iFilter ->
            if (iFilter is GlobalFilterLayerData<*>) {
                if (iFilter.isSelected) {
                    val item = iFilter.layerList.safeGet(iFilter.selectedPosition)
                    (item as? FilterItemWrapper)?.origin
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
