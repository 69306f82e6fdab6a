/*
 * Opens brand store links from the mall main screen and checks what each page shows: the brand's
 * items and no other brand's, the menu bar and item unit layout, the alert for an unknown store,
 * and a sub page. startApp runs before each test, so every test begins at mall main with activity
 * set. For main links, open posts the link and polls the fragments until the template's texts
 * satisfy the caller's predicate. It returns the fragment from the last poll, which may be null,
 * so the assertions can report what was on screen.
 */
package com.minolio.feature.brandstore.template.normal

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment
import com.tutorial.MainTutorialFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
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
 * The brand store's template screen, opened the way the link manager opens a store page
 * (LinkInterface.urlFuncBrandStore, the function for ".../brandStore/{id}/main.ssg"): the store
 * header from the server names the current menu, whose template page lists the brand's items; for a
 * store it can't show, the server's detail message comes up in an alert whose OK closes the store. A
 * store's sub page link (no "/main" in its path) opens the sub template, which shows that page with
 * the menu the server names for it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class BrandStoreTemplateTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun storeLinkShowsTheBrandsItems() {
        // The wait stops on the last listed item; the check over all names below confirms the
        // earlier ones are there too.
        val store = open("$BASE/brandStore/B02/main.ssg") { t -> t.any { it.endsWith("Earl Grey Tea 50 bags") } }
        val texts = store?.view?.let { AppStart.plainTexts(it) }.orEmpty()
        val names = listOf("Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Earl Grey Tea 50 bags")
        // Names are matched by suffix, so text in front of a name in the same view still matches.
        assertTrue("texts: $texts", names.all { name -> texts.any { it.endsWith(name) } })
        // The drip coffee set is the item the B06 sub page test expects, so it must not appear in
        // B02's list.
        assertTrue("another brand's item: $texts", texts.none { it.endsWith("Drip Coffee Set 20 packs") })
        // The bar must be exactly as wide as the fragment's whole view.
        assertEquals("the menu bar's width", store!!.requireView().width, store.requireView().findViewById<View>(R.id.vMenuBar).width)
        val bar = store.requireView().findViewById<View>(R.id.vMenuBar)
        // The menu button must start at x = 0, and the brand logo must lie between the button's
        // right edge and the bar's end with a height above zero.
        assertTrue("the menu button is not at the bar's start, the logo not beside it",
            bar.findViewById<View>(R.id.btnMenuOrClose).left == 0 && bar.findViewById<View>(R.id.sdBrandImage).let { it.left >= bar.findViewById<View>(R.id.btnMenuOrClose).right && it.right <= bar.width && it.height > 0 })
        // Collects every puView unit under the store. units.isNotEmpty() in the next check keeps
        // an empty list from passing all() vacuously.
        val units = AppStart.descendants(store.requireView()).filter { it.id == R.id.puView }
        val media = units.map { it.findViewById<View>(R.id.pvRepMedia) }
        // The overlay is looked up inside the media view; the media must be square and the overlay
        // as tall as it.
        assertTrue("a unit's media is not a square under its overlay", units.isNotEmpty() && media.all { it.width == it.height && it.findViewById<View>(R.id.vAdultOverlay).height == it.height })
        // Only the vertical order is checked. For example, a name whose bottom is at 120 and a
        // price whose top is at 120 passes.
        assertTrue("a unit's price overlaps its name", units.all { it.findViewById<View>(R.id.tvDisplayPrice).top >= it.findViewById<View>(R.id.tvItemNm).bottom })
    }

    @Test
    fun unknownStoreShowsTheServersMessageThenCloses() {
        // The wait is for any dialog; its text is checked next.
        open("$BASE/brandStore/B99/main.ssg") { AppStart.showingDialog() != null }
        val dialog = AppStart.showingDialog()
        val texts = dialog?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog texts: $texts", texts.any { it.contains("No such store: B99.") })

        val ok = AppStart.textView(dialog!!.window!!.decorView, activity.getString(R.string.ok))
        // The OK text may sit inside a clickable parent, so the walk climbs to the first view with
        // a listener. performClick returns true only when such a view is found and clicked, so a
        // missing button fails here.
        assertTrue("no OK button", generateSequence(ok as View?) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() == true)
        // Closing the store is awaited for up to thirty seconds, until no visible template
        // fragment remains.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.fragments(activity.supportFragmentManager).none { it is BrandStoreTemplateFragment && it.isVisible } }
        assertTrue("the store is still shown", AppStart.fragments(activity.supportFragmentManager).none { it is BrandStoreTemplateFragment && it.isVisible })
    }

    @Test
    fun subPageLinkShowsThatPagesItems() {
        // This link has no "/main" in its path, so it opens the sub template, which open() does
        // not look for; the test polls for it directly.
        assertTrue(LinkInterface.urlFuncBrandStore("$BASE/page/brandStore/B06/1002.ssg", HashMap()))
        var texts = emptyList<String>()
        var page: View? = null
        // page and texts are captured inside the poll so the assertions after it can reuse them.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            page = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubTemplateFragment>().firstOrNull()?.view
            texts = page?.let { AppStart.plainTexts(it) }.orEmpty()
            texts.any { it.endsWith("Drip Coffee Set 20 packs") }
        }
        assertTrue("texts: $texts", texts.any { it.endsWith("Drip Coffee Set 20 packs") } && "Coffee & Tea" in texts)
        assertTrue("another category's item: $texts", texts.none { it.endsWith("Glass Food Container Set") })
        // The sub page's menu bar must end at or above the top of flContainer.
        assertTrue("the menu bar is not above the page", page!!.findViewById<View>(R.id.vMenuBar).bottom <= page!!.findViewById<View>(R.id.flContainer).top)
        assertTrue("a second menu bar is shown", !page!!.findViewById<View>(R.id.menuBarView).isShown)
    }

    /** Opens the store link and runs until [shown] holds for the screen's texts. */
    private fun open(url: String, shown: (List<String>) -> Boolean): BrandStoreTemplateFragment? {
        // The link function reports whether it took the URL; false fails the test before any
        // waiting.
        assertTrue(LinkInterface.urlFuncBrandStore(url, HashMap()))
        var store: BrandStoreTemplateFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            store = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreTemplateFragment>().firstOrNull()
            store?.view?.let { shown(AppStart.plainTexts(it)) } == true
        }
        return store
    }

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
    }
}
