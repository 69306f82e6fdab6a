/*
 * Checks the refresh banner unit on the home list through the app's own screens. Both tests start
 * at the mall main and find the banner holder by scrolling the home list. They then read positions
 * and texts from the holder's binding. The first test measures the layout, then drives the bottom
 * button and a configuration change; the second drives the button and rebinds the holder with
 * fewer banners. The holder search in refreshBanner is the only shared step, and each test gets
 * its own StubServerRule.
 */
package com.minolio.feature.template

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.BannerViewHolder8
import unnamed.ItemViewFactory

/**
 * The refresh banner (PM_TOGETHER_REFRESH) of the mall main's home, reached by scrolling the home's list: its video
 * starts the banner and keeps the banner's shape (no other banner's row lies over it), its titles sit above its button,
 * its items show their images across their columns, their price right under their name and no cart button, the button
 * shows the next banner, and a configuration change rebinds the banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class RefreshBannerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun videoHasTheBannerShapeAndAConfigurationChangeRebinds() {
        val activity = AppStart.startAtMallMain()
        // The search is given 30 seconds; if the holder is still not found, checkNotNull in
        // refreshBanner fails the test.
        val holder = refreshBanner(activity)
        val binding = holder.binding
        assertEquals("Morning Roast", binding.tvMainTitleNm1.text.toString())
        val title = IntArray(2).also { binding.tvSubTitleNm1.getLocationInWindow(it) }
        val button = IntArray(2).also { binding.bcBottomBtn.getLocationInWindow(it) }
        // Window coordinates can be compared across views with different parents: the sub title's
        // bottom (its top plus its height) must not pass the button's top.
        assertTrue("titles end at ${title[1] + binding.tvSubTitleNm1.height}, the button starts at ${button[1]}",
            binding.bcBottomBtn.isShown && title[1] + binding.tvSubTitleNm1.height <= button[1])
        val top = IntArray(2).also { holder.itemView.getLocationInWindow(it) }
        val video = IntArray(2).also { binding.avvBanner.getLocationInWindow(it) }
        // Equal tops for the row and the video mean nothing is laid out above the video inside the
        // row.
        assertEquals("the video's top (no empty row above it)", top[1], video[1])
        assertFalse("the flight banner's row lies over the video", binding.mainLayout.isShown)
        assertTrue("the titles keep a margin from the banner's left edge", binding.tvMainTitleNm1.left > 0)
        val tapTarget = IntArray(2).also { binding.btnBanner.getLocationInWindow(it) }
        // The tap target must start at or above the video's top and reach at least to the sub
        // title's bottom.
        assertTrue("the banner's tap target covers its video and titles",
            tapTarget[1] <= video[1] && tapTarget[1] + binding.btnBanner.height >= title[1] + binding.tvSubTitleNm1.height)
        // Only the product list's first attached child is inspected, and the cast expects each
        // item's root to be a ViewGroup.
        val product = binding.rvProdItem.getChildAt(0) as ViewGroup
        val image = AppStart.descendants(product).filterIsInstance<SimpleDraweeView>().first()
        assertEquals("the first item's image width", product.width, image.width)
        // Both ids are looked up inside the first item only, so a name or price from another item
        // can't satisfy the check.
        val (name, price) = listOf(R.id.tvItemNm, R.id.tvPrice).map { product.findViewById<View>(it) }
        val nameTop = IntArray(2).also { name.getLocationInWindow(it) }[1]
        // The price's top must equal the name's bottom exactly, in window pixels.
        assertEquals("the price's top (no empty line above it)", nameTop + name.height, IntArray(2).also { price.getLocationInWindow(it) }[1])
        assertFalse("the item shows a cart button", product.findViewById<View>(R.id.btnCart).isShown)
        // Measuring the row again at exactly 300 pixels wide, with an unspecified height, lets the
        // video choose its own height; expecting 200 for a width of 300 pins the video to a 3:2
        // width to height.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals("the video's height", 200, binding.avvBanner.measuredHeight)

        // The bottom button moves the banner from the first title to the second, which is checked
        // after half a second of idling.
        AppStart.click(binding.bcBottomBtn)
        AppStart.idle(Duration.ofMillis(500))
        assertEquals("Evening Blend", binding.tvMainTitleNm1.text.toString())
        // With the title cleared, the assertion after the configuration change can pass only if
        // the holder writes the title again. It must also write the banner the button chose, not
        // the first one.
        binding.tvMainTitleNm1.text = ""
        holder.itemView.dispatchConfigurationChanged(Configuration(activity.resources.configuration))
        AppStart.idle(Duration.ofMillis(200))
        assertEquals("Evening Blend", binding.tvMainTitleNm1.text.toString())
    }

    @Test
    fun rebindWithFewerBannersShowsTheFirstBanner() {
        val holder = refreshBanner(AppStart.startAtMallMain())
        AppStart.click(holder.binding.bcBottomBtn)
        AppStart.idle(Duration.ofMillis(500))
        assertEquals("Evening Blend", holder.binding.tvMainTitleNm1.text.toString())
        // currentData is the data the holder is bound with. The copy keeps only the first entry of
        // uiDataList, so the index the button moved to no longer exists in the new data.
        val data = checkNotNull(holder.currentData)
        holder.setData(ItemViewFactory.create(BannerViewHolder8::class.java, data.copy(uiDataList = arrayListOf(data.uiDataList[0]))), 0)
        assertEquals("Morning Roast", holder.binding.tvMainTitleNm1.text.toString())
    }

    /** Scrolls the home list up from its end, a row at a time (again from the end once at its top: the list fills as the answers come), to the refresh banner. */
    private fun refreshBanner(activity: FragmentActivity): BannerViewHolder8 {
        // found is written inside the settle block and read after it, so it is a var captured by
        // the lambda.
        var found: BannerViewHolder8? = null
        var fromEnd = 0
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            // Only lists with a vertical LinearLayoutManager are searched, so horizontal lists
            // inside rows are neither scanned nor scrolled.
            val lists = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
            // Only attached children are scanned, and the holder must also be shown, so a hidden
            // holder is skipped.
            found = lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
                .filterIsInstance<BannerViewHolder8>().firstOrNull { it.itemView.isShown }
            if (found == null) {
                // fromEnd counts the rounds that missed and picks the position. With 5 items,
                // rounds 1 to 5 scroll to 4, 3, 2, 1 and 0, and round 6 wraps back to 4. The
                // modulo uses the current item count, so the walk follows the list as it grows.
                fromEnd++
                lists.forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1 - (fromEnd - 1) % it) } }
            }
            found != null
        }
        return checkNotNull(found) { "no refresh banner shown" }
    }
}
