/*
 * Holds one category filter leaf with its depth, display data and source entries. It keeps
 * isSelected in step with the filter state passed to onChangeStatusData.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView

data class CategoryFilterLeafUiData(
    val depth: Int,
    val unitData: FilterDetailUnitView.FilterDetailUnitData,
    val origin: FilterUnitItemDiData,
    val prior: FilterUnitItemDiData?
) : BaseStatusHandler() {
    var isSelected = false
    var isRecomCategory = false

    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        val prev = isSelected
        isSelected = status.isSelectedFilter(origin)
        // Returns true only when the selection flipped; an unchanged state returns false.
        return prev != isSelected
    }
}
