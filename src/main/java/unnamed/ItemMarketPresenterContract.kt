package unnamed

/**
 * What the filter bar of the item market list asks of its presenter: reload the sellers for the
 * chosen filter or sort code.
 */
interface ItemMarketPresenterContract {
    fun onFilterChanged(filterCol: String?)

    fun onSortChanged(sortCol: String)
}
