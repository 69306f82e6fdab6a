/*
 * Opens the app from plan shop deep links against a local server on port 18080 and checks the
 * native detail screen that results. Most tests find the screen with screen(), the first added
 * PlanShopDetailFragment, and wait with awaitTexts until its view shows a given item name. Tab and
 * button clicks then act on views found by text or by id. Ended plan shops are checked through the
 * alert that ShadowDialog last recorded, or through the end layer fragment and the category screen
 * its button leads to.
 */
package com.minolio.feature.nontemplate.planshopdetail

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import com.minolio.feature.nontemplate.planshopdetail.group.PlanShopDetailGroupFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * A plan shop link started from outside: the link manager lands it on the native plan shop detail
 * (LinkInterface.urlFuncPlanshopDetail), which asks the stand-in server for the plan shop and the
 * items of the selected theme; an ended plan shop gets the end alert instead, or the end layer
 * where the server offers its brand and category. Text is measured as on a device (native
 * graphics), as whether the theme tabs fit their row depends on it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanShopDetailTest {

    /**
     * JUnit applies this rule around each test, so what it sets up is in place before the deep
     * link starts the app.
     */
    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun planShopLinkOpensTheScreenWithItsFirstThemeItems() {
        // The same plan shop id is used by the tab and group tests; the first theme's item must
        // show and a second theme's item must not.
        val activity = AppStart.startFromDeepLink("$BASE/planshop/planShopView.ssg?dispCmptId=1200000001")
        val texts = awaitTexts(activity, "Colombia Single Origin Coffee Beans")
        assertTrue("plan shop texts: $texts", "Morning Coffee Week" in texts && "Beans and brews" in texts)
        assertTrue("plan shop texts: $texts", "Fresh roast mornings" in texts && "Coffee corner" in texts)
        // endsWith allows text before the name; none confirms that the second theme's kettle is
        // absent from the first view.
        assertTrue("plan shop texts: $texts", texts.none { it.endsWith("Pour-over Coffee Kettle") })
    }

    @Test
    fun themeTabClickShowsThatThemesItems() {
        val activity = AppStart.startFromDeepLink("$BASE/planshop/planShopView.ssg?dispCmptId=1200000001")
        awaitTexts(activity, "Colombia Single Origin Coffee Beans")
        // The tab is found by its visible text; withText skips hidden subtrees, so a tab in a
        // hidden area is not matched.
        val tab = screen(activity)?.view?.let { withText(it, "Brewing tools") }
        assertTrue("no tab for the second theme", tab != null)
        // Both tabs fit the row, so it shows no more button beside them.
        assertEquals(listOf("Beans and brews", "Brewing tools"), AppStart.texts(tab!!.parent.parent as View))
        // The text view may have no listener itself; clickable climbs to the nearest ancestor that
        // has one.
        clickable(tab!!).performClick()
        val texts = awaitTexts(activity, "Pour-over Coffee Kettle")
        assertTrue("plan shop texts: $texts", texts.none { it.endsWith("Colombia Single Origin Coffee Beans") })
    }

    @Test
    fun groupButtonOpensTheGroupsPlanShops() {
        val activity = AppStart.startFromDeepLink("$BASE/planshop/planShopView.ssg?dispCmptId=1200000001")
        awaitTexts(activity, "Colombia Single Origin Coffee Beans")
        val button = screen(activity)!!.requireView().findViewById<View>(R.id.bcShowGroup)
        // A width above zero checks real layout, which native graphics gives; isShown alone would
        // pass a view of zero size.
        assertTrue("group button ${button.width}x${button.height}", button.isShown && button.width > 0)
        button.performClick()
        // waitFor returns the sheet once its view lists the group's plan shop, or null when time
        // runs out, which the next assert reports.
        val sheet = AppStart.waitFor<PlanShopDetailGroupFragment>(activity) { "Home Cafe Tools" in AppStart.texts(it.requireView()) }
        assertTrue("no group sheet with the group's plan shops", sheet != null)
        val move = sheet!!.requireView().findViewById<View>(R.id.bcMove)
        assertTrue("move button ${move.width}x${move.height}", move.isShown && move.width > 0)
    }

    @Test
    fun endedPlanShopShowsTheEndMessageAndOkClosesIt() {
        val activity = AppStart.startFromDeepLink("$BASE/planshop/planShopView.ssg?dispCmptId=1200000002")
        // ShadowDialog records the latest dialog shown, so the wait polls it until the end alert
        // is showing.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
        val message = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        // Compared with the app's own string resource, so rewording the resource does not break
        // the test.
        assertEquals(activity.getString(R.string.planshop_detail_end_msg), message)
        // The positive button must close the detail screen, which the wait then checks by finding
        // no added PlanShopDetailFragment.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { screen(activity) == null }
        assertNull(screen(activity))
    }

    @Test
    fun endLayerOffersTheBrandAndCategoryAndItsCategoryButtonOpensTheCategory() {
        // This plan shop id leads to the end layer instead of the end alert.
        val activity = AppStart.startFromDeepLink("$BASE/planshop/planShopView.ssg?dispCmptId=1200000004")
        // Looked up afresh on each call, because the layer's instance is gone once it closes.
        fun layer() = activity.supportFragmentManager.fragments.filterIsInstance<PlanShopDetailEndLayerFragment>().firstOrNull()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { layer()?.view?.isShown == true }
        val view = layer()!!.requireView()
        // Destructuring keeps the order of the ids: brand first, category second.
        val (brand, category) = listOf(R.id.bcBrand, R.id.bcCategory).map { view.findViewById<View>(it) }
        assertTrue("brand ${brand.width}x${brand.height}, category ${category.width}x${category.height}",
            brand.isShown && brand.width > 0 && category.isShown && category.width > 0)
        category.performClick()
        // All three must hold at once: no layer, no detail screen, and a category screen in the
        // fragment manager.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            layer() == null && screen(activity) == null && AppStart.fragments(activity.supportFragmentManager).any { it is CategoryModuleFragment }
        }
        assertNull(layer())
        assertNull(screen(activity))
        assertTrue("fragments: ${AppStart.fragments(activity.supportFragmentManager)}",
            AppStart.fragments(activity.supportFragmentManager).any { it is CategoryModuleFragment })
    }

    /** The screen's texts (zero-width spaces dropped) once one of them ends with [name]. */
    private fun awaitTexts(activity: FragmentActivity, name: String): List<String> {
        var texts: List<String> = emptyList()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Texts are read again on each pass and trimmed; a missing screen or view gives an
            // empty list rather than null.
            texts = screen(activity)?.view?.let { v -> AppStart.texts(v).map { it.replace("\u200B", "").trim() } }.orEmpty()
            texts.any { it.endsWith(name) }
        }
        // If 20 s pass without the name, the failure message shows the last texts seen.
        assertTrue("plan shop texts: $texts", texts.any { it.endsWith(name) })
        return texts
    }

    /**
     * Only an added fragment counts, so once the screen is removed this returns null, as the end
     * tests expect.
     */
    private fun screen(activity: FragmentActivity): PlanShopDetailFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<PlanShopDetailFragment>().firstOrNull { it.isAdded }

    /**
     * Depth-first search in child order for the first visible TextView whose whole text equals the
     * given one; a hidden view ends the search of its subtree.
     */
    private fun withText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Climbs parents until one has a click listener; the root's parent is not a View, so if no
     * view has a listener the starting view is returned.
     */
    private fun clickable(view: View): View =
        if (view.hasOnClickListeners()) view else (view.parent as? View)?.let { clickable(it) } ?: view

    private companion object {
        /**
         * Each deep link is this base followed by a plan shop path and its dispCmptId.
         */
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
