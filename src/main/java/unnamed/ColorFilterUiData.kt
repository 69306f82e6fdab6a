/*
 * Holds a list of color filter items and brings each item's selection in line with the current
 * filter state.
 */
package unnamed

import unnamed.ColorFilterItemUiData as ColorFilterItem

data class ColorFilterUiData(val filterList: ArrayList<ColorFilterItem>) : BaseStatusHandler() {

    /**
     * Sets each item's selection from status by its origin. Returns true if at least one item's
     * flag flipped, and false for an empty list.
     */
    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        var isChanged = false

        filterList.forEach {
            val currentStatus: Boolean = it.isSelected
            it.isSelected = status.isSelectedFilter((it.origin))

            if (currentStatus != it.isSelected) {
                isChanged = true
            }
        }

        return isChanged
    }
}
