/*
 * Builds the initial category-selection state by passing the prior list through
 * getCategorySelectionPriorUiData and combining it with the current id and sibling list.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

fun getCategorySelectionInitialUiData(
    currentDispCtgId: String?,
    priorCtgList: ArrayList<DisplayCategoryItemDiData>?,
    siblingCtgList: ArrayList<DisplayCategoryItemDiData>?
) : DispCategoryState {

    return getCategorySelectionPriorUiData(priorCtgList).let {
        DispCategoryState(currentDispCtgId, it, siblingCtgList)
    }
}
