/*
 * Pairs a tab list with a banner-set list through one shared selected index.
 */
package unnamed

import com.melvetix.constants.GnbType

data class CategoryBanrUiData(
    val categoryTabList: ArrayList<CategoryBannerTabItemUiData>,
    val categoryBanrList: ArrayList<CategoryBanrSetUiData>,
    val gnbType: GnbType.Vertical?
) {
    var selectedPosition = 0
        set(value) {
            field = value

            categoryTabList.forEach { it.isSelected = false }
            // An out-of-range index leaves every tab unselected and makes selectedBanrItem null.
            categoryTabList.getOrNull(value)?.isSelected = true
        }

    val selectedBanrItem: CategoryBanrSetUiData?
        get() = categoryBanrList.getOrNull(selectedPosition)

    init {
        // Goes through the setter, which the `= 0` initializer skips, so the first tab starts
        // selected.
        selectedPosition = 0
    }
}
