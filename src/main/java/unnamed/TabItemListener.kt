package unnamed

/**
 * Clicks on the tabs of a simple filter list: a tab the user tapped, or a tab whose selection
 * changed without a tap (another screen changed the filter).
 */
interface TabItemListener {
    fun onTabItemClicked(item: FilterItemModel)

    fun onTabItemSelected(item: FilterItemModel)
}
