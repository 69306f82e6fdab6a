package com.minolio.feature.template

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.BaseUnitViewHolder
import unnamed.HolderInfo
import unnamed.ImageUiData
import unnamed.QuickLinkViewHolder5
import unnamed.QuickSwipeBannerItemUiData
import unnamed.QuickSwipeBannerViewHolder
import unnamed.TQuickSwipeBannerUiData

/**
 * The quick swipe banner unit (QUICK_SWIPE_BANNER) of a template page, built as the home's template
 * builds its rows (the stand-in server's home has none): each quick link shows its image with its
 * title under it, and no empty video view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class QuickSwipeBannerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun quickLinkShowsItsTitleUnderItsImage() {
        val activity = AppStart.startAtMallMain()
        val home = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL && it.childCount > 0 }
        val property = (home.getChildViewHolder(home.getChildAt(0)) as BaseUnitViewHolder).property
        val unit = QuickLinkViewHolder5(home, property)
        val links = (1..2).map { QuickSwipeBannerItemUiData(ImageUiData.createBuilder("$BASE/img/q$it.png").build(), "$BASE/page/ctg/100$it.ssg", dispTxt = "Link $it") }
        unit.setData(HolderInfo(QuickLinkViewHolder5::class.java, TQuickSwipeBannerUiData(ArrayList(links), false, true)), 0)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(unit.itemView)
        AppStart.idle(Duration.ofMillis(500))

        val inner = AppStart.descendants(unit.itemView).filterIsInstance<RecyclerView>().first { it.childCount > 0 }
        val link = inner.getChildViewHolder(inner.getChildAt(0)) as QuickSwipeBannerViewHolder
        val image = IntArray(2).also { link.binding.sdvImage.getLocationInWindow(it) }
        val title = IntArray(2).also { link.binding.tvTitle.getLocationInWindow(it) }
        assertTrue("title at ${title[1]}, image at ${image[1]}..${image[1] + link.binding.sdvImage.height}",
            link.binding.sdvImage.height > 0 && title[1] >= image[1] + link.binding.sdvImage.height)
        assertFalse("an empty video view takes ${link.binding.avvBanner.height}px", link.binding.avvBanner.isShown)
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
