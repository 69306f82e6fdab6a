/*
 * Walks from mall main through the menu layer's Beauty entry to its category header's search
 * button, then checks the module search home's popular searches and a click on one. composeNodes
 * collects the placed Compose semantics nodes under shown views, breadth first, and composeTexts
 * reads their texts. The click uses the same parent walk to a node with an OnClick action as the
 * other search tests. The second test checks that the key-in list shown after typing and clearing
 * is a new instance with its own view model.
 */
package com.minolio.feature.search.home.keyin.module.presentation.screen

import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultContainerFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The popular searches of a module search home: the search button of a theme category's header (Beauty, from the
 * menu layer) opens the search home of its search module, which lists the server's popular searches
 * (POST /api/searchKeyin) on up to two rows (words that would wrap onto a third are not placed); a click on
 * one searches that word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class PopularSearchesTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun popularSearchClickSearchesThatWord() {
        // This class starts through AppStart.startAtMallMain, not startFromLauncher.
        activity = AppStart.startAtMallMain()
        val home = openModuleSearchHome()
        // getLocationInWindow fills [x, y]; index 0 is the left edge in window pixels.
        val x = { id: Int -> IntArray(2).also { activity.findViewById<View>(id).getLocationInWindow(it) }[0] }
        // The gap is the field's left edge minus the back button's right edge. For example, a back
        // button at 0 with width 40 and a field at 44 gives a gap of 4, which passes.
        assertTrue("a gap between the back button and the search field", x(R.id.etSearchQuery) - x(R.id.btnGnbBack) - activity.findViewById<View>(R.id.btnGnbBack).width < 8)
        val texts = composeTexts(home.requireView())
        assertTrue("search home: $texts", texts.containsAll(listOf("Popular searches", "Morning Farm", "Glow Lab", "Urban Thread")))

        // The node whose Text list holds exactly "Glow Lab"; first() throws if none is placed.
        val word = composeNodes(home.requireView()).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Glow Lab" } }
        // Heights are in pixels, so with scaledDensity 2 the node must be at least 26px tall.
        assertTrue("the word's letters are cut", word.size.height >= activity.resources.displayMetrics.scaledDensity * 13)
        generateSequence(word) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A 30-second wait until a result screen shows a text ending in the serum's name.
        settle(Duration.ofSeconds(30)) { shown<SearchResultFragment>()?.view?.let { v -> AppStart.plainTexts(v).any { it.endsWith("Vitamin C Serum 30ml") } } == true }

        val results = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>()
        // Counted on the activity's own manager: one click must open exactly one result container.
        assertEquals("result screens", 1, activity.supportFragmentManager.fragments.count { it is SearchResultContainerFragment })
        val shown = AppStart.plainTexts(results.single().requireView())
        assertTrue("result: $shown", listOf("Daily Sunscreen SPF50", "Hydrating Face Cream 50ml", "Vitamin C Serum 30ml").all { n -> shown.any { it.endsWith(n) } })
        // The search field must end up holding the clicked word.
        assertEquals("Glow Lab", activity.findViewById<EditText>(R.id.etSearchQuery).text.toString())
    }

    @Test
    fun aKeyInListShownAgainAfterTypingHasItsOwnViewModel() {
        activity = AppStart.startAtMallMain()
        val home = openModuleSearchHome()
        val first = home.childFragmentManager.fragments.filterIsInstance<SearchKeyInModuleFragment>().single()
        activity.findViewById<EditText>(R.id.etSearchQuery).setText("g")
        // Typing "g" must remove the key-in list from the home's children.
        settle(Duration.ofSeconds(20)) { home.childFragmentManager.fragments.none { it is SearchKeyInModuleFragment } }
        activity.findViewById<EditText>(R.id.etSearchQuery).setText("")
        // After clearing, the home is ready once "Popular searches" shows again.
        settle(Duration.ofSeconds(20)) { "Popular searches" in composeTexts(home.requireView()) }

        val keyIn = home.childFragmentManager.fragments.filterIsInstance<SearchKeyInModuleFragment>().single()
        assertTrue("the key-in list was not replaced", keyIn !== first)
        // The new fragment's view model must call back into that new fragment.
        assertSame(keyIn, keyIn.viewModel.bridgeCallback)
    }

    /** The menu layer's Beauty, then the search button of its category header. */
    private fun openModuleSearchHome(): SearchHomeFragment {
        activity.findViewById<View>(R.id.icMenu).performClick()
        settle(Duration.ofSeconds(20)) { shown<MLNBFragment>()?.view?.let { AppStart.textView(it, "Beauty") } != null }
        // The text view may not take clicks itself, so the click goes to its clickable parent.
        AppStart.clickableParent(AppStart.textView(shown<MLNBFragment>()!!.requireView(), "Beauty")!!).performClick()
        settle(Duration.ofSeconds(20)) { shown<CategoryModuleFragment>()?.view?.let { AppStart.textView(it, "Beauty") } != null }

        // The search button is found by its accessibility description, the first shown view with
        // that text.
        AppStart.descendants(shown<CategoryModuleFragment>()!!.requireView())
            .first { it.isShown && it.contentDescription == activity.getString(R.string.accessibility_search) }.performClick()
        settle(Duration.ofSeconds(20)) { shown<SearchHomeFragment>()?.view?.let { "Popular searches" in composeTexts(it) } == true }
        return shown<SearchHomeFragment>()!!
    }

    /**
     * reified lets filterIsInstance check T at run time; the result is null until such a fragment
     * exists.
     */
    private inline fun <reified T> shown(): T? = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun settle(time: Duration, done: () -> Boolean) = AppStart.runUntilSettled(activity, time, done)

    /**
     * Each step of the sequence is the next level of children; ifEmpty(null) ends it at the first
     * empty level. isPlaced then drops nodes that were not laid out, such as words left off a
     * third row.
     */
    private fun composeNodes(view: View): List<SemanticsNode> = AppStart.descendants(view).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
        .flatMap { root -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
        .filter { it.layoutInfo.isPlaced }

    /**
     * A node can hold several texts; all are flattened in node order.
     */
    private fun composeTexts(view: View): List<String> =
        composeNodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
