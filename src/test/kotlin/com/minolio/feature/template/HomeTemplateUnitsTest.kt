/*
 * Starts each test at the mall main and exercises the home template's units. Clicking an item text
 * opens its detail, clicking the on-screen rolling banner opens a web page, and show-all opens the
 * banner collection with three banners. A direct test on TBrandRollingTextView checks that its log
 * callback still fires after a garbage collection. Views are found by three tree walks: find
 * matches anywhere, shownView prunes hidden subtrees, and onScreenView also needs a visible
 * rectangle. click climbs to the nearest clickable ancestor, then idles half a second. Each wait
 * stores what it found in a local var so the assertions after it can reuse it.
 */
package com.minolio.feature.template

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.template.presentation.unit.brand.rankrolling.TBrandRollingTextView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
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
import unnamed.BannerUiData
import unnamed.TBrandBestListItem

/**
 * The units of the mall main's home template: a click on an item unit opens that item's detail
 * page, a click on a rolling banner opens its link (a page with no native screen: in the web
 * container), and the banner's show-all button opens the banner collection; a tap on the brand
 * ranking's rolling name sends its log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class HomeTemplateUnitsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtHome() {
        // Each test starts from a new activity at the mall main.
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun itemClickOpensItsDetail() {
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.plainTexts(activity.window.decorView).any { it.endsWith("Free-range Eggs 30 pack") } }
        // Zero-width spaces are removed before matching, so a name shown with them inside still
        // ends with the plain text.
        click(shownView(activity.window.decorView) { it is TextView && it.text.toString().replace("\u200B", "").endsWith("Free-range Eggs 30 pack") })

        // Filled inside the wait, so the assertion below sees the fragment found at its last
        // check.
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            detail?.view?.let { "Free-range Eggs 30 pack" in AppStart.texts(it) } == true
        }
        val texts = detail?.view?.let { AppStart.texts(it) }
        assertTrue("detail texts: $texts", texts != null && "Free-range Eggs 30 pack" in texts)
    }

    @Test
    fun bannerClickOpensItsPage() {
        // The banners roll on every three seconds of the looper's clock: the first one's view is taken while it shows.
        var banner: View? = null
        // Given 30 seconds because the wanted banner shows only when its turn comes in the
        // rolling.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            // onScreenView needs a visible rectangle, so a banner rolled out of view is passed
            // over even though it is still shown.
            banner = onScreenView(activity.window.decorView) { it.tag is BannerUiData }
            (banner?.tag as? BannerUiData)?.origin?.lnkdUrl?.endsWith("ctg/1002.ssg") == true
        }
        assertTrue("banner: ${(banner?.tag as? BannerUiData)?.origin?.lnkdUrl}", (banner?.tag as? BannerUiData)?.origin?.lnkdUrl?.endsWith("ctg/1002.ssg") == true)
        val image = banner!!.findViewById<View>(activity.resources.getIdentifier("sdvBanner", "id", activity.packageName))
        // The image inside the banner must be exactly as wide as the banner view.
        assertEquals("the banner image's width", banner!!.width, image.width)
        // Fragments present before the click, so the page the click opens can be told apart from
        // them.
        val before = activity.supportFragmentManager.fragments.toSet()
        click(banner)

        var web: WebView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The newest visible fragment that was not there before the click.
            val page = activity.supportFragmentManager.fragments.lastOrNull { it !in before && it.isVisible }
            web = page?.view?.let { shownView(it) { v -> v is WebView } } as? WebView
            // Settles once the shadow WebView reports a loaded URL.
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val loaded = web?.let { shadowOf(it).lastLoadedUrl }
        // The query is dropped before matching, so ".../page/ctg/1002.ssg?x=1" passes.
        assertTrue("loaded: $loaded", loaded?.substringBefore('?')?.endsWith("/page/ctg/1002.ssg") == true)
    }

    @Test
    fun showAllOpensTheBannerCollection() {
        // Waits until some on-screen text ends with "/03" before looking for the show-all button.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.onScreen(activity.window.decorView).any { it.endsWith("/03") } }
        // ivShowAll is resolved by name; the first shown view with that id is clicked.
        val id = activity.resources.getIdentifier("ivShowAll", "id", activity.packageName)
        click(shownView(activity.window.decorView) { it.id == id })

        var list: RecyclerView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            val collection = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BannerCollectionFragment>().firstOrNull()
            // find also descends into hidden views, so the list can be found before it shows.
            list = collection?.view?.let { v -> find(v) { it is RecyclerView } } as? RecyclerView
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // The collection must hold exactly three banners, not merely some.
        assertEquals("banners in the collection", 3, list?.adapter?.itemCount)
    }

    @Test
    fun aTapOnTheRollingBrandNameIsLoggedAfterAGarbageCollection() {
        // Built on the activity but never attached to a window, so the test does not depend on the
        // home screen.
        val rolling = TBrandRollingTextView(activity)
        val logged = mutableListOf<Int>()
        // As the brand ranking unit binds it: a log callback that nothing else keeps.
        rolling.startAutoRollingText(listOf(TBrandBestListItem("2001", "Brand A", ""))) { logged += it }
        // Requests a collection between binding and the tap, so a callback held only weakly could
        // be lost before performClick.
        System.gc()
        rolling.performClick()
        // One brand was bound, so one tap logs its index, 0, once.
        assertEquals("logged brand indices", listOf(0), logged)
    }

    /**
     * Depth-first, parent before children, returning the first match. It visits hidden views too.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun click(view: View?) {
        // Starts with the view itself and climbs to the first ancestor with a click listener. A
        // null view gives an empty sequence and fails the assertion.
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        assertTrue("nothing to click: $view", target != null)
        target!!.performClick()
        // Half a second of idling after the click, so the screen it starts can begin before the
        // next wait.
        AppStart.idle(Duration.ofMillis(500))
    }

    private fun shownView(view: View, match: (View) -> Boolean): View? = when {
        // A view that is not shown hides its whole subtree, so nothing below it is visited.
        !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), match) }
        else -> null
    }

    private fun onScreenView(view: View, match: (View) -> Boolean): View? = when {
        // getGlobalVisibleRect returns false for a view with no visible area, such as one scrolled
        // or clipped out of view. Such views and their subtrees are skipped.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { onScreenView(view.getChildAt(it), match) }
        else -> null
    }
}
