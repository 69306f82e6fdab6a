/*
 * Opens a brand store category through LinkInterface.urlFuncBrandSub and drives its filter detail
 * with taps on texts. The category screen is found in the activity's fragment manager, while the
 * filter detail is found in the screen's own child fragment manager. The test checks the list of
 * item names before and after choosing a price limit, and checks which fragments are left after
 * the detail's button is tapped.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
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

/**
 * The "Price" entry of a brand store category's filter bar opens the filter detail (the client filter detail at the
 * filter unit's dtlUrl) over the list; a price limit chosen there asks for the items again with that limit, and
 * "Show items" closes only the detail: the store page stays, with the narrowed list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class BrandStoreFilterDetailTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun priceChosenInTheFilterDetailNarrowsTheList() {
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncBrandSub("$BASE/brandStore/B03/category.ssg?ctgId=1003", HashMap()))
        // Waits for all three kitchen items and the "Price" entry of the filter bar, so the list
        // can be compared after the filter is applied.
        settle { items().size == 3 && AppStart.textView(screen()!!.requireView(), "Price") != null }

        AppStart.click(AppStart.textView(screen()!!.requireView(), "Price"))
        settle { detail()?.view?.let { AppStart.textView(it, "Under 30,000") } != null }
        val detail = detail()?.view
        assertTrue("no filter detail shown", detail != null)
        AppStart.click(AppStart.textView(detail!!, "Under 30,000"))
        // Of the three items, only the kettle falls under 30,000, so the list must shrink to that
        // one name.
        settle { items() == listOf("Pour-over Coffee Kettle") }
        detail.findViewById<View>(R.id.btnShowItem).performClick()
        // Stops when either fragment is gone, so the assertion below can tell a detail that closed
        // alone from one that took the screen with it.
        settle { screen() == null || detail() == null }
        assertTrue("the store page went away with the filter detail", screen() != null && detail() == null)
        assertEquals(listOf("Pour-over Coffee Kettle"), items())
    }

    /**
     * Maps each plain text to the known name it ends with and drops texts that match none, keeping
     * list order; for example, three item rows give three names in the order they are shown.
     */
    private fun items(): List<String> = screen()?.view?.let { view ->
        AppStart.plainTexts(view).mapNotNull { text -> NAMES.firstOrNull { text.endsWith(it) } }
    }.orEmpty()

    private fun screen(): BrandStoreSubCategoryFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubCategoryFragment>().firstOrNull()

    /**
     * Null while no screen is shown; the detail is a child of the category screen, not of the
     * activity.
     */
    private fun detail(): FilterDetailFragment? = screen()?.childFragmentManager?.fragments?.filterIsInstance<FilterDetailFragment>()?.firstOrNull()

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
        // The three items of category 1003 of store B03; only texts ending in one of these count
        // as items.
        val NAMES = listOf("Stainless Frying Pan 28cm", "Pour-over Coffee Kettle", "Chef Knife 20cm")
    }
}
