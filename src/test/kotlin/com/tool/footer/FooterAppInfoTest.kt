/*
 * Drives the mall main's app info footer under Robolectric against a stub server. Setup sets the
 * stub server's signed-in flag, connects and starts from the launcher before every test. Each test
 * then gets the footer through footer(), taps one button and checks the result. The login and talk
 * tests share logIn(), which waits for the ID login fragment's view before submitting it, so the
 * button tap that opens the form must come first.
 */
package com.tool.footer

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.taltarex.SettingFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The app info footer under the mall main: its login button signs a member in and then reads
 * "logout"; the customer-centre talk button asks to log in and then opens the talk page (the
 * launch data's talkWebUrl); sign-up opens the join page and the alarm setting button the app
 * settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class FooterAppInfoTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Set anew in startAtMallMain before each test; every helper reads it, so none of them can run
     * before setup.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        // Set before the launch, so the flag is already in place when the app starts its first
        // requests.
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun loginButtonSignsInAndTurnsIntoLogout() {
        val footer = footer()
        // Sign-up shows while no one is logged in; the test's last line expects it GONE once the
        // login is done.
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.btnSignUp).visibility)
        footer.findViewById<View>(R.id.btnLogin).performClick()
        logIn()
        val login = footer.findViewById<TextView>(R.id.btnLogin)
        // The label changes only after the login round trip, so this polls for up to 20 s; if the
        // wait times out, the assertions below report the label that was actually shown.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { login.text == activity.getString(R.string.logout) }

        assertEquals(activity.getString(R.string.logout), login.text.toString())
        assertEquals(View.GONE, footer.findViewById<View>(R.id.btnSignUp).visibility)
    }

    @Test
    fun talkButtonOpensTheTalkOnceLoggedIn() {
        footer().findViewById<View>(R.id.btnCsTalk).performClick()
        logIn()
        // The talk page opens only after the login asked for by the tap, so the opened URL is read
        // after logIn().
        assertEquals("https://m.shop.example/ssgtalk/chat.ssg", AppStart.openedUrl(activity))
    }

    @Test
    fun signUpButtonOpensTheJoinPage() {
        footer().findViewById<View>(R.id.btnSignUp).performClick()
        val url = AppStart.openedUrl(activity)
        // Only the path is checked, so the host and any query may vary.
        assertTrue("web view url: $url", url?.contains("/m/member/join/simpleJoinIntro.ssg") == true)
    }

    @Test
    fun alarmSettingButtonOpensTheAppSettings() {
        footer().findViewById<View>(R.id.btnAlarmSetting).performClick()
        var settings: SettingFragment? = null
        // The lambda writes the captured var, so the last poll's find survives the wait; only a
        // resumed SettingFragment ends it.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            settings = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SettingFragment>().firstOrNull { it.isResumed }
            settings != null
        }
        assertTrue("the settings screen is not shown", settings?.view?.isShown == true)
    }

    /** Fills and sends the login form the tap opened. */
    private fun logIn() {
        var form: View? = null
        // Polls until an SsgIdFragment has a view; a fragment without a view yet is skipped by
        // firstNotNullOfOrNull.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            form = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SsgIdFragment>().firstNotNullOfOrNull { it.view }
            form != null
        }
        // An extra second lets the form finish its own setup before it is filled;
        // submitLoginForm's Boolean result must be true.
        AppStart.idle(Duration.ofSeconds(1))
        assertTrue(AppStart.submitLoginForm(checkNotNull(form) { "the login form is not shown" }))
    }

    private fun footer(): FooterAppInfoView {
        var footer: FooterAppInfoView? = null
        // Each poll scrolls every vertical list to its last row before searching again, because
        // the footer row is laid out only once it is reached. takeIf skips empty lists, and ?.
        // skips lists without an adapter, so scrollToPosition(-1) is never called.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The footer is the last row of the home list: scroll down to it, as a user does.
            AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
                .forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
            footer = AppStart.shownViews(activity.window.decorView).filterIsInstance<FooterAppInfoView>().firstOrNull()
            footer != null
        }
        // If the 20 s pass with no footer, the test fails here with a clear message instead of a
        // null further on.
        return checkNotNull(footer) { "no footer shown" }
    }
}
