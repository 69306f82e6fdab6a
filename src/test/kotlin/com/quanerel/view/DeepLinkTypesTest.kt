package com.quanerel.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.LayerWebContainerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.MallManager

/**
 * Outside links of the other types the deep link handler knows: a popup link (dl_type 1003) opens
 * its page in a layer web view; an open-url link (dl_type 1000) opens its page as it is, without
 * asking the server for a landing; a home landing link (dl_type 1007, appLanding=H) opens the mall
 * main of the site its URL belongs to.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class DeepLinkTypesTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun popupLinkOpensALayerWebView() {
        val url = "$BASE/event/eventDetail.ssg?title=Winter"
        val activity = start(1003, url)
        val web = await(activity) { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull() }
        assertTrue(AppStart.fragments(activity.supportFragmentManager).any { it is LayerWebContainerFragment })
        assertEquals(url, web?.webViewInfo?.urlInfo?.url)
    }

    @Test
    fun openUrlLinkOpensThePage() {
        val url = "$BASE/myssg/main.ssg"
        val activity = start(1000, url)
        val web = await(activity) { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull() }
        assertEquals(url, web?.webViewInfo?.urlInfo?.url)
    }

    @Test
    fun homeLandingLinkOpensTheMallMainOfTheLinksSite() {
        val activity = start(1007, "http://dept.shop.example/main.ssg?appLanding=H")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { MallManager.topDisplayMall.siteNo == "6009" }
        assertEquals("6009", MallManager.topDisplayMall.siteNo)
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is GlobalWebViewFragment })
    }

    /** Starts the deep link activity with a link of [type], then the activity it hands on to. */
    private fun start(type: Int, url: String): FragmentActivity {
        val link = AppStart.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("ssg://open?dl_type=$type&dl_url=" + Uri.encode(url))),
            AppStart.DEEP_LINK_ACTIVITY,
        ).get()
        AppStart.idle(Duration.ofMillis(100))
        val next = checkNotNull(shadowOf(link).nextStartedActivity) { "the deep link activity started nothing" }
        val activity = AppStart.launch(next, next.component?.className ?: AppStart.MAIN_ACTIVITY).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        return activity
    }

    private fun <T> await(activity: FragmentActivity, find: () -> T?): T? {
        var found: T? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { find().also { found = it } != null }
        return found
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
