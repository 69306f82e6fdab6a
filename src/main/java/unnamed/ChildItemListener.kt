package unnamed

/**
 * Taps on the child filters under the selected tab of a simple filter list.
 */
interface ChildItemListener {
    fun onChildClicked(item: FilterItemModel)
}
