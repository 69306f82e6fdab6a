/*
 * Starts at the mall main, opens the mall layer with the arrow, and waits until the
 * MallChangeBottomSheetFragment shows a mall's name before tapping it. The mall main that follows
 * is found by its displayMall.siteNo. The third test shows both older mall layers directly and
 * reads the ProductQueue logs, cleared for each layer, to see which mall a tap logged.
 */
package com.obsano

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.minolio.base.presentation.gnb.mallchange.MallChangeDialogFragment
import com.minolio.base.presentation.gnb.mallchange.MallChangeDialogSsgFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.tool.gnb.GNBTabView
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AppConfig
import unnamed.MallManager
import unnamed.ProductQueue

/**
 * A mall picked in the mall layer: the layer closes and the mall's link from the mall-layer answer (its bottom
 * menu page with the mall's code and ldt=MENU) opens that mall's native main with the menus of the setup answer,
 * not the web view. The grocery mall's GNB is the tab GNB: the mall tabs, each showing its logo, with the mall arrow
 * after them, which opens the mall layer again, and the search, alarm and cart buttons in a row at the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MallChangeTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun pickedMallOpensItsMallMain() {
        val activity = AppStart.startAtMallMain()
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        // Waits until exactly one layer is shown and its view holds the Department store text, so
        // the tap below finds it.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().singleOrNull()?.view?.let { AppStart.textView(it, "Department store") } != null }
        val layer = activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().single()

        // Matched by exact text among all descendants; the tap goes to its first clickable parent.
        val store = AppStart.descendants(layer.requireView()).filterIsInstance<TextView>().first { it.text == "Department store" }
        AppStart.clickableParent(store).performClick()
        // waitFor returns null when no mall main for site 6009 appears, and checkNotNull turns
        // that into a failure.
        val main = checkNotNull(AppStart.waitFor<MallMainFragment>(activity) { it.displayMall.siteNo == "6009" }) { "no mall main of 6009" }

        assertTrue("the layer is closed", activity.supportFragmentManager.fragments.none { it is MallChangeBottomSheetFragment })
        assertTrue("no web view", AppStart.fragments(activity.supportFragmentManager).none { it is GlobalWebViewFragment })
        val tabs = main.requireView().findViewById<TabLayout>(R.id.tlMenu)
        // Reads each tab's label from its custom view. The list must be exactly Home, so one tab
        // more or less fails.
        assertEquals(listOf("Home"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvMenuNm).text.toString() })
    }

    @Test
    fun groceryMallsTabGnbLaysItsButtonsInARow() {
        val activity = AppStart.startAtMallMain()
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().singleOrNull()?.view?.let { AppStart.textView(it, "Grocery") } != null }
        val layer = activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().single()
        AppStart.clickableParent(AppStart.textView(layer.requireView(), "Grocery")!!).performClick()
        val main = checkNotNull(AppStart.waitFor<MallMainFragment>(activity) { it.displayMall.siteNo == "7025" }) { "no mall main of 7025" }

        // The cast fails with a ClassCastException if the grocery mall gets any other GNB.
        val gnb = main.gnb as GNBTabView
        assertTrue("tab GNB not shown", gnb.isShown)
        // Destructured in this order: tabs, arrow, search, alarm, cart.
        val (tabs, arrow, search, alarm, cart) = listOf(R.id.tbMall, R.id.bcMallArrow, R.id.btnSearch, R.id.btnAlarm, R.id.btnCart).map { gnb.findViewById<View>(it) }
        assertEquals(2, (tabs as ViewGroup).childCount)
        val logos = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<View>(R.id.sdLogo) }
        // Each logo must be more than one pixel in both directions, which shows it was laid out
        // with a real size.
        assertTrue("tab logos ${logos.map { "${it.width}x${it.height}" }}", logos.all { it.width > 1 && it.height > 1 })
        assertTrue("tabs ${tabs.right}, arrow ${arrow.left}", arrow.left >= tabs.right && arrow.width > 0)
        // For example, with a GNB 1080 px wide, cart.right must be 1080, and search, alarm and
        // cart must follow each other without overlapping.
        assertTrue("search ${search.left}..${search.right}, alarm ${alarm.left}, cart ${cart.left}..${cart.right} of ${gnb.width}",
            search.width > 0 && search.right <= alarm.left && alarm.right <= cart.left && cart.right == gnb.width)
        arrow.performClick()
        // The predicate never holds, so this waits the full 3 s, which gives a second layer time
        // to appear if the arrow opened two.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().size)
    }

    @Test
    fun gnbMallLayersLogAMallOnlyWhenItIsTapped() {
        val activity = AppStart.startAtMallMain()
        val malls = listOf(MallManager.APP_NAME_SSG, MallManager.APP_NAME_EMART, MallManager.APP_NAME_B2C, MallManager.APP_NAME_DEPART)
        // The layer's mall buttons log in its area, with the mall's name.
        fun mallLogs() = ProductQueue.getInstance().getData(0, false).map { it.toString() }.filter { "00042_000000186" in it }
            .mapNotNull { log -> malls.firstOrNull { "\"$it\"" in log } }
        // Reset to false in finally, so later tests see the flag off.
        AppConfig.DEBUG = true
        try {
            for (layer in listOf(MallChangeDialogSsgFragment.newInstance(MallManager.getTopDisplayMall()), MallChangeDialogFragment.newInstance(MallManager.getTopDisplayMall()))) {
                // Cleared for each layer, so each check sees only that layer's logs.
                ProductQueue.getInstance().clear()
                layer.show(activity.supportFragmentManager, null)
                AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { layer.view != null }
                layer.requireView().findViewById<View>(R.id.tvDept).performClick()
                AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { mallLogs().isNotEmpty() }
                // Expects exactly one log, naming the department mall: opening the layer logged no
                // mall, and the tap logged only the tapped one. The layer's class name labels any
                // failure.
                assertEquals(layer.javaClass.simpleName, listOf(MallManager.APP_NAME_DEPART), mallLogs())
            }
        } finally {
            AppConfig.DEBUG = false
        }
    }
}
