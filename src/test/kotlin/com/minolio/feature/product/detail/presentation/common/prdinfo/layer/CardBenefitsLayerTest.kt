/*
 * Drives the item page from a launcher start to its card benefits link, then checks the layer that
 * the link opens. The item is opened by calling the native link handler directly, and the item
 * fragment's view is polled until scrollToLink finds a shown text ending in "See all". After
 * checking that the link sits below its "Card benefits" title, the test fires the link's only
 * ClickableLinkSpan. It then polls layerRows until the layer's list has rows and compares them in
 * order, each row as a set of texts.
 */
package com.minolio.feature.product.detail.presentation.common.prdinfo.layer

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import java.time.Duration
import kr.co.minolio.AppStart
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
import unnamed.ClickableLinkSpan

/**
 * The card benefits of the item page (itemInfo.cardInfoList): its "See all" link (urlType "40") opens the card
 * layer, which lists a card per offer of the link's layer info and, below them, its footer text alone.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class CardBenefitsLayerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun seeAllOpensTheCardsWithTheFooterBelow() {
        val activity = AppStart.startFromLauncher()
        // The handler's Boolean result is asserted, so a false return stops the test here instead
        // of running out the 20-second wait below.
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=1000000000005", HashMap()))
        // A var written by the lambda, so the last TextView found outlives the wait; it stays null
        // if no item fragment has a view or no row shows the link.
        var link: TextView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            link = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
                ?.view?.let { scrollToLink(it) }
            link != null
        }
        val tv = checkNotNull(link) { "the card benefits link is not shown" }
        val title = checkNotNull(AppStart.textView(tv.rootView, "Card benefits"))
        // Screen coordinates are used because the title and the link may sit in different parents;
        // a title bottom equal to the link's top still passes.
        assertTrue("the link overlaps its title", bottomOnScreen(title) <= topOnScreen(tv))
        (tv.text as Spanned).getSpans(0, tv.text.length, ClickableLinkSpan::class.java).single().onClick(tv)

        // Starts empty, so a layer that never shows leaves an empty list for the assertion below
        // to report.
        var rows = emptyList<List<String>>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            rows = layerRows(activity)
            rows.isNotEmpty()
        }
        // Rows keep their order, but texts within a row don't: the two card rows may list their
        // name and offer either way round.
        assertEquals(
            listOf(setOf("Minolio Card", "5% off at checkout"), setOf("Blue Card", "3 months interest-free"), setOf(FOOTER)),
            rows.map { it.toSet() }
        )
        // A set would accept the footer text twice in its row; comparing the list demands it
        // exactly once.
        assertEquals(listOf(FOOTER), rows.last())
    }

    /** The texts of each row of the card layer's list, once it shows. */
    private fun layerRows(activity: FragmentActivity): List<List<String>> {
        // Only a layer fragment that has a view counts; an empty result keeps the poll above
        // going.
        val layer = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CardMoreLayerFragment>()
            .firstOrNull { it.view != null } ?: return emptyList()
        val list = AppStart.lists(layer.requireView()).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } ?: return emptyList()
        // Only attached children are read, so rows laid out off screen are not included.
        return (0 until list.childCount).map { AppStart.texts(list.getChildAt(it)) }
    }

    /** Scrolls the item page's list row by row until a text with the card benefits link shows. */
    private fun scrollToLink(root: View): TextView? {
        // The filter needs itemCount > 0, so the adapter is non-null at the !! below.
        val list = AppStart.lists(root).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } ?: return null
        // Each pass looks for the link before scrolling, so a link already on screen is found at
        // once; the 100 ms idle lets the list lay out. With 3 items: check, scroll to 0, check,
        // scroll to 1, check, scroll to 2, then the final check below.
        for (position in 0 until list.adapter!!.itemCount) {
            linkText(root)?.let { return it }
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(100))
        }
        return linkText(root)
    }

    private fun topOnScreen(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun bottomOnScreen(view: View): Int = topOnScreen(view) + view.height

    /**
     * A depth-first search in child order that returns the first shown TextView whose text ends
     * with "See all".
     */
    private fun linkText(view: View): TextView? = when {
        view is TextView && view.isShown && view.text.endsWith("See all") -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { linkText(view.getChildAt(it)) }
        else -> null
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val FOOTER = "Benefits follow each card company's terms."
    }
}
