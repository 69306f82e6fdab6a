package com.minolio.feature.product.detail.presentation.common.review.media

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import unnamed.ReviewNavTarget
import unnamed.ReviewReqUiData

/**
 * The item's photo and video reviews, opened from the item page as its media review row does (the stand-in holds
 * no media reviews, so the row itself does not show): the screen covers the page with its title bar across the top.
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
        val detail = ItemPage.open(activity, "1000000000006")
        detail.onActionGoPage(ReviewNavTarget.AllMediaReviews(detail.displayMall, ReviewReqUiData("1000000000006", "6001", "6001", null, false, false)))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { false }
        val media = checkNotNull(AppStart.fragments(detail.childFragmentManager).filterIsInstance<ReviewMediaListFragment>().singleOrNull()) { "the media list is not shown" }
        val screen = media.requireView()
        val content = media.swipeContainer.swipeBackLayout.getChildAt(0)
        val bar = screen.findViewById<View>(R.id.vTitleBar)
        assertTrue("content ${content.height} high in a ${screen.height} high screen", content.height == screen.height)
        assertTrue("title bar ${bar.width} wide on a ${screen.width} wide screen", bar.width == screen.width)
    }
}
