/*
 * Both tests open the cold brew's page at its review extra info section and reach the media review
 * row through mediaRow. That helper scrolls the page's largest list one position at a time and
 * returns the first attached ReviewMediaThumbnailHolder. The first test checks the row's
 * thumbnails, then taps its more count and waits for the media list in the detail's child fragment
 * manager. It then measures that list's content, title bar and first cell against the screen. The
 * second test taps the first thumbnail, waits for a shown rating in the review full screen, and
 * compares on-screen positions of its media, rating, body and scroll.
 */
package com.minolio.feature.product.detail.presentation.common.review.media

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.common.review.fullscreen.ReviewFullScreenFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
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
import unnamed.ProdStickyConstants
import unnamed.ReviewMediaThumbnailHolder

/**
 * The item's photo and video reviews (the cold brew has one review with photos, one with a video): the item page's media
 * review row shows a thumbnail for each, and its more button opens the media list, which covers the page with its title
 * bar across the top; the images fill the row's thumbnails and the list's square cells. A thumbnail opens the review's
 * full screen, whose rating shows below the review's square media, on the page, with the review's text in the page's scroll.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ReviewMediaListTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun mediaListCoversTheItemPage() {
        val activity: FragmentActivity = AppStart.startFromLauncher()
        val detail = ItemPage.open(activity, "1000000000006", ProdStickyConstants.TYPE_REVIEW_EXTRA_INFO)
        val row = mediaRow(detail)
        val thumbnails = row.itemView.findViewById<RecyclerView>(R.id.rvThumbnail)
        // Two thumbnails: one for the review with photos and one for the review with a video.
        assertEquals("thumbnails in the media review row", 2, thumbnails.adapter?.itemCount)
        val thumbnail = thumbnails.getChildAt(0)
        // Only widths are compared here: the image must span its thumbnail cell exactly.
        assertTrue("image ${thumbnail.findViewById<View>(R.id.sdMedia).width} wide in a ${thumbnail.width} wide thumbnail", thumbnail.findViewById<View>(R.id.sdMedia).width == thumbnail.width)
        row.itemView.findViewById<View>(R.id.tvMoreCnt).performClick()
        // The wait ends on the list's first cell rather than on the fragment alone, so the
        // measurements below see a laid-out list; singleOrNull is null while there is no list
        // fragment, or more than one.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.fragments(detail.childFragmentManager).filterIsInstance<ReviewMediaListFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rvMedia)?.getChildAt(0) != null }
        val media = checkNotNull(AppStart.fragments(detail.childFragmentManager).filterIsInstance<ReviewMediaListFragment>().singleOrNull()) { "the media list is not shown" }
        val screen = media.requireView()
        // The swipe-back layout's first child holds the list's content; its height matching the
        // fragment's root shows that it covers the whole page.
        val content = media.swipeContainer.swipeBackLayout.getChildAt(0)
        val bar = screen.findViewById<View>(R.id.vTitleBar)
        assertTrue("content ${content.height} high in a ${screen.height} high screen", content.height == screen.height)
        assertTrue("title bar ${bar.width} wide on a ${screen.width} wide screen", bar.width == screen.width)
        val cell = screen.findViewById<RecyclerView>(R.id.rvMedia).getChildAt(0)
        val image = cell.findViewById<View>(R.id.sdImage)
        // Cells must be square and filled: the image's width matches the cell's, and its height
        // matches its width.
        assertTrue("image ${image.width}x${image.height} in a ${cell.width} wide cell", image.width == cell.width && image.height == image.width)
    }

    @Test
    fun thumbnailOpensTheReviewFullScreen() {
        val activity: FragmentActivity = AppStart.startFromLauncher()
        val row = mediaRow(ItemPage.open(activity, "1000000000006", ProdStickyConstants.TYPE_REVIEW_EXTRA_INFO))
        row.itemView.findViewById<RecyclerView>(R.id.rvThumbnail).getChildAt(0).performClick()
        // The wait ends only once the rating view is shown, and the 500 ms idle that follows lets
        // the layout settle before positions are read.
        val screen = checkNotNull(AppStart.waitFor<ReviewFullScreenFragment>(activity) { it.view?.findViewById<View>(R.id.rbRate)?.isShown == true }) { "the review full screen is not shown" }.requireView()
        AppStart.idle(Duration.ofMillis(500))
        val (media, rate, body, scroll) = listOf(R.id.vpPager, R.id.rbRate, R.id.tvBody, R.id.svContainer).map { screen.findViewById<View>(it) }
        // Three conditions: the media is square, the media ends at or above the rating's top, and
        // the rating ends within the page's bottom.
        assertTrue("media ${media.width}x${media.height} at ${top(media)}, rating at ${top(rate)}..${top(rate) + rate.height}, page ends ${top(screen) + screen.height}",
            media.height == media.width && top(media) + media.height <= top(rate) && top(rate) + rate.height <= top(screen) + screen.height)
        // The body must be a descendant of svContainer, so the review's text scrolls with the
        // page.
        assertTrue("the review's text does not scroll in the page", body in AppStart.descendants(scroll))
    }

    /**
     * The y value from getLocationOnScreen, so views in different parents can be compared.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** Scrolls the item page's list, row by row, to its media review row. */
    private fun mediaRow(detail: ProdDetailFragment): ReviewMediaThumbnailHolder {
        // Picks the list with the most items; maxBy throws if the page has no list at all.
        val list = AppStart.lists(detail.requireView()).maxBy { it.adapter?.itemCount ?: 0 }
        // Each position is scrolled to and given 50 ms before the attached holders are checked;
        // the first match is returned, and after the last position the error is thrown.
        return (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewMediaThumbnailHolder>().firstOrNull()
        } ?: error("the media review row is not shown")
    }
}
