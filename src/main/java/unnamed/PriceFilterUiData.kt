/*
 * Holds a price filter item whose isSelected follows the filter status.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView
import unnamed.FilterStateBridge as FilterDetailStatus

data class PriceFilterUiData(
    val unitData: FilterDetailUnitView.FilterDetailUnitData,
    val origin: FilterUnitItemDiData
) : BaseStatusHandler() {

    var isSelected: Boolean = false

    override fun onChangeStatusData(status: FilterDetailStatus): Boolean {
        // also returns the old value, so the result is true only when the status changed the
        // selection, from false to true or back.
        return isSelected.also {
            isSelected = status.isSelectedFilter(origin)
        } != isSelected
    }
}
