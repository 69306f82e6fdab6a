package com.quanerel.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The white domains of the config (appStatic.whiteDomainList: the stand-in names its own host): an
 * outside open-url link (dl_type 1000) to a page of another domain opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class DeepLinkWhiteDomainTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun linkToAnotherDomainOpensNothing() {
        val activity = openLink("http://phish.example/myssg/main.ssg")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { false }
        assertEquals(emptyList<String?>(), openedUrls(activity))
    }

    /** Starts the deep link activity with an open-url link (dl_type 1000) to [url], then the activity it hands on to. */
    private fun openLink(url: String): FragmentActivity {
        val link = AppStart.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("ssg://open?dl_type=1000&dl_url=" + Uri.encode(url))), AppStart.DEEP_LINK_ACTIVITY
        ).get()
        AppStart.idle(Duration.ofMillis(100))
        val next = checkNotNull(shadowOf(link).nextStartedActivity) { "the deep link activity started nothing" }
        val activity = AppStart.launch(next, next.component?.className ?: AppStart.MAIN_ACTIVITY).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        return activity
    }

    private fun openedUrls(activity: FragmentActivity): List<String?> =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().map { it.webViewInfo?.urlInfo?.url }
}
