package unnamed

/**
 * The "my size" row of the LNB panel: its child list holds the [LnbFilterSizeUiData] sizes;
 * [mySizeChecked] is whether only the user's sizes are applied.
 */
class LnbFilterMySizeUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    var mySizeChecked: Boolean = false

    /**
     * Rebinds the size list after the user's sizes changed; with [showSizeSetting] the list is
     * also opened, so the new marks show.
     */
    fun updateRecyclerView(showSizeSetting: Boolean) {
        getChildRecyclerViewState()?.let { state ->
            if (showSizeSetting) {
                state.setItemState(AdapterDependencyHolder.ItemState.Expand)
            }
            state.submitList(state.getCurrentList())
        }
    }

    /**
     * Asks the user to log in; [listener] runs when they agree.
     */
    fun showMoveLoginPageConfirmDialog(listener: LoginClickListener) {
        NavigationHelper.showMoveLoginPageConfirmDialog { listener.onLoginClick() }
    }
}
