/*
 * Launches the app under Robolectric on mall main for each test and checks the search home's
 * recent keywords, going back out of search, and the key-in child list. The helpers share the
 * activity. openSearchHome must run before type or submit, because submit looks up the single
 * SearchHomeFragment and type writes into the GNB field. submit types the query and waits for its
 * autocomplete answer before pressing search, then waits for a shown result screen. recentRowShown
 * reads the home's texts in order and looks for the keyword directly followed by today's day.
 */
package com.minolio.feature.search.home.abcmm.screen

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.mallmain.MallMainFragment
import com.minolio.feature.search.home.keyin.nonmodule.presentation.screen.SearchKeyInFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertSame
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
 * The search home's recent keywords: once the user has searched a query, typing its start in the
 * search home lists it again as a recent keyword with the day it was searched. Going back from
 * a search's result and then from the search home shows the home again, with its top bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SearchHomeTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun searchedQueryComesBackAsRecentKeyword() {
        val home = openSearchHome()
        // width > 0 means the back button was laid out with a real size.
        assertTrue("the GNB's back button shows its icon", home.requireView().findViewById<View>(R.id.btnGnbBack).width > 0)
        // Waiting for the suggestion first makes sure the list has rendered before the negative
        // check below.
        type("cof") { suggested(home) }
        assertTrue(screenTexts(home.requireView()).toString(), !recentRowShown(home, "coffee"))

        submit("coffee")
        // After searching, the same home instance must list "coffee" next to today's day when
        // "cof" is typed.
        type("cof") { recentRowShown(home, "coffee") }
        assertTrue(screenTexts(home.requireView()).toString(), recentRowShown(home, "coffee"))
    }

    @Test
    fun homeBarShowsAgainAfterSearching() {
        // Dismisses the first-run notices and tutorial before opening search; the final check
        // reads the mall main home's views.
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
        openSearchHome()
        submit("coffee")
        // onBackPressed is deprecated, hence the suppression. The first press must remove every
        // SearchResultFragment before the second press is sent.
        @Suppress("DEPRECATION") activity.onBackPressed()
        settle(Duration.ofSeconds(20)) { AppStart.fragments(activity.supportFragmentManager).none { it is SearchResultFragment } }
        @Suppress("DEPRECATION") activity.onBackPressed()
        // The second press must remove the search home from the activity's manager.
        settle(Duration.ofSeconds(20)) { activity.supportFragmentManager.fragments.none { it is SearchHomeFragment } }
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MallMainFragment>().single().requireView()
        // isShown needs the home and all its ancestors to be visible.
        assertTrue("the home's bar and cart button show", home.isShown && home.findViewById<View>(R.id.btnCart).isShown)
    }

    @Test
    fun aKeyInListShownAgainAfterTypingHasItsOwnViewModel() {
        val home = openSearchHome()
        // Kept so the key-in list shown after clearing can be compared by identity.
        val first = home.childFragmentManager.fragments.filterIsInstance<SearchKeyInFragment>().single()
        type("cof") { home.childFragmentManager.fragments.none { it is SearchKeyInFragment } }
        // Clearing the field must bring back a key-in list that is a different instance (!==) from
        // the first.
        type("") { home.childFragmentManager.fragments.any { it is SearchKeyInFragment && it !== first } }

        val keyIn = home.childFragmentManager.fragments.filterIsInstance<SearchKeyInFragment>().single()
        assertTrue("the key-in list was not replaced", keyIn !== first)
        // The new fragment's view model must call back into that new fragment, not the first one.
        assertSame(keyIn, keyIn.viewModel.bridgeCallback)
    }

    /** A recent keyword row: the keyword, then the day it was searched (MM.dd). */
    private fun recentRowShown(home: SearchHomeFragment, keyword: String): Boolean {
        // Formatted in the default locale at check time, as the row shows it.
        val today = SimpleDateFormat("MM.dd", Locale.getDefault()).format(Date())
        // Empty texts are dropped so blank TextViews do not split pairs; zipWithNext then pairs
        // each text with the next, so ("coffee", today) must be adjacent.
        return screenTexts(home.requireView()).filter { it.isNotEmpty() }.zipWithNext().contains(keyword to today)
    }

    private fun openSearchHome(): SearchHomeFragment {
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        // The GNB enables the search box once the home's entering animation ends.
        settle(Duration.ofSeconds(30)) {
            // A 30-second wait, since the field is disabled until the animation ends.
            activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>().singleOrNull()?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>().single()
    }

    /** The autocomplete answer of a query of "coffee" (or its start) is listed. */
    private fun suggested(home: SearchHomeFragment): Boolean = "Pour-over Coffee Kettle" in AppStart.screenTexts(home.requireView())

    /** Types [query] and runs the app until [shown] holds. */
    private fun type(query: String, shown: () -> Boolean) {
        activity.findViewById<EditText>(R.id.etSearchQuery).setText(query)
        settle(Duration.ofSeconds(20), shown)
    }

    private fun submit(query: String) {
        val home = activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>().single()
        // Waits for the autocomplete answer before pressing search.
        type(query) { suggested(home) }
        activity.findViewById<EditText>(R.id.etSearchQuery).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Passes once any result fragment's view is shown.
        settle(Duration.ofSeconds(20)) { AppStart.fragments(activity.supportFragmentManager).any { it is SearchResultFragment && it.view?.isShown == true } }
    }

    /**
     * All waits here run with this test's activity.
     */
    private fun settle(time: Duration, done: () -> Boolean) = AppStart.runUntilSettled(activity, time, done)

    /** Texts of the shown TextViews and Compose nodes. */
    private fun screenTexts(view: View = activity.window.decorView): List<String> {
        if (!view.isShown) return emptyList()
        val compose = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { AppStart.nodeTexts(it) }.orEmpty()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { screenTexts(group.getChildAt(it)) } }.orEmpty()
        val own = (view as? TextView)?.text?.toString()
        // Unlike SearchTest's version, zero-width spaces are kept; only trimming is done.
        return (listOfNotNull(own) + compose + children).map { it.trim() }
    }
}
