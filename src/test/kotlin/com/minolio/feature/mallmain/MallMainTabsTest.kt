/*
 * Checks the mall main screen right after a launcher start. The @Before opens a fresh activity for
 * each test, and each test then looks views up by id and compares tab names, on-screen positions
 * or shown texts. The h2000dp qualifier makes Robolectric use a screen 2000dp tall, and the layout
 * checks compare the absolute tops that getLocationOnScreen gives. The tab click test pumps the
 * looper until a known item of the chosen category appears, then checks the selected tab and the
 * full set of texts on screen.
 */
package com.minolio.feature.mallmain

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The mall main tab strip: one tab per menu of the setup answer, and a tab click shows that
 * menu's page (a category's items from the stand-in's /page/ctg/ answer) on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class MallMainTabsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun tabsFollowTheSetupMenus() {
        val tabs = activity.requireViewById<TabLayout>(R.id.tlMenu)
        // Each tab's name is read from the tvMenuNm view inside its custom view. The !! fail the
        // test if a tab has no custom view.
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.requireViewById<TextView>(R.id.tvMenuNm).text.toString() }
        assertEquals(listOf("Home", "Fresh Food", "Coffee & Tea", "Kitchen", "Beauty", "Fashion", "Events", "Buy Again"), names)
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun pagesFillTheScreenBelowTheGnbAndTabs() {
        val tabs = activity.requireViewById<TabLayout>(R.id.tlMenu)
        val gnb = activity.requireViewById<android.view.View>(R.id.llNonBehavior)
        val pager = activity.requireViewById<android.view.View>(R.id.vpMenu)
        // Gives the on-screen y of a view's top edge, the second entry that getLocationOnScreen
        // writes. For example, a view drawn from (0, 120) gives 120.
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        // The GNB's bottom edge must not pass the tabs' top edge. For example, a GNB at 0 with
        // height 56 ends at 56, so the tabs must start at 56 or lower.
        assertTrue("the GNB is not above the tabs", top(gnb) + gnb.height <= top(tabs))
        // The pager must start at or below the tabs' bottom edge, and its bottom must equal the
        // decor view's height exactly, so no space is left under the pages.
        assertTrue("the pages take ${pager.height}px from ${top(pager)}", top(pager) >= top(tabs) + tabs.height && top(pager) + pager.height == activity.window.decorView.height)
    }

    @Test
    fun gnbSearchBoxShowsBetweenTheMallButtonsAndTheIcons() {
        val gnb = activity.requireViewById<android.view.View>(R.id.llNonBehavior)
        val box = gnb.findViewById<android.view.View>(R.id.vSearchQuery)
        val icon = gnb.findViewById<android.view.View>(R.id.ivSearchIcon)
        assertTrue("the search box has no background", box.isShown && box.background != null)
        // The left and right values are each relative to the view's own parent. The check requires
        // the mall arrow's right edge ≤ the box's left edge, and the box's right edge ≤ the
        // alarm's left edge.
        assertTrue("the search box is not between the mall arrow and the alarm", gnb.findViewById<android.view.View>(R.id.btnMallArrow).right <= box.left && box.right <= gnb.findViewById<android.view.View>(R.id.btnAlarm).left)
        // The icon must lie inside the box horizontally and have a higher z, so it is drawn over
        // the box's background.
        assertTrue("the search icon is not drawn in the box", icon.left >= box.left && icon.right <= box.right && icon.z > box.z)
    }

    @Test
    fun tabClickShowsItsPage() {
        val tabs = activity.requireViewById<TabLayout>(R.id.tlMenu)
        // Index 2 is the third tab, "Coffee & Tea" in the names list of the first test.
        tabs.getTabAt(2)!!.view.performClick()
        // Ends once one known item of that page is on screen. onScreen's texts are joined with "|"
        // so that one contains check covers them all.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            "Cold Brew Coffee 500ml x 6" in AppStart.onScreen(activity.window.decorView).joinToString("|")
        }

        assertEquals(2, tabs.selectedTabPosition)
        val shown = AppStart.onScreen(activity.window.decorView).joinToString("|")
        assertTrue(shown, listOf("Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Earl Grey Tea 50 bags").all { it in shown })
        // An item that the clicked page must not show, so a page of another menu left on screen
        // fails the test.
        assertTrue(shown, "Organic Red Apples 1.5kg" !in shown)
    }
}
