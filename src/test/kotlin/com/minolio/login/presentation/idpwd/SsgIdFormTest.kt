/*
 * Drives the login form through the settings screen. Each test starts the app from the launcher
 * with the stub server signed in. form() calls the settings link handler, waits for a resumed
 * SettingFragment, taps its login button and waits for the SsgIdFragment's view. Tests then submit
 * ids or tap links, and poll with runUntilSettled until a dialog, a login, a web view URL or a
 * fragment appears. The fingerprint test calls form() twice, the second time after its first login
 * accepted the fingerprint offer.
 */
package com.minolio.login.presentation.idpwd

import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.webkit.CookieManager
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.login.presentation.fingerprint.FingerPrintAuthDialogFragment
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import kr.co.minolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import stubs.server.StubServer
import unnamed.LoginChecker

/**
 * The id/password form the settings' login button opens: an id of blanks is asked for again and
 * nothing is sent; an id with a space inside is sent only once the member confirms it, and then
 * signs in; "find password" closes the form and opens the member site's page for it. With a
 * fingerprint enrolled, the form offers fingerprint login, and the next login page asks for the finger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SsgIdFormTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun openLoginForm() {
        // Both are set before startFromLauncher, so the launch already sees the signed-in server
        // and a network.
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun blankIdIsAskedForAgainAndNothingIsSent() {
        assertTrue(AppStart.submitLoginForm(form(), id = "   "))
        // The predicate never holds, so this runs the full 3 s. With nothing to wait for, it gives
        // a wrongly sent login time to finish before the checks.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }

        assertTrue("dialog: ${AppStart.dialogTexts()}", activity.getString(kr.co.minolio.R.string.login_input_id) in AppStart.dialogTexts())
        assertFalse(LoginChecker.isLogin())
    }

    @Test
    fun idWithASpaceSignsInOnceConfirmed() {
        assertTrue(AppStart.submitLoginForm(form(), id = "member 01"))
        AppStart.idle(Duration.ofMillis(500))
        assertTrue("dialog: ${AppStart.dialogTexts()}", activity.getString(kr.co.minolio.R.string.login_input_id_space) in AppStart.dialogTexts())
        assertFalse(LoginChecker.isLogin())

        val dialog = AppStart.showingDialog()!!.window!!.decorView
        // Walks from the OK label up its parents to the first view with a click listener, since
        // the label itself need not carry it.
        val ok = generateSequence<View>(AppStart.textView(dialog, "OK")) { it.parent as? View }.first { it.hasOnClickListeners() }
        ok.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() }
        assertTrue(LoginChecker.isLogin())
    }

    @Test
    fun formShowsTheFieldsAboveTheLoginButtonAndItsLinks() {
        val form = form()
        // Returns the view's y position in the window, the second of the two numbers
        // getLocationInWindow writes.
        val top = { id: Int -> IntArray(2).also { form.findViewById<View>(id).getLocationInWindow(it) }[1] }
        val order = listOf(R.id.etUserId, R.id.etUserPw, R.id.lySsgIdLogin, R.id.tvFindPw).map(top)
        // Holds only if the tops strictly increase. For example, [10, 50, 90, 130] passes, while
        // [10, 50, 50, 130] fails because distinct drops one 50, so two fields on one row break
        // the check.
        assertEquals(order.sorted().distinct(), order)
        assertTrue(AppStart.texts(form).containsAll(listOf("Log in", "Find my ID", "Find password", "Sign up")))
    }

    @Test
    fun findPasswordOpensItsPage() {
        form().findViewById<View>(kr.co.minolio.R.id.tvFindPw).performClick()
        var url: String? = null
        // Polls the web view fragments until one has a URL, and keeps that URL for the failure
        // message below.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            url = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>()
                .firstNotNullOfOrNull { it.webViewInfo?.urlInfo?.url }
            url != null
        }
        assertTrue("web view url: $url", url?.contains("/m/member/findIdPw.ssg?tabType=pw") == true)
        // The form must be gone once the page has opened.
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is SsgIdFragment })
    }

    @Test
    fun fingerprintLoginOfferedOnceSignsInWithTheFingerNextTime() {
        val app = activity.application
        // A secure keyguard, detected hardware and an enrolled finger are all set before the first
        // form is opened.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setHasEnrolledFingerprints(true)
        val first = form()
        // performClick toggles, so this only unchecks auto login and leaves it alone when it is
        // already off.
        first.findViewById<CompoundButton>(R.id.cbAutoLogin).let { if (it.isChecked) it.performClick() }
        AppStart.submitLoginForm(first)
        AppStart.idle(Duration.ofMillis(500))
        val offer = AppStart.showingDialog()?.window?.decorView ?: error("no fingerprint login offer")
        // Accepting the offer is what makes the following login set up fingerprint login.
        AppStart.click(AppStart.textView(offer, activity.getString(R.string.use_finger_print_login_now)))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() }
        assertTrue(LoginChecker.isLogin())

        // The system's part: the web session's cookies don't outlive the app's process.
        CookieManager.getInstance().removeSessionCookies(null)
        AppStart.idle(Duration.ofMillis(100))
        // The returned view is unused: opening the form again is what brings up the fingerprint
        // dialog.
        form()
        val dialog = AppStart.waitFor<FingerPrintAuthDialogFragment>(activity)?.dialog?.window?.decorView ?: error("no fingerprint dialog")
        // The dialog must name the account that signed in first, which ends in member01.
        assertTrue(AppStart.texts(dialog).toString(), AppStart.texts(dialog).any { it.endsWith("member01") })
        // Fires the shadow's success callback, which must then end in a login.
        fingerprints.authenticationSucceeds()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() }
        assertTrue(LoginChecker.isLogin())
    }

    /** The login form, opened by the settings' login button. */
    private fun form(): View {
        // The link handler must accept the settings URL.
        assertTrue(LinkInterface.urlFuncGoAppSetting("http://127.0.0.1:18080/status/goAppSetting", HashMap()))
        var settings: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Matched by simple name and isResumed, so a settings fragment that has not yet
            // resumed is not used.
            settings = AppStart.fragments(activity.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "SettingFragment" && it.isResumed }?.view
            settings != null
        }
        checkNotNull(settings) { "the settings screen is not shown" }.findViewById<View>(kr.co.minolio.R.id.btn_setting_login).performClick()
        var form: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            form = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SsgIdFragment>().firstNotNullOfOrNull { it.view }
            form != null
        }
        // Idles a second before returning, so callers such as the position check act on a form
        // that has settled.
        AppStart.idle(Duration.ofSeconds(1))
        return checkNotNull(form) { "the login form is not shown" }
    }
}
