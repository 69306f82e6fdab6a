/*
 * Turns each category navigation click into a CategorySelected action carrying the clicked item's
 * dispCtgId, posted to the unitAction LiveData. The sub grid, grandparent, parent and sibling
 * handlers differ only in their input type. The filter manager, filter action, holder-removed
 * listener and view factory are only passed through as overridden properties of the implemented
 * interfaces.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tool.aboveview.AboveViewFactory

internal class CategoryClickHandler(
    override val filterManager: FilterManager,
    private val unitAction: MutableLiveData<UnitAction>,
    override val filterAction: MutableLiveData<FilterKey>,
    override val iVM: OnHolderRemovedListener,
    override val aboveViewHelper: AboveViewFactory
) : ViewModelHost(), ReviewActionListener, FilterProvider2, CategorySubListener {

    override fun onClickCategorySub(data: CategorySubGridItem) {
        // Setting value on a MutableLiveData must happen on the main thread, and observers of
        // unitAction then see the selected category id.
        unitAction.value = UnitAction.CategorySelected(
            data.dispCtgId
        )
    }

    override fun onClickGrandParent(data: MenuNavigationPriorUiData) {
        unitAction.value = UnitAction.CategorySelected(
            data.dispCtgId
        )
    }

    override fun onClickParent(data: MenuNavigationPriorUiData) {
        unitAction.value = UnitAction.CategorySelected(
            data.dispCtgId
        )
    }

    override fun onClickSibling(data: MenuNavigationSiblingItemUiData) {
        unitAction.value = UnitAction.CategorySelected(
            data.dispCtgId
        )
    }


}
