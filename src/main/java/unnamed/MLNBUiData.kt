/*
 * Holds one menu tab's display fields and, for a parent tab, a list of child tabs with the child
 * that is currently selected. setChildMLNBData stores a copy of the children, picks the one
 * flagged isDefaultTab (or else the first) and records its position and tabId; getSelectedIndex
 * and getCurrentChild later find the child by that stored tabId. The selection fields sit outside
 * the primary constructor, so equals, hashCode and copy ignore them.
 */
package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

data class MLNBUiData(
    val menuType: MenuType = MenuType.SSG,
    val tabName: String = "",
    val tabOrder: Long = 0L,
    // id
    val tabId: String = "",

    val isNew: Boolean = false,
    val isDefaultTab: Boolean = false,

    val useImageLogo: Boolean = false,
    val origin: MLNBDiData? = null
) {
    private var childMLNBData: List<MLNBUiData>
    private var selectedTabId: String = ""
    private var selectedTabPosition: Int = -1
    var showFooterOnly: Boolean = false
    private var defaultCategoryId: String = ""

    init {
        childMLNBData = mutableListOf()
    }

    fun getChildMLNBData(): List<MLNBUiData> = childMLNBData

    fun getSelectedTabId(): String = selectedTabId

    /**
     * Linear search by tabId; returns -1 when nothing matches, as before any children are set.
     */
    fun getSelectedIndex(): Int {
        var index = 0
        for (mLNBData in childMLNBData) {
            if (mLNBData.tabId == selectedTabId) {
                return index
            }
            ++index
        }
        return -1
    }

    /**
     * Null for menus other than EMALL or when there are no children.
     */
    fun getCurrentChild() =
        childMLNBData.takeIf { menuType == MenuType.EMALL && it.isNotEmpty() }
            ?.first { it.tabId == selectedTabId }

    fun getDefaultCategoryId(): String = defaultCategoryId

    fun getSelectedTabPosition(): Int = selectedTabPosition

    /**
     * An empty list leaves the previous children and selection as they were. For children [A,
     * B(default), C], the position becomes 1 and the id becomes B's tabId.
     */
    fun setChildMLNBData(list: ArrayList<MLNBUiData>) {
        if (list.isNotEmpty()) {
            val childes = list.toList()
            this.childMLNBData = childes
            val defaultChild = childes.find { it.isDefaultTab }
            val index = if (defaultChild != null) {
                childes.indexOf(defaultChild)
            } else {
                0
            }
            setSelectedTabPosition(index)
            setSelectedTabId(childes[index].tabId)
        }
    }

    fun setDefaultCategoryId(defaultCategoryId: String) {
        this.defaultCategoryId = defaultCategoryId
    }

    /**
     * A null id is ignored, keeping the previous selection.
     */
    fun setSelectedTabId(selectedTabId: String?) {
        if (selectedTabId != null) {
            this.selectedTabId = selectedTabId
        }
    }

    /**
     * Negative positions are ignored, so -1 never overwrites a set position.
     */
    fun setSelectedTabPosition(selectedTabPosition: Int) {
        if (selectedTabPosition > -1) {
            this.selectedTabPosition = selectedTabPosition
        }
    }
}
