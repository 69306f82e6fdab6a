package unnamed

/**
 * The sub tab unit of a variable template page: its tabs in display order and the position of
 * the selected one. The screen moves [selectedPosition] when a tab is picked.
 */
class SubTab01Data(
    val subTabItemList: List<SubTabItem2>,
    var selectedPosition: Int = 0,
) {
    /** The tab at [selectedPosition], or null when the position is outside the list. */
    val selectedItem: SubTabItem2?
        get() = subTabItemList.getOrNull(selectedPosition)
}
