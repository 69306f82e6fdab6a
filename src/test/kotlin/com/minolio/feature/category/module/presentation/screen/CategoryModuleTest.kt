/*
 * Opens category links after a launcher start and checks the category module screen: its header
 * and items, an item click into its detail, the header's share intent, a swipe's more entry
 * opening the collection layer, a sold-out item's replace button opening the alternative layer, a
 * theme header rebound in place, and the refresh view for an unknown category. open posts a link
 * through urlFuncCategoryList and polls the fragments until the screen's plain texts satisfy a
 * predicate. Most tests then act on the returned screen and poll again for the fragment that
 * action should bring up.
 */
package com.minolio.feature.category.module.presentation.screen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.presentation.fragment.collection.imgcollection.screen.CollectionLayerFragment
import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData
import com.minolio.feature.category.module.presentation.unit.ctgheader.view.CategoryModuleTitleBarView
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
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
import unnamed.getCtgHeaderUiData

/**
 * The category module screen, opened the way the link manager opens a category page
 * (LinkInterface.urlFuncCategoryList, the function for ".../disp/category.ssg?ctgId=..."): it shows
 * the category header and the category's items from the category-all API, the header's share button
 * hands the category's name and short link to the share sheet, a click on an item opens its detail, the "more" of a
 * category's item swipe opens the collection layer of all the swipe's items, a sold-out item of a grocery mall's category
 * offers the items that stand in for it (the alternative-products layer), and a category the server doesn't know leaves
 * the refresh view.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class CategoryModuleTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        // These tests start from the launcher, not at the mall main screen.
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun categoryLinkShowsTheCategorysItems() {
        val screen = open("$BASE/disp/category.ssg?ctgId=1002") { t -> t.any { it.endsWith("Earl Grey Tea 50 bags") } }
        val texts = screen?.view?.let { AppStart.plainTexts(it) }.orEmpty()
        // The header title must appear as a whole text, not as a suffix.
        assertTrue("the category header: $texts", "Coffee & Tea" in texts)
        val names = listOf(
            "Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Drip Coffee Set 20 packs", "Earl Grey Tea 50 bags",
        )
        // Items are matched by suffix, so text before a name in the same view still matches.
        assertTrue("texts: $texts", names.all { name -> texts.any { it.endsWith(name) } })
        // The kettle must not be listed under category 1002.
        assertTrue("texts: $texts", texts.none { it.endsWith("Pour-over Coffee Kettle") })
    }

    @Test
    fun itemClickOpensItsDetail() {
        val screen = open("$BASE/disp/category.ssg?ctgId=1002") { t -> t.any { it.endsWith("Earl Grey Tea 50 bags") } }!!
        // Climbs from the item's text to the view whose parent is the RecyclerView, which is the
        // list row itself, and clicks that row. first() throws if the text is not inside a list.
        val row = generateSequence(textView(screen.requireView(), "Earl Grey Tea 50 bags") as View?) { it.parent as? View }
            .first { it.parent is RecyclerView }
        row.performClick()
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            detail?.view?.let { "Earl Grey Tea 50 bags" in AppStart.texts(it) } == true
        }
        val texts = detail?.view?.let { AppStart.texts(it) }
        assertTrue("detail texts: $texts", texts != null && "Earl Grey Tea 50 bags" in texts)
    }

    @Test
    fun headerShareHandsTheCategorysNameAndLinkToTheShareSheet() {
        val screen = open("$BASE/disp/category.ssg?ctgId=1002") { t -> t.any { it.endsWith("Earl Grey Tea 50 bags") } }!!
        // The share button is found inside vHeader by its localized accessibility description, so
        // its icon or view type does not matter.
        val share = screen.requireView().findViewById<View>(R.id.vHeader)?.let { AppStart.descendants(it) }
            ?.firstOrNull { it.contentDescription == activity.getString(R.string.accessibility_share) }
        assertTrue("the header has no share button", share?.isShown == true)
        share!!.performClick()
        var started: Intent? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // nextStartedActivity takes the intent off the shadow's queue, so the elvis keeps the
            // first one seen instead of reading again on later polls.
            started = started ?: shadowOf(activity).nextStartedActivity
            started != null
        }
        // The share sheet carries the real intent in EXTRA_INTENT, as Intent.createChooser builds
        // it, so the text is read from that inner intent.
        val text = started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // Expects the category name on the first line, then a short link on the API host, e.g.
        // "Coffee & Tea\n" followed by API + "/s/".
        assertTrue("shared: $started / $text", text.startsWith("Coffee & Tea\n$API/s/"))
    }

    @Test
    fun itemSwipesMoreOpensTheCollectionLayerOfAllItsItems() {
        val screen = open("$BASE/disp/category.ssg?ctgId=1001") { t -> t.any { it.endsWith("Morning Farm Organic Red Apples 1.5kg") } }!!
        // The swipe is the first RecyclerView inside the screen's lists whose linear layout
        // manager scrolls horizontally.
        val swipe = AppStart.lists(screen.requireView()).flatMap { AppStart.descendants(it) }.filterIsInstance<RecyclerView>()
            .first { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL }
        // Three entries are two items plus the more entry.
        assertTrue("the swipe shows ${swipe.adapter?.itemCount} entries, not two items and its more", swipe.adapter?.itemCount == 3)
        // Position 2 is the more entry; a view holder exists only once that position is laid out,
        // so the list is scrolled there first.
        swipe.scrollToPosition(2)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { swipe.findViewHolderForAdapterPosition(2) != null }
        // performClick returns true only if the entry's view has a listener.
        assertTrue("no more entry", swipe.findViewHolderForAdapterPosition(2)!!.itemView.performClick())
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            texts = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CollectionLayerFragment>().firstOrNull()?.view
                ?.let { AppStart.plainTexts(it) }.orEmpty()
            // The wait is on spinach, which is not one of the swipe's two items, so the layer must
            // show the swipe's whole set.
            texts.any { it.endsWith("Morning Farm Baby Spinach 300g") }
        }
        val names = listOf("Morning Farm Free-range Eggs 30 pack", "Morning Farm Organic Red Apples 1.5kg", "Greek Yogurt Plain 450g", "Morning Farm Baby Spinach 300g")
        assertTrue("layer: $texts", "Fresh Food Best" in texts && names.all { name -> texts.any { it.endsWith(name) } })
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aSoldOutGroceryItemsReplaceButtonOpensTheItemsThatStandInForIt() {
        // Unlike the swipe test's link, this one carries an mccode parameter; under it the yogurt
        // is expected with a replace button.
        val screen = open("$BASE/disp/category.ssg?ctgId=1001&mccode=7025") { t -> t.any { it.endsWith("Greek Yogurt Plain 450g") } }!!
        // isShown skips replace buttons that exist on items but are hidden.
        val replace = AppStart.descendants(screen.requireView()).firstOrNull { it.id == R.id.btnReplaceItem && it.isShown }
        assertTrue("the sold-out yogurt offers no replacement", replace?.performClick() == true)
        val layer = AppStart.waitFor<AlternativeProductsLayerFragment>(activity) { f ->
            AppStart.plainTexts(f.requireView()).any { it.endsWith("Free-range Eggs 30 pack") }
        }
        // If the layer is null, the texts come out empty and the assertion fails with them.
        val texts = layer?.view?.let { AppStart.plainTexts(it) }.orEmpty()
        // The layer's title names the item it replaces.
        assertTrue("layer: $texts", "Instead of Greek Yogurt Plain 450g" in texts && texts.any { it.endsWith("Free-range Eggs 30 pack") })
    }

    @Test
    fun aThemeHeaderWithoutButtonsShowsItsTitleAndNoButtons() {
        val screen = open("$BASE/disp/category.ssg?ctgId=1004") { t -> "Beauty" in t }!!
        val bar = AppStart.descendants(screen.requireView()).filterIsInstance<CategoryModuleTitleBarView>().first()
        // search is a lambda, so it reads the bar anew each time it is called, before and after
        // setData.
        val search = { AppStart.descendants(bar).any { it.isShown && it.contentDescription == activity.getString(R.string.accessibility_search) } }
        assertTrue("the theme header shows no search button", search())
        // Only the title is set, together with the theme unit type; the other fields are null, and
        // the last one is false.
        val header = CtgHeaderDiData(null, null, null, null, null, null, "Beauty Picks", null, null, null, null, false)
            .apply { unitType = "CTG_HEADER_THEME" }
        // Rebinds the bar that is already shown, without a server answer.
        bar.setData(getCtgHeaderUiData(header), null, null, screen)
        val texts = AppStart.plainTexts(bar)
        assertTrue("header: $texts", "Beauty Picks" in texts)
        // After rebinding, no shown view in the bar may carry the search description.
        assertTrue("the header keeps its search button", !search())
    }

    @Test
    fun unknownCategoryOffersRefresh() {
        // The id is resolved by name through the resources, not through R.
        val refreshId = activity.resources.getIdentifier("flRefresh", "id", activity.packageName)
        // The predicate never holds, so open only returns once its wait gives up; the screen from
        // its last poll is then watched for the refresh view.
        val screen = open("$BASE/disp/category.ssg?ctgId=9999") { false }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { screen?.view?.findViewById<View>(refreshId)?.isShown == true }
        assertTrue("the refresh view is not shown", screen?.view?.findViewById<View>(refreshId)?.isShown == true)
    }

    /** Opens the category link and runs until [shown] holds for the screen's texts. */
    private fun open(url: String, shown: (List<String>) -> Boolean): CategoryModuleFragment? {
        assertTrue(LinkInterface.urlFuncCategoryList(url, HashMap()))
        var screen: CategoryModuleFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            screen = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CategoryModuleFragment>().firstOrNull()
            screen?.view?.let { shown(AppStart.plainTexts(it)) } == true
        }
        return screen
    }

    /**
     * Searches depth-first and returns the first match in child order. Zero-width spaces (U+200B)
     * are stripped before the suffix check, so a name with such characters inside it still
     * matches.
     */
    private fun textView(view: View, name: String): TextView? = when {
        view is TextView && view.text.toString().replace("\u200B", "").endsWith(name) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), name) }
        else -> null
    }

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
        /**
         * The host the shared short link must start with, separate from BASE.
         */
        const val API = "http://frontapi.shop.example:18080"
    }
}
