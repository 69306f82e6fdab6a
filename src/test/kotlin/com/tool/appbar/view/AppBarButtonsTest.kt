/*
 * Tests the mall main's app bar, starting every test at the mall main. Buttons are clicked by id
 * on the activity. Results are found either with AppStart.waitFor on a fragment type or with the
 * helpers below. shownView takes the topmost shown view of an id, because a screen opened over the
 * mall main brings its own app bar. shown finds the last fragment of a type that still has a view.
 * One test checks TimeoutTimer directly on the main looper.
 */
package com.tool.appbar.view

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.progressbar.ProgressBarFragment
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.FragmentStackManager2
import unnamed.TimeoutTimer

/**
 * The mall main's app bar: MY opens the member's page in the web view, and home from there brings
 * the mall main back; with no promotion slot from the server, the slot button is the search
 * button and opens the search home; on a screen opened over the mall main, the floating back
 * button takes that screen away; the bar's icons stand side by side, their labels name them, and nothing dims the screen;
 * a daily-delivery item put in the cart from the home shows the achievement bar of the way to free delivery, which opens its sheet;
 * once a member signs in, MY counts the member's orders in progress (POST /appApi/mbrProgOrdCnt.ssg).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AppBarButtonsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun myButtonOpensTheMembersPage() {
        activity.findViewById<View>(R.id.icMySSG).performClick()
        val web = AppStart.waitFor<GlobalWebViewFragment>(activity) ?: error("no web view opened")
        // Only the URL's ending is compared, so any host passes; a null URL fails.
        assertTrue("url: ${web.webViewInfo.urlInfo.url}", web.webViewInfo.urlInfo.url?.endsWith("/myssg/main.ssg") == true)
    }

    @Test
    fun homeButtonBringsTheMallMainBack() {
        activity.findViewById<View>(R.id.icMySSG).performClick()
        assertNotNull("no web view opened", AppStart.waitFor<GlobalWebViewFragment>(activity))
        // Looked up with shownView, so the web view's own home button is clicked and not one in
        // the mall main behind it.
        shownView(R.id.btnHome).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<GlobalWebViewFragment>() == null }
        assertTrue("the web view is still open", shown<GlobalWebViewFragment>() == null)
        // The mall main is matched by class name through MALL_MAIN and must be visible again.
        assertTrue("the mall main is not shown", AppStart.fragments(activity.supportFragmentManager).any { it.javaClass.name == MALL_MAIN && it.isVisible })
    }

    @Test
    fun slotButtonWithoutPromotionOpensTheSearchHome() {
        activity.findViewById<View>(R.id.icPromotion).performClick()
        assertNotNull("the search home is not shown", AppStart.waitFor<SearchHomeFragment>(activity))
    }

    @Test
    fun floatingBackButtonClosesTheScreenOnTop() {
        activity.findViewById<View>(R.id.icPromotion).performClick()
        assertNotNull("the search home is not shown", AppStart.waitFor<SearchHomeFragment>(activity))
        // After the pause, the first child of the floating back layout is clicked as the back
        // button.
        AppStart.idle(Duration.ofMillis(500))
        (shownView(R.id.layout_back) as ViewGroup).getChildAt(0).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<SearchHomeFragment>() == null }
        assertTrue("the search home is still open", shown<SearchHomeFragment>() == null)
        assertTrue("the mall main is not shown", AppStart.fragments(activity.supportFragmentManager).any { it.javaClass.name == MALL_MAIN && it.isVisible })
    }

    @Test
    fun barIconsStandInARow() {
        val icons = listOf(R.id.icHistory, R.id.icMenu, R.id.icMySSG, R.id.icPromotion).map { activity.findViewById<View>(it) }
        assertTrue("sizes: ${icons.map { "${it.width}x${it.height}" }}", icons.all { it.width > 0 && it.height > 0 })
        val lefts = icons.map { IntArray(2).also { a -> it.getLocationOnScreen(a) }[0] }
        // Being sorted and distinct together means the left edges strictly increase in the listed
        // order. For example, 0, 90, 180, 270 passes, while 0, 90, 90, 270 fails.
        assertTrue("lefts: $lefts", lefts == lefts.sorted() && lefts.distinct().size == icons.size)
    }

    @Test
    fun barLabelsNameTheirButtons() {
        val labels = listOf(R.id.tvHistory, R.id.tvMenu, R.id.tvMySSG).map { activity.findViewById<TextView>(it).text.toString() }
        assertTrue("labels: $labels", labels.all { it.isNotEmpty() })
        // The menu icon's content description must equal the menu label's text.
        assertEquals(labels[1], activity.findViewById<View>(R.id.icMenu).contentDescription?.toString())
        assertTrue("the dim layer shows with nothing open", activity.findViewById<View>(R.id.clDim).visibility != View.VISIBLE)
    }

    /**
     * The 2000dp-tall screen lets the home lay out many more rows at once, since a RecyclerView
     * lays out only the rows on screen.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun cartingADailyDeliveryItemShowsTheProgressToFreeDeliveryAndItsSheet() {
        // Zero-width spaces are stripped before comparing, and only the end of the text must match
        // the item name.
        val apples = AppStart.descendants(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString().replace("\u200B", "").endsWith("Organic Red Apples 1.5kg") } ?: error("the home shows no apples")
        // Climbs from the name to the view whose parent is the RecyclerView, which is the item's
        // row, and clicks that row's cart button.
        generateSequence(apples as View) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.btnCart).performClick()
        // Waits for an achievement bar showing the stub's remaining amount for free delivery.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            AppStart.shownViews(activity.window.decorView).any { it.id == R.id.vAchvBar && "17,100 won more for free delivery" in AppStart.plainTexts(it) }
        }
        val bar = shownView(R.id.lyTopAchvBar)
        // Sends a raw down and then up at (1, 1) inside the bar instead of calling performClick,
        // so the bar's touch handling receives the tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val sheet = AppStart.waitFor<ProgressBarFragment>(activity) { "Organic Red Apples 1.5kg" in AppStart.plainTexts(it.requireView()) }
        assertNotNull("the progress sheet lists no apples", sheet)
    }

    @Test
    fun signedInMemberSeesTheOrdersInProgressOnMy() {
        ItemPage.logInAfter(activity) { FragmentStackManager2.showLoginScreen(activity) }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            AppStart.shownViews(activity.window.decorView).any { it.id == R.id.tvDeliveryCount }
        }
        val count = shownView(R.id.tvDeliveryCount) as TextView
        // The count comes from the stub server's answer for orders in progress.
        assertEquals("2", count.text.toString())
    }

    @Test
    fun aTimeoutRestartedWhenItEndsCanBeCancelled() {
        var ends = 0
        lateinit var timer: TimeoutTimer
        // The callback restarts the timer only on its first end; lateinit lets the lambda reach
        // the timer it is building.
        timer = TimeoutTimer { if (++ends == 1) timer.start() }
        timer.start()
        // After this wait, the first timeout has ended and its restart must still be active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue("the restarted timeout is not active", timer.isActive())
        timer.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // If the cancelled restart had still fired, ends would be 2.
        assertEquals("a cancelled timeout still ended", 1, ends)
    }

    /** The shown view with [id] on top (a screen over the mall main has an app bar of its own). */
    private fun shownView(id: Int): View {
        // Collects shown views in pre-order, skipping hidden subtrees entirely. lastOrNull then
        // takes the last match in child order, which is the one in the screen on top.
        fun all(view: View): List<View> = if (!view.isShown) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        return all(activity.window.decorView).lastOrNull { it.id == id } ?: error("no shown view ${activity.resources.getResourceEntryName(id)}")
    }

    /**
     * Fragments whose view has already been destroyed are ignored, so a closed screen reads as
     * null.
     */
    private inline fun <reified T : Fragment> shown(): T? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null }

    private companion object {
        const val MALL_MAIN = "com.minolio.feature.mallmain.MallMainFragment"
    }
}
