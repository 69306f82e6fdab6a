/*
 * Opens the search home, types a word, then taps an autocomplete row and checks where the tap
 * leads. There is no @Before: each test calls typeInSearchHome, which launches the app, opens the
 * search home, waits for its field and types. A tap is simulated by taking the Compose semantics
 * node that holds the wanted text, walking up its parents to the first one with an OnClick action,
 * and invoking that action. The outcome is read from a WebView url in a fragment that was not
 * there before the tap, or from a shown result screen.
 */
package com.minolio.feature.search.home.autocomplete.presentation.screen

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.TextBanrHolder

/**
 * The autocomplete list of the search home: typed words that name a brand bring the server's link to that brand
 * (GET /auto/shortcut) above the suggestions, and a tap on it opens the linked page; a tap on a suggested word
 * searches that word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AutoCompleteQueryTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Assigned in typeInSearchHome, which every test calls first.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun aBrandShortcutOpensTheBrandsPage() {
        val home = typeInSearchHome("bean b")
        // Waits until a shortcut banner containing "Bean Brothers" is rendered.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { bannerNodes(home).any { "Bean Brothers" in AppStart.textOf(it) } }

        val banner = bannerNodes(home).firstOrNull { "Bean Brothers" in AppStart.textOf(it) }
        assertTrue("shortcut banner: ${bannerNodes(home).flatMap { AppStart.textOf(it) }}", banner != null)
        // A snapshot of the fragments before the tap, so loadedPage looks only at screens the tap
        // opened.
        val before = AppStart.fragments(activity.supportFragmentManager).toSet()
        // first() throws if no ancestor has a click action; the action itself is assumed non-null.
        generateSequence(banner) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { loadedPage(before) != null }

        // Only the end of the url is checked, so the server's host and port do not matter.
        assertTrue("loaded: ${loadedPage(before)}", loadedPage(before)?.endsWith("/page/brand/B02.ssg") == true)
    }

    @Test
    fun aTapOnASuggestionSearchesIt() {
        val home = typeInSearchHome("kett")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { suggestion(home) != null }
        // checkNotNull gives a clear message if the wait ended without the suggestion.
        val word = checkNotNull(suggestion(home)) { "no suggestion '$KETTLE'" }
        generateSequence(word) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { resultShows(KETTLE) }

        assertTrue("the result of '$KETTLE' is not shown", resultShows(KETTLE))
        // The last top-level fragment's search field must hold the tapped word.
        assertEquals(KETTLE, activity.supportFragmentManager.fragments.last().requireView().findViewById<EditText>(R.id.etSearchQuery).text.toString())
    }

    @Test
    fun aRecreatedListStillSuggestsForTheTypedWord() {
        val home = typeInSearchHome("kett")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { suggestion(home) != null }
        val list = home.childFragmentManager.fragments.filterIsInstance<AutoCompleteQueryFragment>().single()
        // The re-created fragment goes into the same container id, and commitNow applies the swap
        // at once.
        val again = AppStart.rebuilt(list)
        home.childFragmentManager.beginTransaction().remove(list).add(list.id, again).commitNow()
        // The new list must show the suggestion again without the word being retyped.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { suggestion(home) != null }

        assertTrue("no suggestion '$KETTLE' in the re-created list", suggestion(home) != null)
    }

    private fun typeInSearchHome(text: String): SearchHomeFragment {
        // Each test launches the app here.
        activity = AppStart.startFromLauncher()
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val home = activity.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>().single()
        // setText does not wait; callers wait for the answer they need.
        activity.findViewById<EditText>(R.id.etSearchQuery).setText(text)
        return home
    }

    /** The suggested word [KETTLE] ("kett" names no brand or category, so no shortcut banner shows). */
    private fun suggestion(home: SearchHomeFragment): SemanticsNode? =
        AppStart.descendants(home.requireView()).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .flatMap { root -> listOf(root.semanticsOwner.unmergedRootSemanticsNode).let { it + it.flatMap { node -> AppStart.deeper(node) } } }
            .firstOrNull { n -> AppStart.textOf(n).any { it.replace("\u200B", "") == KETTLE } }

    /**
     * endsWith lets a shown text carry leading text before the name.
     */
    private fun resultShows(name: String): Boolean = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>()
        .mapNotNull { it.view }.any { v -> AppStart.plainTexts(v).any { it.endsWith(name) } }

    /** The url the web view of a screen opened after [before] loaded. */
    private fun loadedPage(before: Set<Fragment>): String? =
        AppStart.fragments(activity.supportFragmentManager).filter { it !in before }.mapNotNull { it.view }
            .flatMap { AppStart.descendants(it) }.filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    /** The semantics nodes of the shown shortcut banners (TextBanrHolder rows). */
    private fun bannerNodes(home: SearchHomeFragment): List<SemanticsNode> = AppStart.descendants(home.requireView())
        .filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
        .filterIsInstance<TextBanrHolder>().flatMap { AppStart.descendants(it.itemView) }.filter { it.isShown }
        .filterIsInstance<ViewRootForTest>()
        .flatMap { root -> listOf(root.semanticsOwner.unmergedRootSemanticsNode).let { it + it.flatMap { node -> AppStart.deeper(node) } } }

    private companion object {
        const val KETTLE = "Pour-over Coffee Kettle"
    }
}
