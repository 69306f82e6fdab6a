package com.minolio.feature.product.detail.presentation.common.media

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.MediaViewHolder

/**
 * The item page's image pager (MediaViewHolder, the item's uitemImgList): it shows the image the server serves;
 * a tap on the image opens the full-screen viewer at that image, with its page count, over a ground that hides the item page; its close button takes it away again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProductMediaViewerTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun aTapOnTheImageOpensTheViewerAndCloseTakesItAway() {
        activity = AppStart.startAtMallMain()
        val detail = ItemPage.openItem(activity, "1000000000005") { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }
        val media = checkNotNull(mediaRow(detail)) { "the item's image is not shown" }
        val page = AppStart.descendants(media.itemView).filterIsInstance<SimpleDraweeView>().first { it.isShown && it.hasOnClickListeners() }
        page.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { viewer()?.view != null }

        val viewer = checkNotNull(viewer()?.view) { "the full-screen viewer is not shown" }
        assertEquals("01", viewer.findViewById<android.widget.TextView>(R.id.tvPageCount).text.toString())
        assertEquals("/01", viewer.findViewById<android.widget.TextView>(R.id.tvPageTotal).text.toString())
        val ground = viewer.findViewById<View>(R.id.vBottom)
        assertTrue("the ground is ${ground.width}x${ground.height} under a ${viewer.width}x${viewer.height} viewer", ground.background != null && ground.width == viewer.width && ground.height == viewer.height)

        AppStart.idle(Duration.ofSeconds(1))
        viewer.findViewById<View>(R.id.ivClose).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { viewer() == null }
        assertTrue("the viewer is still shown", viewer() == null)
    }

    /** Under Robolectric's legacy graphics a drawee's controller stays detached and requests nothing; AppStart runs native graphics too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theItemsImageLoadsFromTheServer() {
        activity = AppStart.startAtMallMain()
        val detail = ItemPage.openItem(activity, "1000000000005") { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }
        // The row is bound again as the page's other answers come, so the shown page is looked up each time.
        val loaded = { mediaRow(detail)?.let { row -> AppStart.descendants(row.itemView).filterIsInstance<SimpleDraweeView>().any { it.isShown && it.hierarchy.hasImage() } } == true }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { loaded() }
        assertTrue("the item's image did not load", loaded())
    }

    private fun viewer(): PDMediaFullScreenFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<PDMediaFullScreenFragment>().firstOrNull()

    private fun mediaRow(detail: ProdDetailFragment): MediaViewHolder? =
        AppStart.descendants(detail.requireView()).filterIsInstance<RecyclerView>()
            .flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<MediaViewHolder>().firstOrNull()
}
