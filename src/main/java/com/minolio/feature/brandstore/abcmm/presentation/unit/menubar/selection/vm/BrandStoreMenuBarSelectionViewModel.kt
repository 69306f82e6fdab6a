/*
 * Keeps the selection state of a multi-level menu bar shown as rows in one list section. Initial
 * menu data fills the section, and expand and collapse callbacks remove deeper rows, clear
 * selection flags and insert new child rows. Each callback first cancels pending network work,
 * then changes rows inside processVM blocks. It ends by refreshing the target row and its section.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.selection.vm

import com.melvetix.vm.GlobalViewModel

import unnamed.DispMenuItem
import unnamed.ExpandCollapseListener2
import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.BrandStoreMenuBarSelectionUiData as MenuData
import unnamed.ScreenContext
import unnamed.TaskCanceller

class BrandStoreMenuBarSelectionViewModel(
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback), ExpandCollapseListener2 {

    companion object {
        /**
         * loadInit puts every menu row under this one section key.
         */
        private const val SECTION_KEY = 0
    }

    /**
     * Returning null means this view model has no repository.
     */
    override val iRepository: TaskCanceller?
        get() = null

    override fun loadInit() {

    }

    override fun loadApi() {

    }

    /**
     * A null menuData or null menuList gives an empty list, so the section is still set, just with
     * no rows.
     */
    fun loadInit(menuData: MenuData?) {
        processVM {
            val menuList = menuData?.menuList ?: arrayListOf()
            setHolderInfoList(menuList, SECTION_KEY)
        }
    }

    override fun onCollapse(dataList: ArrayList<HolderInfo>, indexInfo: IndexInfo) {
        cancelNetwork()
        processVM {
            val section = findSection(indexInfo.sectionKey) ?: return@processVM
            val target = section.find { it.indexInfo.itemIndex == indexInfo.itemIndex } ?: return@processVM
            // Rows without a level count as level 0. For example, collapsing a level-1 item
            // removes all rows at level 2 or deeper and keeps rows at levels 0 and 1.
            val baseLvl = (target.data as? DispMenuItem)?.level ?: 0
            val bodyList = section.bodyList
            // Deselect and remove every item deeper than the collapsed one, walking backwards so removals keep indices valid
            for (i in bodyList.size - 1 downTo 0) {
                val holder = bodyList.elementAt(i)
                val menuItem = (holder.data as? DispMenuItem) ?: continue
                if ((menuItem.level ?: 0) > baseLvl) {
                    menuItem.isSelected = false
                    removeHolderInfo(holder, section.sectionKey)
                }
            }

            updateHolderInfo(target)
            updateSection(indexInfo.sectionKey)
        }
    }

    override fun onExpand(dataList: ArrayList<HolderInfo>, indexInfo: IndexInfo) {
        cancelNetwork()

        // The section and target are looked up before either processVM block. If either is
        // missing, nothing runs, not even the insert.
        val section = findSection(indexInfo.sectionKey) ?: return
        val target = section.find { it.indexInfo.itemIndex == indexInfo.itemIndex } ?: return
        val baseLvl = (target.data as? DispMenuItem)?.level ?: 0
        processVM {
            val bodyList = section.bodyList
            // Deselect siblings of the same type and remove items at or below the newly expanded level
            for (i in bodyList.size - 1 downTo 0) {
                val holder = bodyList.elementAt(i)

                if (holder == target) continue
                // Rows with the same holder class as the target count as siblings. They are only
                // deselected, never removed, and are refreshed only if they were selected.
                if (holder.clazz == target.clazz) {

                    val menuItem = (holder.data as? DispMenuItem) ?: continue
                    val selected = menuItem.isSelected
                    menuItem.isSelected = false
                    if (selected) updateHolderInfo(holder)

                } else {

                    val menuItem = (holder.data as? DispMenuItem) ?: continue
                    // For example, expanding a level-0 item removes any rows at level 1 or deeper
                    // left open by an earlier expansion.
                    if ((menuItem.level ?: 0) >= baseLvl + 1) {
                        menuItem.isSelected = false
                        removeHolderInfo(holder, section.sectionKey)
                    }

                }
            }
        }

        processVM {
            dataList.apply {
                // The new child rows go directly after the target, at its itemIndex + 1.
                addHolderInfoList(
                    dataList,
                    indexInfo.sectionKey,
                    target.indexInfo.itemIndex + 1
                )

                updateHolderInfo(target)
                updateSection(indexInfo.sectionKey)
            }
        }
    }
}
