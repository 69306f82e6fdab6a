/*
 * Opens a special store through the link handler and checks several of its screens: the store main
 * page, its category layer, a category's sub page, the sibling category picker, the header's share
 * button and the filter panel's brand group. The helpers build on each other. openStore calls the
 * handler and waits for the menu icon; openCategoryLayer taps that icon and waits for the layer's
 * view. openSub picks a category there and waits for a given item, and openPanel taps the sub
 * page's filter text and waits for a given brand. Each test starts from a fresh launcher start and
 * goes only as deep as it needs.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment
import com.minolio.base.presentation.productlist.lnb.sub.brand.LnbFilterSubBrandFragment
import com.minolio.base.presentation.web.LinkInterface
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.SearchListener

/**
 * The special store main screen, opened the way the link manager opens a store's page
 * (LinkInterface.urlFuncSpecialStore, for ".../specialStore/{spcshopId}/main.ssg"): it shows the
 * store's categories from the special store API in its category layer (the menu button), a click
 * on one opens the store's page of that category with its items. The page itself shows the store's
 * product corners and its category best, the first category's items. On that page the category's title opens
 * the sibling category layer, whose other category opens that category's page, and the filter bar opens the filter
 * panel with the brands of the category's items; with more than three brands (the store's Coffee & Tea, with its picks) the
 * brand group's "more" row opens the list of all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SpecialStoreMainTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        // Every later lookup goes through this activity's fragment manager.
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun pageShowsTheCornersAndTheCategoryBest() {
        val store = openStore()
        // The first list in the page's view tree is taken as the store's product list.
        val list = AppStart.lists(store.requireView()).first()
        val texts = AppStart.plainTexts(list)
        assertTrue("page texts: $texts", texts.any { it.endsWith("Pour-over Coffee Kettle") })
        assertNameWithinItsRow(list, "Pour-over Coffee Kettle")
        // The price text is matched in full, so it must read exactly as the page formats it, comma
        // included.
        assertButtonsBelowThePrice(list, "27,200")
        // Scrolls to the row after the first best category's title, so that category's first items
        // get bound; a RecyclerView only lays out rows near its visible range.
        list.scrollToPosition(store.presenter.bestItemDataList[0].titlePos + 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.plainTexts(list).any { it.endsWith("Colombia Single Origin Coffee Beans") } }
        val best = AppStart.plainTexts(list)
        assertTrue("page texts: $best", best.any { it.endsWith("Colombia Single Origin Coffee Beans") })
        assertNameWithinItsRow(list, "Colombia Single Origin Coffee Beans")
    }

    /** A unit's name lies within its row (beside the unit's picture), not past the row's end. */
    private fun assertNameWithinItsRow(list: RecyclerView, name: String) {
        // Zero-width spaces are stripped and the text trimmed before matching, and endsWith allows
        // leading text before the name; the first match in tree order is used.
        val nameView = AppStart.descendants(list).filterIsInstance<TextView>().first { it.text.toString().replace("\u200B", "").trim().endsWith(name) }
        // Walks up from the name to the ancestor whose parent is the list itself, that is, the row
        // that holds the name.
        val row = generateSequence(nameView as View) { it.parent as? View }.first { it.parent === list }
        val at = IntArray(2).also { nameView.getLocationOnScreen(it) }[0]
        val rowAt = IntArray(2).also { row.getLocationOnScreen(it) }[0]
        // Compares horizontal screen positions only: a name at 40 and 200 wide in a row at 0 and
        // 360 wide passes, since 40 >= 0 and 240 <= 360.
        assertTrue("$name at $at..${at + nameView.width}, its row at $rowAt..${rowAt + row.width}", at >= rowAt && at + nameView.width <= rowAt + row.width)
    }

    /** A unit's like and cart buttons lie below its sale price, not over its digits. */
    private fun assertButtonsBelowThePrice(list: RecyclerView, price: String) {
        val priceView = AppStart.descendants(list).filterIsInstance<TextView>().first { it.text.toString() == price }
        val row = generateSequence(priceView as View) { it.parent as? View }.first { it.parent === list }
        // Index 1 of the location is the top edge, and adding the height gives the price's bottom
        // edge.
        val priceBottom = IntArray(2).also { priceView.getLocationOnScreen(it) }[1] + priceView.height
        listOf("btnLike", "btnCart").forEach { name ->
            val button = row.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))
            val top = IntArray(2).also { button.getLocationOnScreen(it) }[1]
            // Each button's top must be at or below the price's bottom, for example a top of 320
            // with the price ending at 312.
            assertTrue("$name at $top, the price $price ends at $priceBottom", top >= priceBottom)
        }
    }

    @Test
    fun menuButtonListsTheStoresCategories() {
        val texts = AppStart.texts(openCategoryLayer().requireView())
        // Beauty must be absent, so only this store's categories are listed.
        assertTrue("layer texts: $texts", texts.containsAll(listOf("Coffee & Tea", "Kitchen")) && "Beauty" !in texts)
    }

    @Test
    fun menuButtonShowsTheCancelIconWhileTheLayerIsOpen() {
        openStore()
        val menu = menu() as ImageView
        menu.performClick()
        // createdFromResId is the resource the shadow drawable was loaded from, so the icon swap
        // is checked without comparing images.
        assertEquals(R.drawable.blo_all_ic_cancle_black, Shadows.shadowOf(menu.drawable).createdFromResId)
    }

    @Test
    fun categoryClickShowsThatCategorysItems() {
        val layer = openCategoryLayer()
        // Climbs from the Kitchen text to its nearest ancestor with a click listener and clicks
        // that, as the text view need not have a listener of its own.
        generateSequence(AppStart.textView(layer.requireView(), "Kitchen") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        var sub: SpecialStoreSubFragment? = null
        // sub is assigned inside the wait, so the fragment that passed the check is the one
        // inspected afterwards.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            sub = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SpecialStoreSubFragment>().firstOrNull()
            sub?.view?.let { AppStart.plainTexts(it).any { t -> t.endsWith("Pour-over Coffee Kettle") } } == true
        }
        val texts = sub?.view?.let { AppStart.plainTexts(it) }
        assertTrue("sub texts: $texts", texts != null && texts.any { it.endsWith("Pour-over Coffee Kettle") })
        // An item of another category must be absent, so the page holds the picked category only.
        assertTrue("sub texts: $texts", texts!!.none { it.endsWith("Earl Grey Tea 50 bags") })
    }

    @Test
    fun categoryTitleOpensTheSiblingCategories() {
        val sub = openSub("Kitchen", "Pour-over Coffee Kettle")
        // Of the texts reading Kitchen, only the one with a click listener is taken as the title.
        AppStart.descendants(sub.requireView()).filterIsInstance<TextView>().first { it.text.toString() == "Kitchen" && it.hasOnClickListeners() }.performClick()
        var select: CategorySelectFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            select = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CategorySelectFragment>().firstOrNull()
            select?.view?.let { AppStart.textView(it, "Coffee & Tea") } != null
        }
        val texts = select?.view?.let { AppStart.plainTexts(it) }
        // Compared as a whole list, so both the order and any extra text make it fail.
        assertTrue("sibling texts: $texts", texts == listOf("Coffee & Tea", "Kitchen"))
        AppStart.clickableParent(AppStart.textView(select!!.requireView(), "Coffee & Tea")!!).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { subTexts().any { it.endsWith("Colombia Single Origin Coffee Beans") } }
        assertTrue("sub texts: ${subTexts()}", subTexts().any { it.endsWith("Colombia Single Origin Coffee Beans") } && subTexts().none { it.endsWith("Pour-over Coffee Kettle") })
    }

    @Test
    fun shareButtonOfThePageTellsItsListenerShare() {
        val sub = openSub("Kitchen", "Pour-over Coffee Kettle")
        // Waits until the share button has a listener, which is taken as the header being set up;
        // the test's own listener is set only after that.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { sub.headerMenuView?.shareButton?.hasOnClickListeners() == true }
        val clicks = mutableListOf<String>()
        sub.headerMenuView!!.setSpecialStoreSearchClickListener(object : SearchListener {
            override fun onSpecialStoreSearchClicked() { clicks += "search" }
            override fun onSpecialStoreShareClicked() { clicks += "share" }
            override fun onSpecialStoreClipClicked() { clicks += "clip" }
            override fun onSpecialStoreCartClicked() { clicks += "cart" }
        })
        sub.headerMenuView!!.shareButton.performClick()
        // Exactly one entry: the single click must reach the share callback and none of the other
        // three.
        assertEquals(listOf("share"), clicks)
    }

    @Test
    fun filterBarOpensThePanelWithTheCategorysBrands() {
        val texts = openPanel("Kitchen", "Pour-over Coffee Kettle", "Cookwell").view?.let { AppStart.plainTexts(it) }
        // Bean Brothers must be absent, since the panel lists only the brands of this category's
        // items.
        assertTrue("panel texts: $texts", texts != null && texts.containsAll(listOf("Brands", "Cookwell")) && "Bean Brothers" !in texts)
    }

    @Test
    fun brandMoreRowOpensTheBrandList() {
        val panel = openPanel("Coffee & Tea", "Colombia Single Origin Coffee Beans", "Bean Brothers").requireView()
        // Daily Basics is not in the panel before "more" is used; it shows up only in the full
        // brand list.
        assertTrue("panel texts: ${AppStart.plainTexts(panel)}", "Daily Basics" !in AppStart.plainTexts(panel))
        // Scrolls to the last row so that rows at the end, where the "more" text is awaited, get
        // bound.
        AppStart.lists(panel).first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.textView(panel, activity.getString(R.string.more)) != null }
        AppStart.textView(panel, activity.getString(R.string.more))!!.performClick()
        // waitFor gives a nullable result, and a null is reported by the assertion below.
        val list = AppStart.waitFor<LnbFilterSubBrandFragment>(activity) { AppStart.textView(it.requireView(), "Daily Basics") != null }
        val brands = list?.view?.let { AppStart.plainTexts(it) }
        assertTrue("brand list texts: $brands", brands != null && brands.containsAll(listOf("Bean Brothers", "Cookwell", "Urban Thread", "Daily Basics")))
    }

    private fun openPanel(category: String, item: String, brand: String): LnbFilterRootFragment {
        val sub = openSub(category, item)
        AppStart.textView(sub.requireView(), activity.getString(R.string.search_lnb_filter))!!.performClick()
        return AppStart.waitFor<LnbFilterRootFragment>(activity) { AppStart.textView(it.requireView(), brand) != null } ?: error("the filter panel is not shown")
    }

    private fun subTexts(): List<String> =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SpecialStoreSubFragment>().lastOrNull()?.view?.let { AppStart.plainTexts(it) } ?: emptyList()

    private fun openSub(category: String, item: String): SpecialStoreSubFragment {
        val layer = openCategoryLayer()
        AppStart.clickableParent(AppStart.textView(layer.requireView(), category)!!).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { subTexts().any { it.endsWith(item) } }
        // The last instance is taken, so after a category change the newest sub page is used.
        return AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SpecialStoreSubFragment>().lastOrNull() ?: error("the store's $category page is not shown")
    }

    private fun store(): SpecialStoreMainFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SpecialStoreMainFragment>().firstOrNull()

    /**
     * Resolved by resource name, and null while the store page or its view is not there.
     */
    private fun menu(): View? = store()?.view?.findViewById(activity.resources.getIdentifier("iv_menu", "id", activity.packageName))

    private fun openStore(): SpecialStoreMainFragment {
        // The handler's result must be true; it gets the store's main page path and an empty
        // parameter map.
        assertTrue(LinkInterface.urlFuncSpecialStore("$BASE/specialStore/6000001/main.ssg", HashMap()))
        // The menu icon being shown is taken as the store page having loaded.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { menu()?.isShown == true }
        return store() ?: error("the special store is not shown")
    }

    private fun openCategoryLayer(): SpecialCategorySelectFragment {
        openStore()
        menu()!!.performClick()
        var layer: SpecialCategorySelectFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            layer = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SpecialCategorySelectFragment>().firstOrNull()
            layer?.view != null
        }
        return layer ?: error("the category layer is not shown")
    }

    private companion object {
        /**
         * The host every link path in this test is put after.
         */
        const val BASE = "http://127.0.0.1:18080"
    }
}
