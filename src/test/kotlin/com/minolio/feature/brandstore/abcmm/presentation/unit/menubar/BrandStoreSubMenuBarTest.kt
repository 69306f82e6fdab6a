/*
 * Drives a brand store sub page in the app against the stub server and checks it by reading the
 * texts and places of its views. Each test starts the app at the mall main screen and opens the
 * B06 sub page link through LinkInterface.urlFuncBrandStore. It then waits until the menu bar's
 * menu button is shown before tapping anything. Every wait goes through settle, which hands a
 * check and a 20-second limit to AppStart.runUntilSettled. The helpers look fragments up again
 * from the activity's fragment manager on each call, so every check reads the screen as it is at
 * that moment.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.selection.BrandStoreMenuBarSelectionFragment
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment
import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The menu bar of a brand store's sub page: the menu button opens the store's menu layer, one row a menu of the
 * header's menuTree (the store's home and a page a category the brand has items in), where a tap on a menu closes the
 * layer and opens that menu's page in the app; the logo opens the store's home with its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class BrandStoreSubMenuBarTest {

    /**
     * JUnit reads a rule from a public field or getter, which is why a Kotlin property rule is
     * annotated on its getter.
     */
    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Set by openSubPage; any helper that reads it before that throws, because the property is
     * lateinit.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun menuTapClosesTheLayerAndOpensThatPage() {
        openSubPage()
        menuButton()!!.performClick()
        // The wait ends only once the "Kitchen" row is found, not as soon as the layer exists, so
        // the text read below comes from a layer whose rows are bound.
        settle { layer()?.view?.let { AppStart.textView(it, "Kitchen") } != null }
        val texts = layer()?.view?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("layer: $texts", texts.containsAll(listOf("Home", "Fresh Food", "Coffee & Tea", "Kitchen", "Beauty", "Fashion")))
        val bar = layer()!!.requireView().findViewById<View>(R.id.vMenuBar)
        // The bar must start at the layer's top edge, span the layer's full width and end at or
        // above the top of the menu list.
        assertTrue("the layer's menu bar is not across its top, above the menus",
            bar.top == 0 && bar.width == layer()!!.requireView().width && bar.bottom <= layer()!!.requireView().findViewById<View>(R.id.rvList).top)

        // The click listener sits on an ancestor of the "Kitchen" text view, so the walk goes up
        // through the parents to the first view that has a listener; first() throws if no ancestor
        // has one.
        val row = generateSequence(AppStart.textView(layer()!!.requireView(), "Kitchen") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }
        row.performClick()
        // Filled inside the check, so the assertion message shows the last texts read even if the
        // wait runs out.
        var page = emptyList<String>()
        settle {
            page = subPages().lastOrNull()?.view?.let { AppStart.plainTexts(it) }.orEmpty()
            // A second sub page fragment appears for the chosen menu, and lastOrNull reads the
            // newest one; the layer must also be gone.
            subPages().size == 2 && layer() == null && page.any { it.endsWith("Glass Food Container Set") }
        }
        assertTrue("the layer is still shown", layer() == null)
        // The drip coffee set belongs to the first page, so finding it here would mean the old
        // list is still showing.
        assertTrue("page: $page", page.any { it.endsWith("Glass Food Container Set") } && page.none { it.endsWith("Drip Coffee Set 20 packs") })
    }

    @Test
    fun logoOpensTheStoresHome() {
        openSubPage()
        subPageView(R.id.sdBrandImage)!!.performClick()
        var texts = emptyList<String>()
        settle {
            // The logo leads to the normal store template, so its first instance holds the store
            // home's texts.
            texts = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreTemplateFragment>().firstOrNull()
                ?.view?.let { AppStart.plainTexts(it) }.orEmpty()
            texts.any { it.endsWith("Greek Yogurt Plain 450g") }
        }
        assertTrue("store home: $texts", texts.any { it.endsWith("Greek Yogurt Plain 450g") })
    }

    private fun openSubPage() {
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncBrandStore("$BASE/page/brandStore/B06/1002.ssg", HashMap()))
        settle { menuButton() != null }
    }

    /**
     * The menu button that opens the layer, or null while it is missing or hidden.
     */
    private fun menuButton(): View? = subPageView(R.id.btnMenuOrClose)

    private fun subPages(): List<BrandStoreSubTemplateFragment> =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubTemplateFragment>()

    /**
     * takeIf returns null for a view that exists but is not shown, so waits keep going until it is
     * visible.
     */
    private fun subPageView(id: Int): View? = subPages()
        .firstNotNullOfOrNull { it.view?.findViewById<View>(id) }?.takeIf { it.isShown }

    /**
     * A layer that is being removed counts as closed, so the wait for its closing ends as soon as
     * the removal starts.
     */
    private fun layer(): BrandStoreMenuBarSelectionFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreMenuBarSelectionFragment>().firstOrNull { it.isAdded && !it.isRemoving }

    /**
     * Every wait in the test uses this 20-second limit.
     */
    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private companion object {
        // Base address of the stub server; the sub page links are built on it.
        const val BASE = "http://127.0.0.1:18080"
    }
}
