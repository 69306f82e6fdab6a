/*
 * Starts the app from its launcher entry with the StubServerRule in place. It checks that the
 * server received a page log for site 6005 whose depth1 ends with the home page path.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/** A screen that comes up sends its page log (GET /appApi/tr/datas.ssg) with its page name and site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class ScreenTrackingTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun theHomePageSendsItsPageLog() {
        val activity = AppStart.startFromLauncher()
        // Runs the app until that log is recorded or 20 s pass. The same predicate is asserted
        // below, so a miss fails with every recorded log in its message.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            StubServer.trackingLogs().any { it["domainSiteNo"] == "6005" && it["depth1"].orEmpty().endsWith("/page/main/home.ssg") }
        }

        val logs = StubServer.trackingLogs()
        assertTrue(
            "page logs: $logs",
            logs.any { it["domainSiteNo"] == "6005" && it["depth1"].orEmpty().endsWith("/page/main/home.ssg") }
        )
    }
}
