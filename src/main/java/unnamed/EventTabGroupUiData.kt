package unnamed

/**
 * The ongoing-event area of the legacy event main list: its title, its tabs (all events first,
 * then one tab per event kind) and the tab chosen. selectedGroupList holds the events the chosen
 * tab shows.
 */
data class EventTabGroupUiData(
    val title: String,
    val tabList: List<String>,
    val selectedTabIndex: Int,
    val groupList: List<EventGroup>
) {
    val selectedGroupList: List<EventGroup>
        get() = if (selectedTabIndex <= 0) groupList else groupList.filter { it.tabName == tabList.getOrNull(selectedTabIndex) }

    /** The same area with the tab at index chosen. */
    fun select(index: Int): EventTabGroupUiData = copy(selectedTabIndex = index.coerceIn(0, (tabList.size - 1).coerceAtLeast(0)))
}
