package com.minolio.feature.template

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.banner.data.entity.BannerList
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.BannerBinding
import unnamed.BannerViewHolder8
import unnamed.BaseUnitViewHolder
import unnamed.ItemViewFactory
import unnamed.RefreshUiData
import unnamed.TPMTogetherRefreshItemUiData
import unnamed.VideoBuilderFactory

/**
 * The premium template's refresh banner (PM_TOGETHER_REFRESH; the stand-in serves no such unit, so the holder is
 * made in the home's list): its video keeps the banner's shape, and a configuration change rebinds the banner.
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
        var home: RecyclerView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            home = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL && it.childCount > 0 }
            home != null
        }
        val list = checkNotNull(home)
        val property = (list.getChildViewHolder(list.getChildAt(0)) as BaseUnitViewHolder).property
        val entries = arrayListOf(entry("Morning Roast"))
        val holder = BannerViewHolder8(list, property)
        holder.setData(ItemViewFactory.create(BannerViewHolder8::class.java, RefreshUiData(entries, "Refresh")), 0)
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val binding = BannerBinding.bind(holder.itemView)
        assertEquals("the video's height", 200, binding.avvBanner.measuredHeight)

        activity.findViewById<ViewGroup>(android.R.id.content).addView(holder.itemView)
        entries[0] = entry("Evening Blend")
        holder.itemView.dispatchConfigurationChanged(Configuration(activity.resources.configuration))
        AppStart.idle(Duration.ofMillis(200))
        assertEquals("Evening Blend", binding.tvMainTitleNm1.text.toString())
    }

    private fun entry(title: String) = TPMTogetherRefreshItemUiData(
        VideoBuilderFactory.createBuilder("$BASE/video/banner-brew.mp4").videoData, title, false, "", title, "",
        "Fresh every week", "", 0, arrayListOf(), BannerList()
    )

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
