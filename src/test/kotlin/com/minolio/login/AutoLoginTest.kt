/*
 * Signs a member in through the login form with the auto login box set either way, then ends the
 * web session by removing session cookies. It then starts the app again and reads whether the
 * member is signed in. signIn and endSession each end by asserting the state they leave, so a
 * failure points at the step that broke. The stub server's sign-in switch is on during each test
 * and off after it.
 */
package com.minolio.login

import android.view.View
import android.webkit.CookieManager
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertFalse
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
import unnamed.FragmentStackManager2
import unnamed.LoginChecker

/**
 * Auto login: a member who signed in with "auto login" checked is signed in again by the next
 * start, after the web session has ended, with the tokens the server issued; without the check the
 * next start leaves them signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AutoLoginTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Before
    fun letTheMemberSignIn() = StubServer.setSignedIn(true)

    @After
    fun endSignIns() = StubServer.setSignedIn(false)

    @Test
    fun nextStartSignsInAgainWithAutoLogin() {
        signIn(autoLogin = true)
        endSession()
        AppStart.startFromLauncher()
        assertTrue("not signed in again", LoginChecker.isLogin())
    }

    @Test
    fun nextStartLeavesTheMemberSignedOutWithoutAutoLogin() {
        signIn(autoLogin = false)
        endSession()
        AppStart.startFromLauncher()
        assertFalse(LoginChecker.isLogin())
    }

    private fun signIn(autoLogin: Boolean) {
        AppStart.connectToTheInternet()
        val activity = AppStart.startFromLauncher()
        FragmentStackManager2.showLoginScreen(activity)
        var form: Fragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            form = AppStart.fragments(activity.supportFragmentManager).firstOrNull { it is SsgIdFragment && it.view != null }
            form != null
        }
        val view = form?.requireView() ?: error("the login form is not shown")
        val check = view.findViewById<CompoundButton>(R.id.cbAutoLogin)
        // Clicking only on a mismatch leaves the box as asked, whatever its default state.
        if (check.isChecked != autoLogin) check.performClick()
        AppStart.submitLoginForm(view)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() }
        assertTrue("the sign-in failed", LoginChecker.isLogin())
        // The first activity is finished before the app is started again from the launcher.
        activity.finish()
    }

    /** The system's part: the web session's cookies don't outlive the app's process. */
    private fun endSession() {
        // No callback is passed; the short idle after the removal runs pending work before the
        // check.
        CookieManager.getInstance().removeSessionCookies(null)
        AppStart.idle(Duration.ofMillis(100))
        // Being signed out here shows that a later sign-in comes from the next start, not from a
        // leftover session.
        assertFalse(LoginChecker.isLogin())
    }
}
