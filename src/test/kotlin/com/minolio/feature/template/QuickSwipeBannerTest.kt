package com.minolio.feature.template

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.QuickLinkViewHolder5
import unnamed.QuickSwipeBannerViewHolder
import unnamed.getTEmQuick4ColumnBannerUiData

/**
 * The quick swipe banner unit (QUICK_SWIPE_BANNER) of the mall main's home, reached by scrolling the home's list:
 * the quick links lie side by side, each showing its image with its title centred under it, and a click opens its link.
 * Drawn natively, so the titles take their real widths.
 * The four-column quick banner (QUICK_4COLUMN_BANR, an emart or grocery home's) rounds its images' corners when its data asks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class QuickSwipeBannerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun quickLinkShowsItsTitleUnderItsImageAndOpensItsLink() {
        val activity = AppStart.startAtMallMain()
        val unit = quickLinks(activity)
        AppStart.idle(Duration.ofSeconds(1))

        val inner = AppStart.descendants(unit.itemView).filterIsInstance<RecyclerView>().first { it.childCount > 0 }
        val link = inner.getChildViewHolder(inner.getChildAt(0)) as QuickSwipeBannerViewHolder
        assertEquals("Tea Corner", link.binding.tvTitle.text.toString())
        val image = IntArray(2).also { link.binding.sdvImage.getLocationInWindow(it) }
        val title = IntArray(2).also { link.binding.tvTitle.getLocationInWindow(it) }
        assertTrue("title at ${title[1]}, image at ${image[1]}..${image[1] + link.binding.sdvImage.height}",
            link.binding.sdvImage.height > 0 && title[1] >= image[1] + link.binding.sdvImage.height)
        assertEquals("the image's centre over the title's", title[0] + link.binding.tvTitle.width / 2f,
            image[0] + link.binding.sdvImage.width / 2f, 1f)
        val next = inner.getChildAt(1)
        val nextTitle = IntArray(2).also { (inner.getChildViewHolder(next) as QuickSwipeBannerViewHolder).binding.tvTitle.getLocationInWindow(it) }
        assertTrue("the second title at ${nextTitle[0]}, the first ends at ${title[0] + link.binding.tvTitle.width}",
            next.left >= link.itemView.right && next.right <= inner.width && nextTitle[0] > title[0] + link.binding.tvTitle.width)

        AppStart.click(link.itemView)
        val url = AppStart.openedUrl(activity)
        assertTrue("opened: $url", url?.substringBefore('?')?.endsWith("/page/ctg/1002.ssg") == true)
    }

    @Test
    fun fourColumnQuickBannerWithRoundedImagesRoundsTheirCornersAndKeepsTheirShape() {
        val unit = Gson().fromJson(
            """{"hasImgRounded":"Y","banrList":[{"imgFileNm":"http://cdn.example/quick.jpg","lnkdUrl":"http://m.shop.example/page/ctg/1002.ssg","desc":"Tea Corner"}]}""",
            TQuickBannerDiData._4Column::class.java)
        val image = checkNotNull(getTEmQuick4ColumnBannerUiData(unit)).bannerList.single().imageData
        assertEquals("corner radius", 20f, image.cornerRadius, 0f)
        assertEquals("aspect ratio (0: the layout's own)", 0f, image.imageRatio, 0f)
    }

    /** Scrolls the home list up from its end, a row at a time (again from the end once at its top: the list fills as the answers come), to the quick links. */
    private fun quickLinks(activity: FragmentActivity): QuickLinkViewHolder5 {
        var found: QuickLinkViewHolder5? = null
        var fromEnd = 0
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            val lists = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
            found = lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
                .filterIsInstance<QuickLinkViewHolder5>().firstOrNull { it.itemView.isShown }
            if (found == null) {
                fromEnd++
                lists.forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1 - (fromEnd - 1) % it) } }
            }
            found != null
        }
        return checkNotNull(found) { "no quick links shown" }
    }
}
