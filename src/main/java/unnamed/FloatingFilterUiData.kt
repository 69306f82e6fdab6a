/*
 * Tracks whether one filter item is selected in a FilterManager, keeping its on/off image URLs
 * alongside.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class FloatingFilterUiData(val origin: FilterUnitItemDiData) : FilterChangeListener2 {
    var isSelected = false
    var offImgUrl : String? = origin.frontOffImgUrl
    var onImgUrl : String? = origin.frontOnImgUrl

    // Returns true when the selection state changed
    override fun onChangeStatus(filterManager: FilterManager): Boolean =
        isSelected.also {
            // also yields the old value before this assignment, and the comparison reads the new
            // one: false then true returns true.
            isSelected = filterManager.isSelectedFilter(origin)
        } != isSelected

    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        // Elvis binds tighter than ||, so a null defaultSelect counts as false.
        isSelected = origin.defaultSelect ?: false || filterManager.isSelectedFilter(origin)
        if (isSelected) {
            filterManager.addFilter(origin)
        }
    }
}
