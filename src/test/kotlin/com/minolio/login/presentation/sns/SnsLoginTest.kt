/*
 * Opens the login gate over a stub server whose data carries a group app login, with the last
 * login method cleared, and waits for SnsLoginFragment's view. Each test taps one choice, then
 * checks the URL that AppStart.openedUrl reports or the fragment shown next.
 */
package com.minolio.login.presentation.sns

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.gate.entity.LoginMethod
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AuthPrefs
import unnamed.FragmentStackManager2

/**
 * The SNS choices the login gate shows when the server offers one-touch login but no group app sent
 * its tokens (and the member last used no SSG ID): an SNS button closes the login and opens that
 * SNS's login page with the cert code and the auto-login choice; the SSG ID button opens the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SnsLoginTest {

    @get:Rule
    val stubServer = StubServerRule(AppStart.dataWithGroupAppLogin("3", "emart01", "group-auth-1", "group-refresh-1"))

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        AppStart.connectToTheInternet()
        activity = AppStart.startFromLauncher()
        // Cleared after the launch but before any test opens the login screen, so the gate sees no
        // last-used method.
        AuthPrefs.lastLoginMethod = LoginMethod.NONE
    }

    @Test
    fun tossOpensItsLoginPageWithTheAutoLoginChoice() {
        val sns = snsChoices()
        // performClick toggles, so auto login is turned on only when it is off; tokenYn=Y in the
        // URL reflects that choice.
        sns.findViewById<CompoundButton>(R.id.cbAutoLogin).apply { if (!isChecked) performClick() }
        sns.findViewById<View>(R.id.lyTossLogin).performClick()
        val url = checkNotNull(AppStart.openedUrl(activity)) { "no page was opened" }
        // certCode must carry at least one word character, so an empty cert code fails.
        assertTrue("url: $url", url.contains("/m/sns/toss/oAuth.ssg") && "tokenYn=Y" in url && Regex("certCode=\\w+").containsMatchIn(url))
        // The SNS choices must have closed.
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is SnsLoginFragment })
    }

    @Test
    fun kakaoWithoutKakaoTalkOpensItsLoginPageWithoutAToken() {
        snsChoices().findViewById<View>(R.id.lyKakaoLogin).performClick()
        val url = checkNotNull(AppStart.openedUrl(activity)) { "no page was opened" }
        // The Kakao URL must not carry an access token.
        assertTrue("url: $url", url.contains("/m/sns/kakao/oAuth.ssg") && "accessToken" !in url)
    }

    @Test
    fun ssgIdOpensTheIdForm() {
        snsChoices().findViewById<View>(R.id.lySsgIdLogin).performClick()
        // Polls up to 20 s for the form; the assert repeats the check so that a timeout fails with
        // a message.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { idFormShown() }
        assertTrue("the id/password form is not shown", idFormShown())
    }

    private fun idFormShown() = AppStart.shown<SsgIdFragment>(activity) != null

    private fun snsChoices(): View {
        FragmentStackManager2.showLoginScreen(activity)
        var view: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            view = AppStart.shown<SnsLoginFragment>(activity)?.view
            view != null
        }
        return checkNotNull(view) { "the SNS choices are not shown" }
    }

}
