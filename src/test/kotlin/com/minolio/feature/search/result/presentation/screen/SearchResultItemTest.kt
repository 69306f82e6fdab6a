/*
 * Drives the app from the launcher through a search for "coffee", checks the drip set's unit in
 * the result, then taps it and waits for its item page. The test assigns activity first, and
 * search, results, nameOf and detailTexts all read it, so they work only after that. search
 * returns the one result fragment. nameOf finds the drip set's name view in it, and that view's
 * parent is the unit whose rate, price, stars, certification row and picture are checked.
 * detailTexts gathers the texts of the item detail fragments to confirm which page opened.
 */
package com.minolio.feature.search.result.presentation.screen

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A product of the search result shows its picture across the unit, its discount rate apart from its price, its
 * review stars (score and review count) and no empty certification mark row;
 * a tap on it opens that item's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class SearchResultItemTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Assigned at the start of the test; the helpers read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun aTapOnAProductOpensItsPage() {
        activity = AppStart.startFromLauncher()
        val name = nameOf(search("coffee"))
        assertTrue("no '$DRIP_SET' in the result", name != null)
        // The checks below look up their views only within this parent of the name, so each view
        // must belong to the same unit.
        val unit = name!!.parent as View
        val (rate, price) = listOf(R.id.tvDcRate, R.id.tvDisplayPrice).map { unit.findViewById<View>(it) }
        // The rate must end strictly left of where the price begins; touching edges (rate.right ==
        // price.left) also fail.
        assertTrue("the discount rate runs into the price", rate.isShown && rate.right < price.left)
        assertTrue("the unit shows an empty certification mark row", !unit.findViewById<View>(R.id.lcCertifyMark).isShown)
        val stars = unit.findViewById<TextView>(R.id.pvStar)
        // The exact text is the score, 4.2, and the review count in brackets, 41.
        assertTrue("the unit's review stars: '${stars.text}'", stars.isShown && stars.text.toString() == "★ 4.2 (41)")
        val image = unit.findViewById<View>(R.id.imageThumbnail)
        assertTrue("the unit's picture is ${image.width}x${image.height}", image.isShown && image.width == unit.width && image.height > 0)
        // Starts at the name view itself and climbs its ancestors to the first one with a click
        // listener. first throws NoSuchElementException if none has a listener.
        generateSequence(name as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // The wait's outcome is not relied on; the next line asserts the same condition, so a
        // timeout fails with the page's texts in the message.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { DRIP_SET in detailTexts() }
        assertTrue("item page: ${detailTexts()}", DRIP_SET in detailTexts())
    }

    private fun detailTexts(): List<String> = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>()
        .mapNotNull { it.view }.flatMap { AppStart.texts(it) }

    /**
     * Opens the search home by tapping the query bar, waits for its query field to be enabled,
     * then submits query through the IME search action. single() throws if there are zero result
     * fragments or more than one.
     */
    private fun search(query: String): SearchResultFragment {
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val field = activity.findViewById<EditText>(R.id.etSearchQuery)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { results().any { nameOf(it) != null } }
        return results().single()
    }

    private fun results() = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>()

    /** The shown text view of the result whose text, without the zero-width spaces of product names, ends with the drip set's name. */
    private fun nameOf(result: SearchResultFragment): TextView? =
        result.view?.let { AppStart.descendants(it) }.orEmpty().filterIsInstance<TextView>()
        .firstOrNull { it.isShown && it.text.toString().replace("\u200B", "").trim().endsWith(DRIP_SET) }

    private companion object {
        const val DRIP_SET = "Drip Coffee Set 20 packs"
    }
}
