/*
 * Keeps the sticky category tabs in step when the sticky view is a TCategorySwipeTabLayout, and
 * passes every other view type to the superclass. It fills the tabs, selects the first flagged tab
 * and updates the sticky view. It reads the selected position from the above and adapter tab
 * layouts, and posts a smooth scroll that centres a chosen tab.
 */
package com.minolio.base.presentation.variabletemplate.cmm

import android.view.View
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment
import com.minolio.base.presentation.variabletemplate.view.TCategorySwipeTabLayout
import unnamed.RecyclerAdapter

abstract class AbstractVariableTemplateFragment : AbstractMallBottomEndlessListFragment() {
    abstract override fun getAdapter(): RecyclerAdapter

    override fun updateStickyTabs(tabView: View?, list: Any?) {
        val tabList = toTabList(list) ?: return
        if (tabView is TCategorySwipeTabLayout) {
            tabView.setTabItemList(tabList)
            // If no entry is flagged with TAG_SELECTED, index stays 0, so the first tab is
            // selected.
            var index = 0
            // 첫 번째로 선택된 탭을 찾는다
            for (i in tabList.indices) {
                if (tabList[i].get("TAG_SELECTED") as Boolean) {
                    index = i
                    break
                }
            }
            tabView.swipeTabRecyclerView.selectedPosition = index
            updateStickyView(index)
        } else {
            super.updateStickyTabs(tabView, list)
        }
    }

    override fun getSelectedStickyIndex(): Int {
        return if (stickyAboveView is TCategorySwipeTabLayout) {
            val tabLayout = stickyAboveView as TCategorySwipeTabLayout
            val selectedIndex = tabLayout.swipeTabRecyclerView.selectedPosition
            // stickyAdapterView is cast without a check, so it must also be a
            // TCategorySwipeTabLayout here. The above layout's position is returned only if both
            // layouts agree: for example, 3 and 3 give 3, while 3 and 1 give 0.
            if (selectedIndex == (stickyAdapterView as TCategorySwipeTabLayout).swipeTabRecyclerView.selectedPosition) selectedIndex else 0
        } else {
            super.getSelectedStickyIndex()
        }
    }

    override fun selectCenterItem(view: View?, itemIndex: Int) {
        if (view is TCategorySwipeTabLayout) {
            view.swipeTabRecyclerView.selectedPosition = itemIndex
            // The scroll is posted so it runs after the selection change.
            view.post { scrollTabToCenter(view, itemIndex) }
        } else {
            super.selectCenterItem(view, itemIndex)
        }
    }

    override fun isUniversalMode(): Boolean {
        return true
    }

    companion object{
        @JvmStatic
        fun scrollTabToCenter(view: View, index: Int) {
            val tabLayout = view as TCategorySwipeTabLayout
            tabLayout.swipeTabRecyclerView.smoothScrollToCenter(index)
        }
    }
}
