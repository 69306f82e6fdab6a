/*
 * Holds the tabs of a horizontal strip together with one section of holders per tab, matched by
 * sectionKey, and a saved scroll state. The constructor makes sure that one tab is selected. Later
 * calls then move the selection, look for the nearest target tab on either side, and clear or fill
 * sections.
 */
package unnamed

import android.os.Parcelable

data class HorizontalEndlessInfo(val tabList: ArrayList<HorizontalEndlessTabInfo>) {

    /**
     * Filled in init in tab order, one entry per tab, and shown outside only read-only through
     * dataList.
     */
    private val sectionDataList = ArrayList<SectionData>()
    val dataList: List<SectionData> get() = sectionDataList
    var scrollState: Parcelable? = null

    init {
        // The first tab is selected when none is, and the selected tab is never a target
        val hasSelected = tabList.isNotEmpty() && tabList.any { it.isSelected }
        if (!hasSelected) {
            tabList.firstOrNull()?.isSelected = true
        }
        tabList.firstOrNull { it.isSelected }?.isTarget = false

        tabList.forEach {
            sectionDataList.add(SectionData(ArrayList()).apply { sectionKey = it.sectionKey })
        }
    }

    val prevHasTarget: Boolean get() = getPrevTargetTab() != null
    val nextHasTarget: Boolean get() = getNextTargetTab() != null

    fun getHasTarget() = nextHasTarget || prevHasTarget

    fun getNextTargetTab(): HorizontalEndlessTabInfo? {
        val selectedTabPosition = getSelectedTabPosition()
        if (selectedTabPosition < 0) {
            return null
        }
        // Starts at the selected index itself. With tabs 0 to 4, tab 2 selected and targets at 0
        // and 4, this returns tab 4 and getPrevTargetTab returns tab 0.
        for (i in selectedTabPosition until tabList.size) {
            if (tabList[i].isTarget) {
                return tabList[i]
            }
        }
        return null
    }

    fun getPrevTargetTab(): HorizontalEndlessTabInfo? {
        val selectedTabPosition = getSelectedTabPosition()
        if (selectedTabPosition < 0) {
            return null
        }
        for (i in selectedTabPosition - 1 downTo 0) {
            if (tabList[i].isTarget) {
                return tabList[i]
            }
        }
        return null
    }

    fun getSelectedTab() = safeGet(tabList, getSelectedTabPosition())
    fun getSelectedTabPosition() = tabList.indexOfFirst { it.isSelected }

    /**
     * Returns the old and new positions. With tab 1 selected, onSelectTab(3) gives (1, 3), while
     * onSelectTab(9) deselects every tab and gives (1, -1).
     */
    fun onSelectTab(selectedTabPosition: Int): Pair<Int, Int> = getSelectedTabPosition().apply {
        tabList.onEach { it.isSelected = false }
        tabList.getOrNull(selectedTabPosition)?.isSelected = true
    } to getSelectedTabPosition()

    fun onViewDetachedFromWindow() {
        // Only non-target tabs are checked, and a tab is reset only when its section reports
        // isEmpty.
        tabList.filterNot { it.isTarget }.forEach { tabInfo ->
            dataList.find { it.sectionKey == tabInfo.sectionKey }?.run {
                if (isEmpty()) {
                    tabInfo.reset()
                }
            }
        }
    }

    fun resetTargets(selectedTab: HorizontalEndlessTabInfo) {
        sectionDataList.find { it.sectionKey == selectedTab.sectionKey }?.run {
            // The section is cleared only when isApiSuccess is exactly false, not when it is null.
            // After that, every tab is reset.
            if (selectedTab.isApiSuccess == false) {
                clear()
            }
        }
        tabList.forEach { it.reset() }
    }

    /**
     * Replaces the section's holders, and a sectionKey that matches no section changes nothing.
     */
    fun updateSection(sectionKey: Int, holderList: ArrayList<HolderInfo>) {
        sectionDataList.find { it.sectionKey == sectionKey }?.run {
            clear()
            bodyList.addAll(holderList)
        }
    }
}
