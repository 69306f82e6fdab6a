/*
 * Drives the login gate end to end under Robolectric, with the stub server rule wrapping each
 * test. Each test first calls openLoginForm, which registers a callback that appends every
 * finishLogin result to finished and waits until the id/password fragment has a view. submit then
 * types the credentials and pumps the main looper until a condition chosen by the test holds. The
 * refusal test keeps the stub's default answer and waits for a toast, while the acceptance test
 * turns signing in on before the form opens and waits for a true callback.
 */
package com.minolio.feature.login

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.AppLoginFacade
import unnamed.FragmentStackManager2
import unnamed.LoginCallback3
import unnamed.LoginChecker
import unnamed.MainMenuRepository

/**
 * The login screen as a login-required flow opens it (FragmentStackManager2.showLoginScreen): the
 * gate asks the server for its cert code, shows the id/password form, and the typed id and
 * password go to /m/login/process.ssg; a refusal is shown, an acceptance signs the member in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class LoginTest {
    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Holds the results passed to finishLogin, in call order. JUnit builds a new test instance for
     * each method, so each test starts with an empty list, and empty means the gate never reported
     * back.
     */
    private val finished = mutableListOf<Boolean>()

    @Test
    fun refusedLoginShowsTheServerMessageAndStaysSignedOut() {
        val activity = openLoginForm()
        // The wait ends on the first toast, because a refusal gives no true callback to wait for.
        submit(activity, "member01", "secret1") { AppStart.toastTexts().isNotEmpty() }

        assertEquals(listOf("Sign-in is not available here."), AppStart.toastTexts())
        assertFalse(LoginChecker.isLogin())
        assertFalse(AppLoginFacade.isLogin())
        // Passes both when finished is empty and when it holds only false values. On failure the
        // message prints the list.
        assertTrue("login callback: $finished", true !in finished)
    }

    @Test
    fun acceptedLoginSignsIn() {
        // Set before the form opens, so the submit below meets a server that accepts.
        StubServer.setSignedIn(true)
        val activity = openLoginForm()
        // The wait ends once true arrives. The assertion below then requires it to be the only
        // result, so an earlier false or a second callback fails the test.
        submit(activity, "member01", "secret1") { true in finished }

        assertTrue(LoginChecker.isLogin())
        assertEquals("stub-member-0001", LoginChecker.getMemberId())
        assertEquals(listOf(true), finished)
    }

    private fun openLoginForm(): FragmentActivity {
        AppStart.connectToTheInternet()
        val activity = AppStart.startFromLauncher()
        FragmentStackManager2.showLoginScreen(activity, null, object : LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                finished += loginSuccess
            }
        })
        // Pumps for up to 20 seconds until the form fragment has a view. The assertNotNull below
        // reports the case where the wait ends without it.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { idForm(activity) != null }
        assertNotNull("the id/password form is shown", idForm(activity))
        return activity
    }

    private fun submit(activity: FragmentActivity, id: String, password: String, done: () -> Boolean) {
        // idForm only returns a fragment whose view is non-null, so requireView reads the view
        // that the wait above found.
        val form = idForm(activity)!!.requireView()
        assertTrue(AppStart.submitLoginForm(form, id, password))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)
    }

    /**
     * Gives the first SsgIdFragment in the activity's fragments that has a view, or null while the
     * form is not yet created.
     */
    private fun idForm(activity: FragmentActivity): Fragment? =
        AppStart.fragments(activity.supportFragmentManager).firstOrNull { it is SsgIdFragment && it.view != null }
}
