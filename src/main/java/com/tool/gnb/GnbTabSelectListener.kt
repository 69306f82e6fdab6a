/*
 * Handles taps on GNB tabs. A new selection or a reselection cancels the guide animation, logs
 * through the view, and opens the mall's main page.
 */
package com.tool.gnb

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData
import com.tool.tabbar.TabBar
import unnamed.FragmentStackManager2

class GnbTabSelectListener(
    private val bar: GNBTabBar,
    private val view: GNBTabView,
) : TabBar.TabSelectListener() {
    override fun onTabPreSelect(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder): Boolean {
        bar.cancelGuideAnimation()

        (newTab.itemView.tag as? GnbUiData.Tab.TabInfo)?.also { tabInfo ->
            // log
            view.logTabSelection(newTab)

            // Opens the tapped tab's site. A tab without a TabInfo tag only cancels the guide
            // animation.
            FragmentStackManager2.showMallMain(SsgApplication.sActivityContext, DisplayMall(tabInfo.siteNo))
        }

        return false
    }

    override fun onTabReselected(tab: TabBar.TabViewHolder) {
        bar.cancelGuideAnimation()

        // log
        view.logTabSelection(tab)
        // A reselection uses the view's current mall and either opens or refreshes its main page.
        FragmentStackManager2.showMallMainOrRefresh(SsgApplication.sActivityContext, view.getDisplayMall())
    }
}
