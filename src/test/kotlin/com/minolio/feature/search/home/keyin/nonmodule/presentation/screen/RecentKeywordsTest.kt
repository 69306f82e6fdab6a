/*
 * Robolectric tests that drive the app through its real views against a stubbed server. Before
 * each test, two queries are typed into freshly opened search homes and submitted, so every test
 * begins with two recent keywords. A setup query counts as done only once the newest search result
 * lists exactly its one product. Each test then opens another search home, finds its Compose
 * semantics nodes and fires their OnClick actions, and polls with settle until the screen shows
 * the effect. Every helper reads the activity that the @Before method sets, so that method must
 * run first.
 */
package com.minolio.feature.search.home.keyin.nonmodule.presentation.screen

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The recent keywords of the search home (SearchKeyInFragment): the queries searched before, each with a delete
 * icon, and below them the clear-all row. A tap on a keyword searches it again; its delete icon drops it alone;
 * clear-all drops them all and the empty notice comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class RecentKeywordsTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Assigned in searchTwoQueries; every helper looks up fragments and views through it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun searchTwoQueries() {
        activity = AppStart.startFromLauncher()
        // "coffee" is searched before "apple", and each search waits for its own result before the
        // next search home is opened.
        listOf("coffee" to COFFEE_BEANS, "apple" to APPLES).forEach { (query, product) ->
            val field = openSearchHome().requireView().findViewById<EditText>(R.id.etSearchQuery)
            field.setText(query)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // The check reads lastResult, so it passes only when the newest result shows exactly
            // this query's product. For example, after "apple" it must be [APPLES], not coffee's
            // earlier result.
            settle { results().isNotEmpty() && products(lastResult()) == listOf(product) }
        }
    }

    @Test
    fun aTapOnAKeywordSearchesItAgain() {
        val home = openSearchHome()
        assertTrue("search home: ${texts(home)}", texts(home).containsAll(listOf("coffee", "apple")))
        // Counting results before the tap lets the wait below tell the repeated search's new
        // result apart from the two made in setup.
        val shownBefore = results().size
        // The "coffee" text node need not be clickable itself; click walks up to the first
        // ancestor that carries an OnClick action.
        click(nodes(home).first { "coffee" in AppStart.textOf(it) })
        settle { results().size > shownBefore && COFFEE_BEANS in products(lastResult()) }
        // The query box belongs to the result's parent fragment's view, so this reads the text
        // that the tap put into the search field.
        val container = lastResult().requireParentFragment().requireView()
        assertEquals("coffee", container.findViewById<EditText>(R.id.etSearchQuery).text.toString())
        assertTrue("result: ${products(lastResult())}", COFFEE_BEANS in products(lastResult()))
    }

    @Test
    fun theDeleteIconDropsThatKeywordAlone() {
        val home = openSearchHome()
        val delete = activity.getString(R.string.accessibility_search_home_recent_delete)
        // Searching under the parent of the "apple" text node keeps the match to that row's delete
        // icon, not coffee's. The icon is matched by its content description.
        val appleRow = nodes(home).first { "apple" in AppStart.textOf(it) }.parent!!
        click(AppStart.deeper(appleRow).first { delete in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        settle { "apple" !in texts(home) }
        assertTrue("search home: ${texts(home)}", "coffee" in texts(home) && "apple" !in texts(home))
    }

    @Test
    fun clearAllBringsBackTheEmptyNotice() {
        val home = openSearchHome()
        click(nodes(home).first { activity.getString(R.string.remove_recent_keyword) in AppStart.textOf(it) })
        settle { activity.getString(R.string.no_recent_keyword) in texts(home) }
        assertTrue("search home: ${texts(home)}", activity.getString(R.string.no_recent_keyword) in texts(home) && "coffee" !in texts(home))
    }

    /** The mall main's search box opens a new search home over what shows. */
    private fun openSearchHome(): SearchHomeFragment {
        // Counting homes first makes the wait pass only for a newly added home, not for one
        // already in the fragment manager.
        val before = homes().size
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        // Its key-in list loads the recent keywords on a background thread; the box takes input once the home has entered.
        settle(Duration.ofSeconds(30)) { homes().size > before && homes().last().view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true &&
            texts(homes().last()).any { it == activity.getString(R.string.no_recent_keyword) || it == activity.getString(R.string.remove_recent_keyword) } }
        return homes().last()
    }

    /**
     * Only the activity's direct fragments are looked at here, whereas results goes through
     * AppStart.fragments.
     */
    private fun homes() = activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>()

    private fun results(): List<SearchResultFragment> = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>()

    private fun lastResult(): SearchResultFragment = results().last()

    /** The names of the products the result shows (each text ends with one). */
    private fun products(result: SearchResultFragment): List<String> =
        result.view?.let { AppStart.plainTexts(it) }.orEmpty().flatMap { t -> listOf(COFFEE_BEANS, APPLES).filter { t.endsWith(it) } }

    private fun click(node: SemanticsNode) {
        // Walks from the node up through its parents to the first one with an OnClick action and
        // invokes it. first throws if none of them has one.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A condition that never holds makes settle run the app for the whole second, so the
        // click's effects start before the caller's own wait.
        settle(Duration.ofSeconds(1)) { false }
    }

    /**
     * Polls done through AppStart.runUntilSettled, for 20 seconds unless the caller passes another
     * time.
     */
    private fun settle(time: Duration = Duration.ofSeconds(20), done: () -> Boolean) = AppStart.runUntilSettled(activity, time, done)

    /**
     * Only shown views that are Compose roots count. Each contributes its unmerged root node plus
     * every node under it, so child texts are seen one by one rather than merged.
     */
    private fun nodes(home: SearchHomeFragment): List<SemanticsNode> = AppStart.descendants(home.requireView()).filter { it.isShown }
        .filterIsInstance<ViewRootForTest>()
        .flatMap { root -> listOf(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { listOf(it) + AppStart.deeper(it) } }

    /**
     * All texts of all those nodes in one flat list; a keyword matches when it equals a whole
     * entry.
     */
    private fun texts(home: SearchHomeFragment): List<String> = nodes(home).flatMap { AppStart.textOf(it) }

    private companion object {
        const val COFFEE_BEANS = "Colombia Single Origin Coffee Beans"
        const val APPLES = "Organic Red Apples 1.5kg"
    }
}
