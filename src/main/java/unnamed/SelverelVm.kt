package unnamed

/**
 * What the selverel option lists tell their view model: the supplier (splVenId) of the option the
 * user picked, or "" to clear the selection.
 */
interface SelverelVm {
    fun setSelectSplVenId(splVenId: String)
}
