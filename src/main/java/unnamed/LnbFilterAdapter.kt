package unnamed

import com.minolio.feature.search.ui.filter.LnbFilterMainViewModel

/**
 * The adapter of the LNB filter panel's row list. It is made before the panel's view exists, so
 * its bindings observe no lifecycle.
 */
class LnbFilterAdapter : GridAdapter<AdapterItem>(null) {

    /**
     * Shows a filter change made elsewhere (a sub panel, the selected filter bar): every row of the
     * same filter, on the panel or in a row's child list, takes its checked state and is rebound.
     */
    fun updateData(update: LnbFilterMainViewModel.UpdateFilter) {
        val changed = update.filterUiData
        getCurrentList().forEachIndexed { index, row ->
            var rowChanged = false
            if (row is FilterUiModel && row.isSameFilter(changed)) {
                row.checked = changed.checked
                rowChanged = true
            }
            row.childRecyclerViewState?.currentList?.forEach { child ->
                if (child is FilterUiModel && child.isSameFilter(changed)) {
                    child.checked = changed.checked
                    rowChanged = true
                }
            }
            if (rowChanged) {
                notifyItemChanged(index)
            }
        }
    }
}
