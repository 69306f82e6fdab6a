package unnamed

/**
 * A group header row of the LNB panel (brand, size, price...): clicking it opens or closes the
 * group's child list; checked is whether it is open, and asks its list to take that state.
 */
class LnbFilterRootUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    override var checked: Boolean = false
        set(value) {
            field = value
            getChildRecyclerViewState()?.setItemState(
                if (value) AdapterDependencyHolder.ItemState.Expand else AdapterDependencyHolder.ItemState.Collapse
            )
        }
}
