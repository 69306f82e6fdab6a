/*
 * Checks the review events row of one item page. eventRows opens that item with ItemPage.open and
 * TYPE_REVIEW_EVENTS, then scrolls the page's longest list until an EventListHolder row is laid
 * out. It returns the view holders laid out inside that row's own RecyclerView. One test expects
 * exactly one ReviewEventViewHolder2, checks its texts, and checks that tapping its title loads
 * the info URL in a ProductWebLayerFragment's web view. The other expects one
 * ReviewEventViewHolder and checks that its image opens the event page URL.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.ProductWebLayerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.EventListHolder
import unnamed.ProdStickyConstants
import unnamed.ReviewEventViewHolder
import unnamed.ReviewEventViewHolder2

/**
 * The review events row of an item the stand-in holds review events for (the frying pan): the premium event with its
 * title, reward and entry limit, whose title opens the event's info layer, and the event banner, which opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProductReviewEventsTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * This is set in startApp before each test and used by eventRows and the waits.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun premiumEventShowsAndItsTitleOpensTheInfoLayer() {
        // single fails if the row holds no premium event holder or more than one.
        val premium = eventRows().filterIsInstance<ReviewEventViewHolder2>().single()
        val texts = AppStart.texts(premium.itemView)
        assertTrue("event: $texts", listOf("Photo Review Premium Event", "5,000 points", "First 100 reviewers").all { it in texts })

        AppStart.click(AppStart.textView(premium.itemView, "Photo Review Premium Event"))
        val layer = AppStart.waitFor<ProductWebLayerFragment>(activity)
        // shadowOf reads the last URL Robolectric recorded for the web view; any null along the
        // chain gives a null url, and the assert prints it.
        val url = layer?.view?.let(AppStart::webView)?.let { shadowOf(it).lastLoadedUrl }
        assertTrue("info layer url: $url", url?.endsWith("/event/review/premiumInfo.ssg") == true)
    }

    @Test
    fun eventBannerOpensTheEventPage() {
        val banner = eventRows().filterIsInstance<ReviewEventViewHolder>().single()
        val image = AppStart.descendants(banner.itemView).first { it.contentDescription == "Review Writers Week" }
        // The !is TextView check makes sure the matched view is the banner image, not a text with
        // the same description.
        assertTrue("the banner is not shown", image.isShown && image !is TextView)

        image.performClick()
        val url = AppStart.openedUrl(activity)
        assertTrue("web view url: $url", url?.contains("/event/eventDetail.ssg?nevntId=EV15") == true)
    }

    /** Opens the frying pan's page and scrolls its list until the review events row is laid out; answers the row's events. */
    private fun eventRows(): List<RecyclerView.ViewHolder> {
        val detail = ItemPage.open(activity, "1000000000009", ProdStickyConstants.TYPE_REVIEW_EVENTS)
        // The list with the most adapter items is taken as the page's list; maxBy throws if the
        // view holds no lists.
        val list = AppStart.lists(detail.requireView()).maxBy { it.adapter?.itemCount ?: 0 }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            // The short idle lets the scroll lay out new rows before the children are read.
            AppStart.idle(Duration.ofMillis(50))
            val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<EventListHolder>().firstOrNull()
            if (row != null) {
                // The row's itemView is cast to RecyclerView, and only the event holders laid out
                // at this moment are returned.
                val events = row.itemView as RecyclerView
                return (0 until events.childCount).map { events.getChildViewHolder(events.getChildAt(it)) }
            }
        }
        // This is reached only when no scroll position lays out the events row.
        error("the review events row is not shown")
    }
}
