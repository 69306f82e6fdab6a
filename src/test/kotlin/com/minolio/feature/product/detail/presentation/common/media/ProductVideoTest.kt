package com.minolio.feature.product.detail.presentation.common.media

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.video.view.AutoVideoView
import com.video.view.SsgPlayerView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkInfo
import unnamed.Alignment
import unnamed.MediaViewHolder

/**
 * The video of an item (the item's vodDataFile): its cover leads the item page's media pager, and a tap opens the
 * full-screen viewer, whose first page is the video. On Wi-Fi the video starts by itself (the first time with the
 * autoplay notice); on mobile data, under the default Wi-Fi-only setting, it waits with its cover.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProductVideoTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun onWifiTheViewerPlaysTheItemVideo() {
        onWifi()
        val video = openTheVideo()
        assertEquals(VIDEO, video.videoData?.videoUrl)
        assertEquals(VIDEO, video.findViewById<SsgPlayerView>(R.id.textureVideo).getCurrentUrl())
        val notice = AppStart.showingDialog()?.window?.decorView ?: error("no autoplay notice")
        assertTrue(AppStart.texts(notice).toString(), activity.getString(R.string.auto_play_popup) in AppStart.texts(notice))
    }

    @Test
    fun onMobileDataTheVideoWaitsWithItsCover() {
        val video = openTheVideo()
        assertEquals(VIDEO, video.videoData?.videoUrl)
        assertNotEquals("the video started", VIDEO, video.findViewById<SsgPlayerView>(R.id.textureVideo).getCurrentUrl())
        assertEquals(View.VISIBLE, video.thumbnailImageView.visibility)
    }

    @Test
    fun buttonsMovedToAnotherCornerArePinnedToThatCornerOnly() {
        val video = openTheVideo()
        video.updateBtnView(Alignment.LEFT_TOP, null, null, null, null, false)
        video.updateBtnView(Alignment.RIGHT_BOTTOM, null, null, null, null, false)
        val params = AppStart.descendants(video).filterIsInstance<AutoVideoView.ControllerView>().first().layoutParams as ConstraintLayout.LayoutParams
        assertEquals(listOf(UNSET, UNSET, PARENT_ID, PARENT_ID), listOf(params.leftToLeft, params.topToTop, params.rightToRight, params.bottomToBottom))
    }

    /** The system's part: the device is on Wi-Fi (Robolectric's default network is mobile data). */
    private fun onWifi() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    /** Opens the item with a video and taps the first page of its media pager (the video's cover). */
    private fun openTheVideo(): AutoVideoView {
        activity = AppStart.startAtMallMain()
        val detail = ItemPage.openItem(activity, "1000000000012") { "Pour-over Coffee Kettle" in AppStart.texts(it) }
        val media = checkNotNull(detail.view?.let(::mediaRow)) { "the item's media is not shown" }
        AppStart.descendants(media.itemView).filterIsInstance<SimpleDraweeView>().first { it.isShown && it.hasOnClickListeners() }.performClick()
        var video: AutoVideoView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            video = viewer()?.view?.let(AppStart::descendants)?.filterIsInstance<AutoVideoView>()?.firstOrNull { it.isShown }
            video != null
        }
        // The viewer's focus check starts the video (or not) on the main looper: a second of its clock, however slow the machine.
        AppStart.idle(Duration.ofSeconds(1))
        return checkNotNull(video) { "the viewer shows no video" }
    }

    private fun viewer(): PDMediaFullScreenFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<PDMediaFullScreenFragment>().firstOrNull()

    private fun mediaRow(view: View): MediaViewHolder? =
        AppStart.descendants(view).filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<MediaViewHolder>().firstOrNull()

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val VIDEO = "$BASE/video/item-1000000000012.mp4"
    }
}
