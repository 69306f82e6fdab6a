package com.minolio.feature.template

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import java.time.Duration
import kr.co.minolio.AppStart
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
import unnamed.VideoAdViewHolder

/**
 * The video banner unit of the mall main's home (VIDEO_BANNER): it shows the banner's video over its cover with
 * the banner's titles, and a tap opens the banner's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class HomeVideoBannerTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun videoBannerShowsItsVideoAndATapOpensItsLink() {
        activity = AppStart.startAtMallMain()
        val banner = videoBanner()
        assertEquals("$BASE/video/banner-brew.mp4", banner.binding.avvVideo.videoData?.videoUrl)
        val video = banner.binding.avvVideo
        val cover = video.thumbnailImageView
        assertEquals("the cover's size", "${video.width}x${video.height}", "${cover.width}x${cover.height}")
        val texts = AppStart.texts(banner.itemView)
        assertTrue("texts: $texts", "Brewing Pour-over" in texts && "Two minutes with the kettle" in texts)
        assertTrue("the titles keep a margin from the banner's left edge", banner.binding.tvMainTitle.left > 0 && banner.binding.tvSubTitle.left > 0)
        // The titles lie in the text block under the video, which (not right-aligned) ends at the right guideline.
        with(banner.binding) {
            assertTrue("block ${clContent.height}, video ends ${avvVideo.right} at guide ${glRight.left} of ${root.width}",
                tvMainTitle.parent === clContent && clContent.height > 0 && avvVideo.right == glRight.left && glRight.left < root.width)
        }

        banner.itemView.performClick()
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            detail?.view?.let { "Pour-over Coffee Kettle" in AppStart.texts(it) } == true
        }
        assertTrue("the item page is not shown", detail?.view?.let { "Pour-over Coffee Kettle" in AppStart.texts(it) } == true)
    }

    /** Scrolls the home list down to the video banner, as a user does. */
    private fun videoBanner(): VideoAdViewHolder {
        var found: VideoAdViewHolder? = null
        var fromEnd = 0
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            val lists = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
            // The unit is near the end of the home, over the footer: scroll up from the end a row at a time,
            // again from the end once at the top (the list fills as the answers come).
            fromEnd++
            lists.forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1 - (fromEnd - 1) % it) } }
            found = lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
                .filterIsInstance<VideoAdViewHolder>().firstOrNull { it.itemView.isShown }
            found != null
        }
        return checkNotNull(found) { "no video banner shown" }
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
