/*
 * Runs one search for "coffee" and checks the top two products before and after choosing "Highest
 * price" in the sort sheet. products reads product names off the result's texts by matching them
 * against BY_SALES. sheetChoice finds a sheet option by its label, and view looks ids up by
 * resource name. The order is fixed: search must return a result before btnSort can be read from
 * its view, and the sheet must be open before sheetChoice finds anything. settle bounds each wait
 * at 20 seconds, and the assertions after it re-check the awaited state.
 */
package com.minolio.feature.search.result.presentation.screen

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
 * The sort button of the search result (the SORT_VIEW_FILTER unit): it opens the sheet of the server's orders (with
 * its close icon, the options across the sheet); an order chosen there is sent with the filtering URL and the result
 * comes back in that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SearchSortTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun highestPriceFirstReordersTheResult() {
        activity = AppStart.startFromLauncher()
        val result = search("coffee")
        // The default order's first two are the Colombia beans and then the cold brew.
        assertEquals(BY_SALES.take(2), products(result).take(2))

        // btnSort is resolved by name at run time. If no view carries it, view throws at once
        // rather than returning null.
        val sort = view(result.requireView(), "btnSort")
        assertTrue("the sort button is not shown", sort.isShown)
        // Both vertical edges must lie within the parent's height, so a button pushed up (negative
        // top) or cut off at the bottom fails.
        assertTrue("the sort button sits within its row", sort.top >= 0 && sort.bottom <= (sort.parent as View).height)
        sort.performClick()
        settle { sheetChoice("Highest price") != null }
        // checkNotNull throws IllegalStateException with this message if the row is still missing
        // after the wait.
        val choice = checkNotNull(sheetChoice("Highest price")) { "the sort sheet shows no 'Highest price'" }
        // Climbs from the radio button to the first ancestor, the button itself included, that
        // contains btnClose, and treats that ancestor as the sheet.
        val sheet = generateSequence(choice) { it.parent as? View }.first { it.findViewById<View?>(R.id.btnClose) != null }
        // A close button laid out with zero width counts as showing no icon.
        assertTrue("the sheet's close button has no icon", view(sheet, "btnClose").width > 0)
        assertTrue("the options don't span the sheet", view(sheet, "rvList").width == sheet.width)
        choice.performClick()
        // Settles once the kettle, the highest-priced product, leads the list.
        settle { products(result).firstOrNull() == BY_PRICE_DOWN.first() }

        assertEquals(BY_PRICE_DOWN.take(2), products(result).take(2))
    }

    private fun search(query: String): SearchResultFragment {
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val field = activity.findViewById<EditText>(R.id.etSearchQuery)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { results().any { products(it).isNotEmpty() } }
        return results().single()
    }

    /** The radio button of the open sort sheet whose row shows [name]. */
    private fun sheetChoice(name: String): View? {
        // Returns null when no text view shows name or when the one found is hidden, so settle
        // keeps polling.
        val row = AppStart.textView(activity.window.decorView, name)?.takeIf { it.isShown } ?: return null
        // Climbs from the row's label through its ancestors. The label is not a ViewGroup and is
        // passed over. For each ancestor it looks for rbButton and returns the first such button
        // that has a click listener.
        return generateSequence(row as View) { it.parent as? View }.firstNotNullOfOrNull { v ->
            (v as? ViewGroup)?.let { view(it, "rbButton") }?.takeIf { it.hasOnClickListeners() }
        }
    }

    /**
     * getIdentifier maps the name to an id in the app's package. The declared non-null return
     * makes a missing view throw here.
     */
    private fun view(root: View, idName: String): View =
        root.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))

    private fun results(): List<SearchResultFragment> =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>()

    /** The product names the result shows, top down. */
    private fun products(result: SearchResultFragment): List<String> =
        result.view?.let { AppStart.plainTexts(it) }.orEmpty().mapNotNull { t -> BY_SALES.firstOrNull { t.endsWith(it) } }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private companion object {
        // The result's order before any sort. It is also the complete set of names products can
        // recognise, so a product missing here never appears in products.
        val BY_SALES = listOf("Colombia Single Origin Coffee Beans", "Cold Brew Coffee 500ml x 6", "Drip Coffee Set 20 packs",
            "Earl Grey Tea 50 bags", "Pour-over Coffee Kettle")
        // Only the first two places of the highest-price order are checked.
        val BY_PRICE_DOWN = listOf("Pour-over Coffee Kettle", "Colombia Single Origin Coffee Beans")
    }
}
