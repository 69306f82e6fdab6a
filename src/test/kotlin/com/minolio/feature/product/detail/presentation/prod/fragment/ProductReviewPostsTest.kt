/*
 * Checks the written reviews of one item, both on the item page and in the review list. rows does
 * every lookup: it scrolls the list from the top one position at a time, keeps each laid-out
 * holder that passes kind in the order first seen, and stops once it has wanted of them. shown
 * finds the first fragment of a type in the activity, and list picks the view's list with the most
 * items. helpfulButton opens the review list from the summary when it is not already showing, then
 * finds one review's helpful button. Each test starts the app itself, since there is no @Before.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.product.detail.presentation.common.review.cmm.view.HelpfulButton
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.ProdStickyConstants
import unnamed.ReviewViewHolder2
import unnamed.ReviewViewHolder5

/**
 * The reviews of an item that has some written (the cold brew): the item page lists them under its review summary,
 * and the full review list, opened from the summary, shows each with its text. A member's tap on a review's helpful button
 * (after signing in, which the first tap asks for) stays: the list opened again shows the review helpful to the member, counted.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProductReviewPostsTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Each test sets this itself before any helper reads it.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun writtenReviewsShowOnThePageAndInTheList() {
        activity = AppStart.startFromLauncher()
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=1000000000006", HashMap()))
        // The wait runs in two stages: first the item's name, then every review text among the
        // page's review rows, so the rows are searched only after the page shows its name.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<ProdDetailFragment>()?.view?.let { "Cold Brew Coffee 500ml x 6" in AppStart.texts(it) } == true }
        // ReviewViewHolder4 is matched by its simple class name, not by type.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<ProdDetailFragment>()?.view?.let { v -> rows(list(v)) { it.javaClass.simpleName == "ReviewViewHolder4" }.flatMap { AppStart.texts(it.itemView) }.let { onPage -> REVIEWS.all { r -> onPage.any { it.contains(r) } } } } == true }
        val detail = checkNotNull(shown<ProdDetailFragment>()) { "the item page is not shown" }

        // Each entry in REVIEWS needs only to be contained in some text, so longer review texts
        // still match.
        val onPage = rows(list(detail.requireView())) { it.javaClass.simpleName == "ReviewViewHolder4" }.flatMap { AppStart.texts(it.itemView) }
        assertTrue("reviews on the page: $onPage", REVIEWS.all { r -> onPage.any { it.contains(r) } })

        // With wanted set to 1, the scroll stops at the first ReviewViewHolder2, the summary row
        // whose tap opens the list.
        rows(list(detail.requireView()), 1) { it is ReviewViewHolder2 }.first().itemView.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<ProdReviewCollectionFragment>()?.view != null }
        // This is the same all-reviews check as on the page, run against the ReviewViewHolder5
        // rows of the list.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<ProdReviewCollectionFragment>()?.view?.let { v -> rows(list(v)) { it is ReviewViewHolder5 }.flatMap { AppStart.texts(it.itemView) }.let { inList -> REVIEWS.all { r -> inList.any { it.contains(r) } } } } == true }
        val reviewList = checkNotNull(shown<ProdReviewCollectionFragment>()) { "the review list is not shown" }
        val inList = rows(list(reviewList.requireView())) { it is ReviewViewHolder5 }.flatMap { AppStart.texts(it.itemView) }
        assertTrue("reviews in the list: $inList", REVIEWS.all { r -> inList.any { it.contains(r) } })
    }

    @Test
    fun helpfulVoteStaysWithTheReview() {
        activity = AppStart.startFromLauncher()
        val detail = ItemPage.open(activity, "1000000000006", ProdStickyConstants.TYPE_REVIEW_BASIC_INFO)
        val helpful = { helpfulButton(detail, REVIEWS[0]) }
        // The first tap goes through ItemPage.logInAfter, since it asks for sign-in; the next tap
        // is the signed-in member's vote.
        ItemPage.logInAfter(activity) { helpful().performClick() }
        helpful().performClick()
        // The wait lasts until AppStart.callOn reports false for the helpful path, or ten seconds
        // pass.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { !AppStart.callOn("/review/postngLibu") }
        assertTrue("the tap does not select the helpful button", helpful().isSelected)
        // onBackPressed is deprecated, hence the suppression; it should close the review list.
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Once the list is closed, the next helpful() call reopens it, so the check below reads
        // the vote from a freshly opened list.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { shown<ProdReviewCollectionFragment>() == null }
        val again = helpful()
        // A count of 1 means only this member's vote is counted for the review.
        assertTrue("the list opened again does not show the review helpful to the member: ${again.isSelected}, ${again.count}", again.isSelected && again.count == 1)
    }

    /** Opens the review list from the item page's summary; answers the helpful button of the review whose text starts with [review]. */
    private fun helpfulButton(detail: ProdDetailFragment, review: String): HelpfulButton {
        // The list is opened only when none is showing, so calls made while it is open reuse it.
        if (shown<ProdReviewCollectionFragment>() == null) {
            rows(list(detail.requireView()), 1) { it is ReviewViewHolder2 }.first().itemView.performClick()
        }
        // The wait and the lookup use the same test; single below then fails if more than one row
        // matches.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<ProdReviewCollectionFragment>()?.view?.let { v -> rows(list(v), 1) { it is ReviewViewHolder5 && AppStart.texts(it.itemView).any { t -> t.contains(review) } }.isNotEmpty() } == true }
        val row = rows(list(checkNotNull(shown<ProdReviewCollectionFragment>()) { "the review list is not shown" }.requireView()), 1) {
            it is ReviewViewHolder5 && AppStart.texts(it.itemView).any { t -> t.contains(review) }
        }.single()
        // also asserts that the button is shown before returning it.
        return row.itemView.findViewById<HelpfulButton>(R.id.btnHelpful).also { assertTrue("the review has no helpful button", it.isShown) }
    }

    /** Scrolls the list from the top, row by row, and gathers the laid-out rows that are [kind], until it has [wanted]. */
    private fun rows(list: RecyclerView, wanted: Int = REVIEWS.size, kind: (RecyclerView.ViewHolder) -> Boolean): List<RecyclerView.ViewHolder> {
        // A linked set keeps each holder once, in first-seen order, even when a row stays laid out
        // across several scroll steps.
        val found = linkedSetOf<RecyclerView.ViewHolder>()
        // A list without an adapter gives zero positions and an empty result.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filter(kind).forEach { found += it }
            // With the default wanted of 2 (REVIEWS.size), scrolling stops as soon as two matching
            // holders are found.
            if (found.size >= wanted) break
        }
        return found.toList()
    }

    /**
     * reified lets filterIsInstance check T at run time; the result is null when no fragment of
     * that type is present.
     */
    private inline fun <reified T> shown(): T? = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * maxBy throws when the view holds no lists, unlike the null-returning lookups in the other
     * tests.
     */
    private fun list(view: View): RecyclerView = AppStart.lists(view).maxBy { it.adapter?.itemCount ?: 0 }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        /**
         * Each entry is text that a review contains; REVIEWS[0] picks the review that gets the
         * helpful vote.
         */
        val REVIEWS = listOf("Smooth and not bitter at all.", "Good value for six bottles")
    }
}
