package com.tool.footer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The call centre and PC-version buttons of the footer under the mall main, bound from the launch
 * data's footer (appStatic.footer): the mall info shows the call centre's number, the call button
 * opens the dialer with it, and the PC-version button hands the mall's PC site to the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class FooterCallAndPcTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun callButtonDialsTheCallCentre() {
        val footer = footer()
        val info = footer.findViewById<TextView>(R.id.tvMallInfo).text.toString()
        assertEquals("Customer centre\n1577-3419 / help@shop.example", info)
        footer.findViewById<View>(R.id.btnCall).performClick()
        val dial = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:1577-3419", dial?.dataString)
    }

    @Test
    fun pcVersionButtonOpensThePcSiteInTheBrowser() {
        footer().findViewById<View>(R.id.btnPcVersion).performClick()
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("https://www.shop.example/?pcVersion=Y", intent?.dataString)
    }

    private fun footer(): FooterAppInfoView {
        var footer: FooterAppInfoView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The footer is the last row of the home list: scroll down to it, as a user does.
            AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
                .forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
            footer = AppStart.shownViews(activity.window.decorView).filterIsInstance<FooterAppInfoView>().firstOrNull()
            footer != null
        }
        return checkNotNull(footer) { "no footer shown" }
    }
}
