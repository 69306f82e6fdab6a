/*
 * Searches for "coffee" from the launcher before each test, then presses a result row's cart
 * button and checks either the server's cart lines or the item page that opens. The steps in
 * @Before depend on each other: the search home's field must be enabled before the query is typed,
 * and the result must already list the tea row before the result fragment is stored. Rows are
 * found by their shown text: row climbs from a matching TextView to the view directly under the
 * RecyclerView, and cartButton takes that row's cart button and checks it is shown. Results and
 * item pages are read again from the fragment manager at each call.
 */
package com.minolio.feature.product.unit

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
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
 * The cart button of a product in a list (here the search result for "coffee"): an item of one option goes straight
 * into the server's cart; an item with options to choose (goItemDetailYnNew) opens its item page instead and puts
 * nothing in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class ProductUnitCartTest {

    /**
     * Serves the search, the cart and the item page requests for each test.
     */
    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    private lateinit var result: SearchResultFragment

    @Before
    fun searchCoffee() {
        activity = AppStart.startFromLauncher()
        // Tapping the search bar opens the search home with its own query field.
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        // Waits up to thirty seconds for the search home's field to be enabled, since typing into
        // it earlier can be lost.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val field = activity.findViewById<EditText>(R.id.etSearchQuery)
        field.setText("coffee")
        // Sends the search action as the keyboard's search key would, which runs the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits until some result fragment lists the tea row.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { results().any { row(it, TEA) != null } }
        // single() fails if more than one result fragment is attached.
        result = results().single()
    }

    @Test
    fun anItemOfOneOptionGoesIntoTheCart() {
        // The cart lines hold JSON, so the item is matched by its quoted itemId pair; the tea must
        // be absent before the press.
        assertTrue("cart: ${AppStart.cartLines()}", "\"itemId\":\"$TEA_ID\"" !in AppStart.cartLines())
        cartButton(TEA).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "\"itemId\":\"$TEA_ID\"" in AppStart.cartLines() }
        assertTrue("cart: ${AppStart.cartLines()}", "\"itemId\":\"$TEA_ID\"" in AppStart.cartLines())
    }

    @Test
    fun anItemWithOptionsOpensItsPageInstead() {
        val before = AppStart.cartLines()
        cartButton(DRIP_SET).performClick()
        // Waits until an item page's texts include the drip set's name.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { DRIP_SET in detailTexts() }
        assertTrue("item page: ${detailTexts()}", DRIP_SET in detailTexts())
        // The cart lines must equal the snapshot taken before the press, so nothing was added.
        assertEquals(before, AppStart.cartLines())
    }

    private fun cartButton(name: String): View {
        // checkNotNull throws IllegalStateException with this message when the row is missing.
        val row = checkNotNull(row(result, name)) { "no '$name' in the result" }
        return row.findViewById<View>(R.id.btnCart).also { assertTrue("the cart button of '$name' is not shown", it.isShown) }
    }

    /** The result's row whose shown text, without the zero-width spaces of product names, ends with [name]. */
    private fun row(result: SearchResultFragment, name: String): View? =
        result.view?.let { AppStart.descendants(it) }.orEmpty().filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString().replace("\u200B", "").trim().endsWith(name) }
            ?.let { text -> generateSequence(text as View) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }

    /**
     * Re-reads the attached fragments at each call instead of keeping a list.
     */
    private fun results() = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>()

    /**
     * Fragments with no view yet are skipped by mapNotNull.
     */
    private fun detailTexts(): List<String> = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>()
        .mapNotNull { it.view }.flatMap { AppStart.texts(it) }

    private companion object {
        /**
         * Names and id must match the server's search answer, where the tea has one option and the
         * drip set has options to choose.
         */
        const val TEA = "Earl Grey Tea 50 bags"
        const val TEA_ID = "1000000000007"
        const val DRIP_SET = "Drip Coffee Set 20 packs"
    }
}
