/*
 * Robolectric tests of the filter detail, run against a stubbed server. The search-result tests
 * search "coffee" from the main screen and open the detail through the "Price" entry. They choose
 * "Under 10,000", wait until the show-items button's count arrives, and then close the detail or
 * use its controls. The category tests open category 1005 through
 * LinkInterface.urlFuncCategoryList and open the same kind of detail from the category's filter
 * bar. frontTab switches tabs with a synthetic touch, and chooseAndShow applies one choice and
 * checks how the category narrows. Each test must assign activity before any helper runs, since
 * search, category and settle all read it.
 */
package com.minolio.feature.search.result.presentation.screen

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.benefit.screen.FDBenefitFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.brand.screen.FDBrandFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.category.screen.FDCategoryFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.common.screen.FDCommonFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.item.screen.FDItemFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.price.screen.FDPriceFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.shpp.screen.FDShppFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.size.screen.FDSizeFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.style.screen.FDStyleFragment
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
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
 * The "Price" entry of the search result's filter bar opens the filter detail (the client filter detail at the
 * unit's dtlUrl); a price limit chosen there is applied when the detail closes: the result is asked for again
 * with it and shows only the items under that price; the detail's show-items button counts the items the chosen
 * filters leave (POST /api/itemCount). The back key on the detail closes only the detail.
 * A category page's filter bar opens the front filter detail (its price tab at the unit's dtlUrl) the same way: the
 * price limit chosen there narrows the category's items. Its other tabs show the category (with its item count), its
 * items' brands, free delivery and the items on sale, each with its count; a brand, shipping or benefit chosen there
 * narrows the category's items too; the style, "More", items and size tabs show the colours of the items' options, their
 * keywords, the items in stock and the options' sizes with the size setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class SearchFilterDetailTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Assigned at the start of each test, directly or inside frontTab.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun priceChosenInTheFilterDetailNarrowsTheResult() {
        activity = AppStart.startFromLauncher()
        val result = search("coffee")
        // Before any filter, the result shows all five products in ALL.
        assertEquals(ALL.toSet(), shownProducts(result).toSet())

        AppStart.click(AppStart.textView(result.requireView(), "Price"))
        // Waits until the detail is a child of the result and its price row has drawn.
        settle { detail(result)?.view?.let { AppStart.textView(it, "Under 10,000") } != null }
        val detail = detail(result)?.view
        assertTrue("no filter detail shown", detail != null)
        assertTrue("the close button shows its icon", detail!!.findViewById<View>(R.id.bcClose).width > 0)
        val tabs = detail.findViewById<ViewGroup>(R.id.lyTab)
        // The first tab must be narrower than half the row; for example, in a 1000 px row it must
        // be under 500 px.
        assertTrue("a filter tab is as wide as its name", tabs.getChildAt(0).width < tabs.width / 2)
        // The row is the text view's parent; the radio button, name and count are looked up inside
        // it.
        val row = AppStart.textView(detail!!, "Under 10,000")!!.parent as View
        val parts = listOf(R.id.rbUnique, R.id.tvName, R.id.tvItemCount).map { row.findViewById<View>(it) }
        assertTrue("the price row: its radio button, then the name and the count side by side",
            parts.zipWithNext().all { (a, b) -> a.right <= b.left } && AppStart.texts(parts.last()) == listOf("(2)"))
        // The height is recorded before the choice, so the check below catches the tab row growing
        // once the chosen filter's dot appears.
        val tabsHeight = tabs.height
        AppStart.click(AppStart.textView(detail, "Under 10,000"))
        // The count comes from the item-count request, so this waits until the button's only text
        // starts with "2".
        settle { AppStart.texts(detail.findViewById(R.id.btnShowItem)).singleOrNull()?.startsWith("2") == true }
        assertTrue("the tab row keeps its height with the chosen filter's dot, and the show-items button counts the chosen items",
            tabs.height == tabsHeight && AppStart.texts(detail.findViewById(R.id.btnShowItem)).single().startsWith("2 "))
        // Destructures the four views in the order of the id list.
        val (close, title, reset, showItem) = listOf(R.id.bcClose, R.id.tvTitle, R.id.btnReset, R.id.btnShowItem).map { detail.findViewById<View>(it) }
        assertTrue("the title lies between the close and reset buttons, the reset button inside the panel, the show-items button across it",
            close.right <= title.left && title.right <= reset.left && (close.parent as View).width.let { reset.right < it && showItem.width == it })
        // Clicking the detail's root view closes it. The wait then needs both the detail gone and
        // the result narrowed, since the narrowed result is asked for when the detail closes.
        detail.performClick()
        settle { detail(result) == null && shownProducts(result).toSet() == UNDER_10000.toSet() }
        assertEquals(UNDER_10000.toSet(), shownProducts(result).toSet())
    }

    @Test
    fun backClosesOnlyTheFilterDetail() {
        activity = AppStart.startAtMallMain()
        val result = search("coffee")

        AppStart.click(AppStart.textView(result.requireView(), "Price"))
        settle { detail(result)?.view?.let { AppStart.textView(it, "Under 10,000") } != null }
        AppStart.click(AppStart.textView(detail(result)!!.requireView(), "Under 10,000"))
        settle { detail(result)?.view?.let { AppStart.texts(it.findViewById(R.id.btnShowItem)).singleOrNull()?.startsWith("2") } == true }
        @Suppress("DEPRECATION") activity.onBackPressed()
        // The wait also ends if the result fragment is removed, so the assertion below reports
        // that case instead of timing out.
        settle { !result.isAdded || detail(result) == null && shownProducts(result).toSet() == UNDER_10000.toSet() }
        assertTrue("the search result went away with the filter detail", result.isAdded && detail(result) == null)
        assertEquals(UNDER_10000.toSet(), shownProducts(result).toSet())
    }

    @Test
    fun theChosenFiltersRemoveIconTakesTheChoiceOff() {
        activity = AppStart.startAtMallMain()
        val result = search("coffee")

        AppStart.click(AppStart.textView(result.requireView(), "Price"))
        settle { detail(result)?.view?.let { AppStart.textView(it, "Under 10,000") } != null }
        val detail = detail(result)!!.requireView()
        AppStart.click(AppStart.textView(detail, "Under 10,000"))
        settle { AppStart.texts(detail.findViewById(R.id.btnShowItem)).singleOrNull()?.startsWith("2") == true }
        // rvHistory holds the chosen filters; the chosen price should appear there as a chip.
        val chip = AppStart.textView(detail.findViewById(R.id.rvHistory), "Under 10,000")
        assertTrue("the chosen filters show no 'Under 10,000'", chip != null)
        // Walks up from the chip text through its ancestors, searching each one downward for
        // btnRemove. The first ancestor that contains it yields the icon, and firstNotNullOf
        // throws if none does.
        val remove = generateSequence(chip as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View?>(R.id.btnRemove) }
        assertTrue("the chosen filter's remove icon has no size", remove.width > 0 && remove.height > 0)
        remove.performClick()
        // "5" is the count of all items in ALL, which shows the choice is off.
        settle { AppStart.texts(detail.findViewById(R.id.btnShowItem)).singleOrNull()?.startsWith("5") == true }
        assertTrue("the show-items button counts all items again", AppStart.texts(detail.findViewById(R.id.btnShowItem)).single().startsWith("5"))
        // Passes when the chip text is gone or hidden; a null view also makes isShown != true
        // hold.
        assertTrue("'Under 10,000' is still among the chosen filters", AppStart.textView(detail.findViewById(R.id.rvHistory), "Under 10,000")?.isShown != true)
    }

    @Test
    fun categoryPriceFilterNarrowsTheCategorysItems() {
        activity = AppStart.startAtMallMain()
        // The assertion requires the link handler to return true for the category URL.
        assertTrue(LinkInterface.urlFuncCategoryList("http://127.0.0.1:18080/disp/category.ssg?ctgId=1005", HashMap()))
        settle { category()?.view?.let { AppStart.textView(it, "Price") } != null }
        val category = category()!!
        // Gives the CATEGORY names that some text on the category view ends with, in CATEGORY
        // order.
        val shown = { AppStart.plainTexts(category.requireView()).let { t -> CATEGORY.filter { n -> t.any { it.endsWith(n) } } } }
        assertEquals(CATEGORY.toSet(), shown().toSet())
        AppStart.click(AppStart.textView(category.requireView(), "Price"))
        // The price page is searched for among the category's child fragments through
        // AppStart.fragments.
        val price = { AppStart.fragments(category.childFragmentManager).filterIsInstance<FDPriceFragment>().firstOrNull()?.view }
        settle { price()?.let { AppStart.textView(it, "Under 30,000") } != null }
        val row = AppStart.textView(price()!!, "Under 30,000")!!.parent as View
        // "(2)" matches the two items in FASHION_UNDER_30000.
        assertEquals("the price limit counts the category's items under it", listOf("(2)"), AppStart.texts(row.findViewById(R.id.tvItemCount)))
        AppStart.click(row)
        // single() requires exactly one filter detail among the category's direct child fragments.
        val detail = category.childFragmentManager.fragments.filterIsInstance<FilterDetailFragment>().single().requireView()
        settle { AppStart.texts(detail.findViewById(R.id.btnShowItem)).singleOrNull()?.startsWith("2") == true }
        assertTrue("the show-items button counts the chosen items", AppStart.texts(detail.findViewById(R.id.btnShowItem)).single().startsWith("2"))
        detail.performClick()
        settle { category.childFragmentManager.fragments.none { it is FilterDetailFragment } && shown().toSet() == FASHION_UNDER_30000.toSet() }
        assertEquals(FASHION_UNDER_30000.toSet(), shown().toSet())
    }

    @Test
    fun categoryTabShowsTheCategoryAndItsItemCount() {
        val tab = frontTab<FDCategoryFragment>("Category")
        // Compared as a list, so order counts. (4) is the number of items in CATEGORY.
        assertEquals(listOf("Fashion", "(4)"), AppStart.onScreen(tab))
    }

    @Test
    fun brandChosenInTheBrandTabNarrowsTheCategorysItems() {
        val tab = frontTab<FDBrandFragment>("Brand")
        // The brand counts 3 and 1 add up to the category's four items.
        assertEquals(setOf("Urban Thread", "(3)", "Daily Basics", "(1)"), AppStart.onScreen(tab).toSet())
        // Daily Basics counts (1), so exactly one item should remain.
        chooseAndShow(tab, "Daily Basics", listOf("Crew Socks 5 pairs"))
    }

    @Test
    fun shippingChosenInTheShippingTabNarrowsTheCategorysItems() {
        val tab = frontTab<FDShppFragment>("Shipping")
        assertEquals(setOf("Free delivery", "(2)"), AppStart.onScreen(tab).toSet())
        chooseAndShow(tab, "Free delivery", listOf("Linen Shirt Relaxed Fit", "Wide Denim Pants"))
    }

    @Test
    fun benefitChosenInTheBenefitsTabNarrowsTheCategorysItems() {
        val tab = frontTab<FDBenefitFragment>("Benefits")
        // The three items on sale match the "(3)" shown beside "On sale".
        assertEquals(setOf("On sale", "(3)"), AppStart.onScreen(tab).toSet())
        chooseAndShow(tab, "On sale", listOf("Linen Shirt Relaxed Fit", "Crew Socks 5 pairs", "Canvas Tote Bag"))
    }

    @Test
    fun styleTabShowsTheColoursOfTheItemsOptions() {
        val tab = frontTab<FDStyleFragment>("Style")
        // These tab tests compare ordered lists, while the brand, shipping and benefit tests
        // compare sets.
        assertEquals(listOf("Colour", "White", "Navy", "Black", "Grey", "Natural"), AppStart.onScreen(tab))
    }

    @Test
    fun moreTabShowsTheItemsKeywords() {
        val tab = frontTab<FDCommonFragment>("More")
        assertEquals(listOf("Keywords", "shirt", "summer", "jeans", "pants", "socks", "bag", "gift"), AppStart.onScreen(tab))
    }

    @Test
    fun itemsTabShowsTheItemsInStock() {
        val tab = frontTab<FDItemFragment>("Items")
        assertEquals(setOf("In stock only", "(4)"), AppStart.onScreen(tab).toSet())
    }

    @Test
    fun sizeTabShowsTheOptionsSizesAndTheSizeSetting() {
        val tab = frontTab<FDSizeFragment>("Size")
        assertEquals(listOf("M", "L", "28", "30", "32", "Set my size"), AppStart.onScreen(tab))
    }

    /** Opens category 1005's filter detail from its filter bar and taps the tab [title]; the view of its page, once shown. */
    private inline fun <reified T : Fragment> frontTab(title: String): View {
        // Starts a new activity, so every tab test begins at the main screen and opens its own
        // category.
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncCategoryList("http://127.0.0.1:18080/disp/category.ssg?ctgId=1005", HashMap()))
        settle { category()?.view?.let { AppStart.textView(it, "Price") } != null }
        AppStart.click(AppStart.textView(category()!!.requireView(), "Price"))
        // A lambda, so each call re-reads the tab row from the current detail.
        val tabs = { frontDetail()?.view?.findViewById<ViewGroup>(R.id.lyTab) }
        settle { tabs()?.let { AppStart.textView(it, title) } != null }
        // Picks the direct child of lyTab that contains the title text.
        val tab = tabs()!!.let { t -> (0 until t.childCount).map { t.getChildAt(it) }.first { AppStart.textView(it, title) != null } }
        // The down and up events share one timestamp and are sent to lyTab as a tap. x is the
        // tab's horizontal centre in the row; y is half the tab's height measured from the row's
        // top.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            tabs()!!.dispatchTouchEvent(MotionEvent.obtain(now, now, it, tab.left + tab.width / 2f, tab.height / 2f, 0))
        }
        // The page of type T is looked up among the category's child fragments.
        val page = { AppStart.fragments(category()!!.childFragmentManager).filterIsInstance<T>().firstOrNull()?.view }
        // Waits until that page has some on-screen text.
        settle { page()?.let { AppStart.onScreen(it).isNotEmpty() } == true }
        return page()!!
    }

    /** Taps [option] on [tab], then closes the detail: the category shows [narrowed] only. */
    private fun chooseAndShow(tab: View, option: String, narrowed: List<String>) {
        AppStart.click(AppStart.textView(tab, option))
        val detail = frontDetail()!!.requireView()
        // The expected count is the number of narrowed names; for example, Daily Basics gives "1",
        // and the button text must start with it.
        val count = "${narrowed.size}"
        settle { AppStart.texts(detail.findViewById(R.id.btnShowItem)).singleOrNull()?.startsWith(count) == true }
        assertTrue("the show-items button counts the chosen items", AppStart.texts(detail.findViewById(R.id.btnShowItem)).single().startsWith(count))
        detail.performClick()
        // Uses the same name matching as in categoryPriceFilterNarrowsTheCategorysItems.
        val shown = { AppStart.plainTexts(category()!!.requireView()).let { t -> CATEGORY.filter { n -> t.any { it.endsWith(n) } } } }
        // The wait needs both the detail closed and the category narrowed, since the narrowing is
        // checked only after the detail is gone.
        settle { frontDetail() == null && shown().toSet() == narrowed.toSet() }
        assertEquals(narrowed.toSet(), shown().toSet())
    }

    /**
     * Null while there is no category or no filter detail; only the category's direct child
     * fragments are searched.
     */
    private fun frontDetail(): FilterDetailFragment? = category()?.childFragmentManager?.fragments?.filterIsInstance<FilterDetailFragment>()?.firstOrNull()

    /**
     * Null until the category opened through the link handler has been added.
     */
    private fun category(): CategoryModuleFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CategoryModuleFragment>().firstOrNull()

    private fun search(query: String): SearchResultFragment {
        // Clicks the main screen's search box and waits up to 30 seconds for the new search home's
        // query box to be enabled.
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        // activity.findViewById returns the first etSearchQuery in the activity's view tree.
        val field = activity.findViewById<EditText>(R.id.etSearchQuery)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>().any { shownProducts(it).isNotEmpty() } }
        // single() requires exactly one search result fragment by the time products show.
        return AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>().single()
    }

    private fun detail(result: SearchResultFragment): FilterDetailFragment? =
        result.childFragmentManager.fragments.filterIsInstance<FilterDetailFragment>().firstOrNull()

    private fun shownProducts(result: SearchResultFragment): List<String> {
        // A result without a view gives no texts and so no products. Names are kept in ALL order.
        val texts = result.view?.let { AppStart.screenTexts(it) }.orEmpty()
        return ALL.filter { name -> texts.any { it.endsWith(name) } }
    }

    /**
     * Every wait here gets the same 20 seconds.
     */
    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private companion object {
        // These two are the ones the "Under 10,000" price limit should leave out of the five in
        // ALL.
        val UNDER_10000 = listOf("Earl Grey Tea 50 bags", "Drip Coffee Set 20 packs")
        val ALL = UNDER_10000 + listOf("Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Pour-over Coffee Kettle")
        val FASHION_UNDER_30000 = listOf("Crew Socks 5 pairs", "Canvas Tote Bag")
        val CATEGORY = FASHION_UNDER_30000 + listOf("Linen Shirt Relaxed Fit", "Wide Denim Pants")
    }
}
