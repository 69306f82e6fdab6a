/*
 * Robolectric tests of the brand chips above the search result, run against a stubbed server. Each
 * test starts from the launcher and searches "coffee" through the search home. A search counts as
 * done once the result shows all five products and at least one ColorFilterAdapter chip holder.
 * Chips are found by walking the view tree for RecyclerView holders, and tapChip clicks a chip's
 * item view and then waits on a condition the caller supplies. The later assertions compare the
 * shown products or the chips' positions in window coordinates.
 */
package com.minolio.feature.search.result.presentation.screen

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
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
import unnamed.ColorFilterAdapter

/**
 * The property filter on the search result: the stand-in's "Brand" group lists the brands of the
 * result; a tap on one sends it with the filtering URL and the list narrows to that brand's
 * products; a second tap takes it off and the full result comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class SearchFilterTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun brandChipNarrowsTheResult() {
        val result = search("coffee")
        // containsAll is used because shownProducts only ever returns names from these two lists.
        assertTrue(shownProducts(result).toString(), shownProducts(result).containsAll(BEAN_BROTHERS + OTHERS))

        // Choosing Bean Brothers should leave exactly its three products.
        tapChip(result, "Bean Brothers") { shownProducts(result).toSet() == BEAN_BROTHERS.toSet() }
        assertEquals(BEAN_BROTHERS.toSet(), shownProducts(result).toSet())
    }

    @Test
    fun secondTapTakesTheFilterOff() {
        val result = search("coffee")
        tapChip(result, "Bean Brothers") {
            // The first wait also requires a Bean Brothers chip among the current holders, so the
            // second tapChip finds the chip before tapping it.
            shownProducts(result).toSet() == BEAN_BROTHERS.toSet() &&
                holders(result.requireView()).any { it is ColorFilterAdapter.ColorFilterViewHolder && "Bean Brothers" in AppStart.screenTexts(it.itemView) }
        }
        tapChip(result, "Bean Brothers") { shownProducts(result).toSet() == (BEAN_BROTHERS + OTHERS).toSet() }
        assertEquals((BEAN_BROTHERS + OTHERS).toSet(), shownProducts(result).toSet())
    }

    @Test
    fun theBrandChipsLineUpAfterTheGroupName() {
        val result = search("coffee")
        val chips = holders(result.requireView()).filterIsInstance<ColorFilterAdapter.ColorFilterViewHolder>().map { it.itemView }
        // Each chip's plain texts are joined; the chips must appear in exactly this order.
        assertEquals(listOf("Bean Brothers", "Cookwell", "Daily Basics"), chips.map { AppStart.plainTexts(it).joinToString() })
        // The "Brand" group name's box comes first, followed by the chips' boxes.
        val boxes = (listOf(AppStart.textView(result.requireView(), "Brand")!!) + chips).map(::box)
        assertTrue("the group name, then its chips side by side: $boxes",
            boxes.zipWithNext().all { (a, b) -> a.right <= b.left && a.centerY() in b.top until b.bottom })
        // Both left edges are window coordinates, so the group name and the Price entry compare
        // directly.
        assertEquals("the group name lines up with the filter bar below", box(AppStart.textView(result.requireView(), "Price")!!).left, boxes[0].left)
        assertTrue("a text chip hides its colour chip", chips.none { it.findViewById<View>(R.id.sdColorChip).isShown })
    }

    /**
     * Uses window coordinates from getLocationInWindow, so views under different parents can be
     * compared.
     */
    private fun box(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun search(query: String): SearchResultFragment {
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val field = activity.findViewById<EditText>(R.id.etSearchQuery)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Looks only at the direct children of the last top-level fragment. It waits for the full
        // product list and for at least one chip holder.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().any { it.view != null && shownProducts(it).containsAll(BEAN_BROTHERS + OTHERS) && holders(it.requireView()).any { h -> h is ColorFilterAdapter.ColorFilterViewHolder } } }
        // single() requires exactly one search result fragment there.
        return activity.supportFragmentManager.fragments.last().childFragmentManager.fragments
            .filterIsInstance<SearchResultFragment>().single()
    }

    /** Taps the [name] chip and runs the app until the result is [filtered] as the tap asks. */
    private fun tapChip(result: SearchResultFragment, name: String, filtered: () -> Boolean) {
        val chip = holders(result.requireView()).filterIsInstance<ColorFilterAdapter.ColorFilterViewHolder>()
            .singleOrNull { name in AppStart.screenTexts(it.itemView) }
        assertTrue("no '$name' chip shown", chip != null)
        chip!!.itemView.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20), filtered)
    }

    private fun shownProducts(result: SearchResultFragment): List<String> {
        val texts = AppStart.screenTexts(result.requireView())
        // Names are kept in BEAN_BROTHERS-then-OTHERS order; a product counts when some text ends
        // with its name.
        return (BEAN_BROTHERS + OTHERS).filter { name -> texts.any { it.endsWith(name) } }
    }

    /**
     * Recurses through the tree. A RecyclerView first adds the holders of its attached children,
     * then every child is searched the same way, and views that are not groups add nothing.
     */
    private fun holders(view: View): List<RecyclerView.ViewHolder> {
        if (view !is ViewGroup) return emptyList()
        // Only children currently attached to the list (childCount) count, so holders scrolled out
        // of view are not returned.
        val own = (view as? RecyclerView)?.let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }.orEmpty()
        return own + (0 until view.childCount).flatMap { holders(view.getChildAt(it)) }
    }

    private companion object {
        /**
         * BEAN_BROTHERS is the three products of the "Bean Brothers" brand; with OTHERS it makes
         * the full five-product result.
         */
        val BEAN_BROTHERS = listOf("Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Earl Grey Tea 50 bags")
        val OTHERS = listOf("Drip Coffee Set 20 packs", "Pour-over Coffee Kettle")
    }
}
