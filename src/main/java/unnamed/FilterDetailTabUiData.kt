/*
 * Holds the ordered, mutable list of tab items for a filter detail view.
 */
package unnamed

data class FilterDetailTabUiData (
    val tabList: ArrayList<FilterDetailTabItemUiData>
)
