/*
 * Node of a category filter tree with its depth, parent link, child holders, and selection and
 * expansion flags.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class CategoryFilterPriorUiData(
    val depth: Int,
    val itemCount: String,
    val origin: FilterUnitItemDiData,
    val prior: CategoryFilterPriorUiData?,
) : BaseStatusHandler() {
    val children: ArrayList<HolderInfo> = arrayListOf()

    var isSelected = false

    var isExpanded = false

    /**
     * Re-reads the selection from the filter state and returns true only when the flag flipped.
     */
    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        val curSelected = isSelected
        isSelected = status.isSelectedFilter(origin)
        return curSelected != isSelected
    }
}
