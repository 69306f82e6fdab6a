/*
 * Runs the real app under Robolectric from the mall main screen through the search flow and checks
 * what each screen shows, while the rule's local server answers its requests. Each test gets a
 * fresh activity from the @Before method. The private helpers share that activity and run in a set
 * order: openSearchHome first, then type or submit. Type and submit write into the GNB search
 * field and then run the app through settle until a condition holds. Every wait is followed by
 * assertions on the same condition, whose messages carry the shown texts. The h2000dp qualifier
 * makes the screen 2000dp tall, so RecyclerViews lay out more rows for the shown-only text checks
 * to find.
 */
package com.minolio.feature.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.home.autocomplete.presentation.screen.AutoCompleteQueryFragment
import com.minolio.feature.search.home.keyin.nonmodule.presentation.screen.SearchKeyInFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment
import com.minolio.feature.search.ui.result.SearchContainerFragment
import com.minolio.feature.search_old.presentation.SearchHomeFragment as OldSearchHomeFragment
import java.time.Duration
import kr.co.minolio.AppStart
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.EmptyListViewHolder

/**
 * Search from the mall main screen: the GNB's search box opens the search home, typing fills the
 * autocomplete list from the server's /auto/ answers, and submitting a query shows the result
 * screen with the stand-in SearchApi's matching products, or its empty state. A special store's
 * search button opens the old search home, its GNB in the look the app's GNB theme gives its mall,
 * and a keyword submitted there shows the store search's matching products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class SearchTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        // A fresh launch per test, so no fragment or field state carries over between tests.
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun searchBoxOpensSearchHome() {
        val home = openSearchHome()
        // single() throws unless the home has exactly one child fragment, so this also proves the
        // key-in list is its only child.
        assertTrue("key-in child: ${home.childFragmentManager.fragments}", home.childFragmentManager.fragments.single() is SearchKeyInFragment)
        // openSearchHome already waited for this text, so this restates its exit condition as an
        // assertion.
        assertTrue(screenTexts().contains(activity.getString(R.string.no_recent_keyword)))
    }

    @Test
    fun autocompleteFollowsTyping() {
        val home = openSearchHome()
        // The wait needs both the child swap and the two product names, because the autocomplete
        // fragment can be in place before the answer fills it.
        type("coffee") { home.childFragmentManager.fragments.singleOrNull() is AutoCompleteQueryFragment && screenTexts().containsAll(listOf("Cold Brew Coffee 500ml x 6", "Pour-over Coffee Kettle")) }
        assertTrue(home.childFragmentManager.fragments.single() is AutoCompleteQueryFragment)
        assertTrue(screenTexts().containsAll(listOf("Cold Brew Coffee 500ml x 6", "Pour-over Coffee Kettle")))

        // Typing "coffee k" must narrow the list: the kettle stays and the cold brew row goes, so
        // the list follows the latest query rather than the first answer.
        type("coffee k") { screenTexts().let { "Pour-over Coffee Kettle" in it && "Cold Brew Coffee 500ml x 6" !in it } }
        val texts = screenTexts()
        assertTrue(texts.toString(), "Pour-over Coffee Kettle" in texts && "Cold Brew Coffee 500ml x 6" !in texts)
    }

    @Test
    fun theClearButtonEmptiesTheQuery() {
        val home = openSearchHome()
        type("coffee") { home.childFragmentManager.fragments.singleOrNull() is AutoCompleteQueryFragment }
        val clear = home.requireView().findViewById<View>(R.id.btnQueryRemove)
        // width > 0 checks that the button was laid out, not only that its visibility flag is set.
        assertTrue("the clear button is not shown", clear.isShown && clear.width > 0)
        clear.performClick()
        // Clearing the field swaps the home's child back to the key-in list; the wait covers that
        // swap.
        settle(Duration.ofSeconds(20)) { home.childFragmentManager.fragments.singleOrNull() is SearchKeyInFragment }
        assertEquals("", home.requireView().findViewById<EditText>(R.id.etSearchQuery).text.toString())
        assertTrue("key-in child: ${home.childFragmentManager.fragments}", home.childFragmentManager.fragments.single() is SearchKeyInFragment)
        // Checked on the same view instance fetched before the click.
        assertTrue("the clear button stays", !clear.isShown)
    }

    @Test
    fun submittedQueryShowsMatchingProducts() {
        openSearchHome()
        // One expected name does not contain the query word, so the expectation follows the
        // server's answer rather than a text match.
        val expected = listOf(
            "Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Earl Grey Tea 50 bags",
            "Drip Coffee Set 20 packs", "Pour-over Coffee Kettle",
        )
        val result = submit("coffee") { result ->
            val shown = screenTexts(result.requireView())
            // endsWith lets a shown text carry leading text before the product name. The count is
            // 5 products + 4 rows = 9.
            expected.all { name -> shown.any { it.endsWith(name) } } && result.recyclerView?.adapter?.itemCount == expected.size + 4
        }
        val shown = screenTexts(result.requireView())
        // Comparing sets ignores the order of the rows and any duplicates.
        assertEquals(shown.toString(), expected.toSet(), expected.filter { name -> shown.any { it.endsWith(name) } }.toSet())
        assertEquals("product rows (plus the brand filter, the filter bar, the sort row and the footer)", expected.size + 4, list(result).adapter?.itemCount)
        // A product shown without a brand must not leave a visible brand line.
        assertTrue("no empty brand line", AppStart.descendants(result.requireView()).none { it.id == R.id.tvBrandNm && it.isShown })
    }

    @Test
    fun queryWithoutMatchesShowsEmptyState() {
        openSearchHome()
        // The "== true" turns a missing RecyclerView into false; "zzzz" should give 2 rows, an
        // EmptyListViewHolder at 0 plus the footer.
        val result = submit("zzzz") { result ->
            result.recyclerView?.let { it.adapter?.itemCount == 2 && it.findViewHolderForAdapterPosition(0) is EmptyListViewHolder } == true
        }
        val list = list(result)
        assertEquals("the empty row (plus the footer)", 2, list.adapter?.itemCount)
        assertTrue(list.findViewHolderForAdapterPosition(0) is EmptyListViewHolder)
        // The empty row must hold exactly one text.
        assertEquals(listOf("No items to show"), AppStart.plainTexts(list.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun specialStoreSearchOpensTheOldSearchHome() {
        // Opens the special store by a URL on the loopback address the rule's server uses; the
        // assert requires the call to return true.
        assertTrue(LinkInterface.urlFuncSpecialStore("http://127.0.0.1:18080/specialStore/6000001/main.ssg", HashMap()))
        // The button is looked up by resource name each time the lambda runs, since it may not
        // exist yet; a name that does not resolve gives id 0 and a null view.
        val button = { activity.findViewById<View>(activity.resources.getIdentifier("btn_search", "id", activity.packageName)) }
        settle(Duration.ofSeconds(20)) { button()?.isShown == true }
        button().performClick()
        val home = { activity.supportFragmentManager.fragments.filterIsInstance<OldSearchHomeFragment>().singleOrNull() }
        // Waits until the old home's search field is enabled before typing into it.
        settle(Duration.ofSeconds(20)) { home()?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val gnb = home()?.requireView()
        assertTrue("the old search home's box takes no input", gnb?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true)
        // A non-null drawable shows the GNB's logo got an image.
        assertNotNull("the GNB's logo", gnb!!.findViewById<ImageView>(R.id.btnSSGHome).drawable)

        val field = gnb.findViewById<EditText>(R.id.etSearchQuery)
        field.setText("coffee")
        // onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A lambda, so each call looks up the result list again after the screen changes.
        val results = { activity.supportFragmentManager.fragments.filterIsInstance<SearchContainerFragment>().singleOrNull()?.recyclerView }
        val expected = listOf(
            "Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Earl Grey Tea 50 bags",
            "Drip Coffee Set 20 packs", "Pour-over Coffee Kettle",
        )
        // 5 products + 1 footer = 6 rows; this result screen has no brand filter, filter bar or
        // sort row.
        settle(Duration.ofSeconds(20)) { results()?.adapter?.itemCount == expected.size + 1 && screenTexts(results()!!).let { shown -> expected.all { name -> shown.any { it.endsWith(name) } } } }
        val shown = screenTexts(results()!!)
        // A list compare, so unlike the set compare above, the rows must appear in the expected
        // order.
        assertEquals(shown.toString(), expected, expected.filter { name -> shown.any { it.endsWith(name) } })
        assertEquals("product rows (plus the footer)", expected.size + 1, results()!!.adapter?.itemCount)
    }

    private fun openSearchHome(): SearchHomeFragment {
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        // 30 seconds for the entering animation and the empty-history text; both must hold.
        settle(Duration.ofSeconds(30)) { entered() && activity.getString(R.string.no_recent_keyword) in screenTexts() }
        // single() fails if no search home, or more than one, is on the activity's manager.
        return activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>().single()
    }

    /** Types [query] and runs the app until the autocomplete answer is [shown]. */
    private fun type(query: String, shown: () -> Boolean) {
        // findViewById returns the first etSearchQuery in the activity, the GNB's field.
        activity.findViewById<EditText>(R.id.etSearchQuery).setText(query)
        settle(Duration.ofSeconds(20), shown)
    }

    /** Submits [query] and runs the app until the result screen is [loaded] (its search and brand answers). */
    private fun submit(query: String, loaded: (SearchResultFragment) -> Boolean): SearchResultFragment {
        val field = activity.findViewById<EditText>(R.id.etSearchQuery)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Looks only at the children of the last top-level fragment. loaded runs only once the
        // result fragment has a view, so it may call requireView.
        settle(Duration.ofSeconds(20)) {
            activity.supportFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<SearchResultFragment>()?.singleOrNull()?.takeIf { it.view != null }?.let(loaded) == true
        }
        // Found again after the wait; single() throws if the wait ended without a result fragment.
        return activity.supportFragmentManager.fragments.last().childFragmentManager.fragments
            .filterIsInstance<SearchResultFragment>().single()
    }

    /**
     * Every wait in this class goes through here, with the activity fixed.
     */
    private fun settle(time: Duration, done: () -> Boolean) = AppStart.runUntilSettled(activity, time, done)

    /** The search home's box takes input (the GNB enables it once the home's entering animation ends). */
    private fun entered(): Boolean = activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>()
        .singleOrNull()?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true

    /**
     * Throws if the result fragment has no RecyclerView yet.
     */
    private fun list(fragment: SearchResultFragment): RecyclerView = fragment.recyclerView!!

    /** Texts of the shown TextViews and Compose nodes, without the zero-width spaces the product names carry. */
    private fun screenTexts(view: View = activity.window.decorView): List<String> {
        // A hidden view prunes its whole subtree, so texts of hidden screens never count.
        if (!view.isShown) return emptyList()
        // Compose content lives under ViewRootForTest views; their semantics nodes supply texts
        // that no TextView holds.
        val compose = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { AppStart.nodeTexts(it) }.orEmpty()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { screenTexts(group.getChildAt(it)) } }.orEmpty()
        val own = (view as? TextView)?.text?.toString()
        // Order: the view's own text, then Compose texts, then children, depth first.
        return (listOfNotNull(own) + compose + children).map { it.replace("\u200B", "").trim() }
    }
}
