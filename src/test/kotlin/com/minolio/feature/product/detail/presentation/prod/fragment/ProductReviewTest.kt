/*
 * Checks the item page's review summary row and the full review list it opens. reviewSummary
 * scrolls the page's longest list position by position until a ReviewViewHolder2 is laid out and
 * returns it, or returns null if no such row appears. The first test checks the summary's score,
 * count, stars and their layout, then taps it and waits for a single ProdReviewCollectionFragment
 * showing the same score. The second test opens another item's list, picks Grey in the option
 * filter popup and waits until only Grey's review remains.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import android.widget.ListView
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.product.detail.presentation.common.review.collection.ReviewCollectionFilterOptionFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.ProdStickyConstants
import unnamed.ReviewViewHolder2

/**
 * The product detail's review summary: the item's average score and review count from the
 * stand-in's review answer, on one line with its stars; a tap on it opens the item's full review list with the same score,
 * whose option filter lists the options reviewed and shows one option's reviews.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProductReviewTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * This is set in startApp before each test; reviewSummary's callers and the waits read it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun reviewSummaryOpensTheReviewList() {
        val summary = reviewSummary(ItemPage.open(activity, "1000000000001", ProdStickyConstants.TYPE_REVIEW_BASIC_INFO))
        assertTrue("no review summary shown", summary != null)
        val texts = AppStart.texts(summary!!.itemView)
        // The score must be a whole text, while the count may sit inside a longer one.
        assertTrue("summary: $texts", "4.8" in texts && texts.any { it.contains("211") })
        // isIndicator true means the RatingBar takes no touch input, so a tap cannot change the
        // stars.
        assertTrue("the summary's stars change on a tap", summary.itemView.findViewById<RatingBar>(R.id.rbRate).isIndicator)
        val (stars, score, count) = listOf(R.id.rbRate, R.id.tvRate, R.id.tvReviewCnt).map { summary.itemView.findViewById<View>(it) }
        // One line means the score and the count each start above the stars' bottom; left to right
        // means each view ends at or before the next one starts.
        assertTrue("stars, score and count at ${listOf(stars, score, count).map { it.top }}", score.top < stars.bottom && count.top < stars.bottom && stars.right <= score.left && score.right <= count.left)

        summary.itemView.performClick()
        // singleOrNull gives null when two lists show, so a double open keeps the wait going until
        // it times out.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdReviewCollectionFragment>().singleOrNull()?.view?.let { it.isShown && "4.8" in AppStart.texts(it) } == true }
        val list = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdReviewCollectionFragment>().singleOrNull()
        assertTrue("the review list is not shown", list?.view?.isShown == true)
        val listTexts = AppStart.texts(list!!.requireView())
        assertTrue("review list: $listTexts", "4.8" in listTexts)
        val bar = list.requireView().findViewById<View>(R.id.vTitleBar)
        // The title bar's width must equal the list's width in pixels, so it spans the whole list.
        assertTrue("title bar ${bar.width} wide on a ${list.requireView().width} wide list", bar.width == list.requireView().width)
    }

    @Test
    fun reviewListOptionFilterListsTheReviewedOptionsAndShowsOnesReviews() {
        reviewSummary(ItemPage.open(activity, "1000000000019", ProdStickyConstants.TYPE_REVIEW_BASIC_INFO))!!.itemView.performClick()
        // The wait needs both the option filter shown and a review of another option listed, so
        // the list starts unfiltered.
        val list = AppStart.waitFor<ProdReviewCollectionFragment>(activity) {
            it.view?.findViewById<View>(R.id.tvOption)?.isShown == true && "Good heels, they last." in AppStart.texts(it.requireView())
        }?.requireView() ?: error("the review list shows no option filter or not all reviews")
        AppStart.click(list.findViewById(R.id.tvOption))
        val popup = AppStart.waitFor<ReviewCollectionFilterOptionFragment>(activity) { it.view?.let { view -> "Grey" in AppStart.texts(view) } == true }?.requireView()
        val texts = popup?.let { AppStart.texts(it) }
        // Grey must be present and Black absent, so the popup lists only the options that were
        // reviewed.
        assertTrue("option filter: $texts", texts != null && "Grey" in texts && "Black" !in texts)
        // single with isShown picks the one visible ListView in the popup; it throws if there is
        // none or more than one.
        val options = AppStart.descendants(popup!!).filterIsInstance<ListView>().single { it.isShown }
        // The child index whose texts include Grey is passed below as both the position and the id
        // to performItemClick.
        val grey = (0 until options.childCount).single { "Grey" in AppStart.texts(options.getChildAt(it)) }
        options.performItemClick(options.getChildAt(grey), grey, grey.toLong())
        // Grey only means Grey's review shows and the other option's review is gone.
        val greyOnly = { AppStart.texts(list).let { "Soft and the grey goes with everything." in it && "Good heels, they last." !in it } }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { greyOnly() }
        // tvOption being selected marks the filter as applied once the list holds only Grey's
        // review.
        assertTrue("reviews of Grey: ${AppStart.texts(list)}", greyOnly() && list.findViewById<View>(R.id.tvOption).isSelected)
    }

    /** Scrolls the detail's list down until the review summary row is laid out. */
    private fun reviewSummary(detail: ProdDetailFragment): ReviewViewHolder2? {
        // This returns null when the page has no list at all.
        val list = AppStart.lists(detail.requireView()).maxByOrNull { it.adapter?.itemCount ?: 0 } ?: return null
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            // The short idle lets the scroll lay out the new rows before the children are read.
            AppStart.idle(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<ReviewViewHolder2>().firstOrNull()?.let { return it }
        }
        // This is reached when no position lays out the summary row.
        return null
    }
}
