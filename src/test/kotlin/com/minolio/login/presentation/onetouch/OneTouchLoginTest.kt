package com.minolio.login.presentation.onetouch

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.gate.entity.LoginMethod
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.AuthPrefs
import unnamed.FragmentStackManager2
import unnamed.LoginChecker
import unnamed.LoginTokenBroadcaster

/**
 * One-touch login: a group app signed in on the device sends its tokens; the login gate, told by the
 * server that the device has that app's account, lists the account, and a tap on it trades the app's
 * tokens (getSSOToken) for this app's and signs the member in. Tokens the server no longer knows are
 * refused with its message; logging the account out of the device takes it off the list, and the
 * "other ID" link leaves the list for the login method used last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class OneTouchLoginTest {

    @get:Rule
    val stubServer = StubServerRule(AppStart.dataWithGroupAppLogin(APP_NO, ACCOUNT_ID, AUTH_TOKEN, REFRESH_TOKEN))

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        activity = AppStart.startFromLauncher()
    }

    @After
    fun signOut() {
        StubServer.setSignedIn(false)
        LoginTokenBroadcaster.getTokenMap().clear()
    }

    @Test
    fun tappingTheGroupAppAccountSignsIn() {
        receiveGroupAppTokens(AUTH_TOKEN)
        accountRow().performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() }
        assertTrue("not signed in", LoginChecker.isLogin())
    }

    @Test
    fun staleGroupAppTokensAreRefused() {
        receiveGroupAppTokens("expired-auth")
        accountRow().performClick()
        var dialog = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            dialog = AppStart.dialogTexts()
            dialog.isNotEmpty()
        }
        assertTrue("dialog: $dialog", "Please sign in again." in dialog)
        assertFalse(LoginChecker.isLogin())
    }

    @Test
    fun loggingTheAccountOutOfTheDeviceTakesItOffTheList() {
        receiveGroupAppTokens(AUTH_TOKEN)
        accountRow().findViewById<View>(R.id.btnLogout).performClick()
        AppStart.idle(Duration.ofMillis(300))
        val confirm = AppStart.showingDialog()?.window?.decorView ?: error("no confirm dialog")
        val yes = AppStart.textView(confirm, activity.getString(R.string.confirm)) ?: error("dialog: ${AppStart.texts(confirm)}")
        AppStart.clickableParent(yes).performClick()

        val oneTouchGone = { AppStart.fragments(activity.supportFragmentManager).none { it is OneTouchFragment } }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20), oneTouchGone)
        assertTrue("the one-touch list is still shown", oneTouchGone())
        assertTrue(LoginTokenBroadcaster.getTokenMap().values.none { it.appNo == APP_NO })
        assertFalse(LoginChecker.isLogin())
    }

    @Test
    fun otherIdLinkOpensTheLastUsedLoginMethod() {
        AuthPrefs.lastLoginMethod = LoginMethod.SSGID
        receiveGroupAppTokens(AUTH_TOKEN)
        accountRow()
        val screen = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<OneTouchFragment>().single().requireView()
        screen.findViewById<View>(R.id.tvOtherAppId).performClick()
        val idForm = { AppStart.shown<SsgIdFragment>(activity) != null }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20), idForm)
        assertTrue("the id/password form is not shown", idForm())
    }

    /** The group app's answer to the token request, as its broadcast brings it. */
    private fun receiveGroupAppTokens(authToken: String) {
        val app = RuntimeEnvironment.getApplication()
        val payload = listOf(GROUP_APP, APP_NO, AuthPrefs.serverZone.toString(), REFRESH_TOKEN, authToken).joinToString("\u00a7\u00a7")
        app.sendBroadcast(
            Intent("kr.co.ssgbase.action.token.SOME_LOGIN_TOKEN_DATA").setPackage(app.packageName).putExtra("SOME_LOGIN_TOKEN_DATA", payload)
        )
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginTokenBroadcaster.getTokenMap().isNotEmpty() }
        assertTrue("the tokens were not kept", LoginTokenBroadcaster.getTokenMap().isNotEmpty())
    }

    /** Opens the login screen and answers the one-touch list's row of the group app's account. */
    private fun accountRow(): View {
        FragmentStackManager2.showLoginScreen(activity)
        var row: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            row = AppStart.shown<OneTouchFragment>(activity)?.view
                ?.let { AppStart.textView(it, ACCOUNT_ID) }
                ?.let { generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull { v -> v.hasOnClickListeners() } }
            row != null
        }
        return checkNotNull(row) { "the one-touch list does not show $ACCOUNT_ID" }
    }


    private companion object {
        const val GROUP_APP = "kr.co.emart.emartmall"
        const val APP_NO = "3"
        const val ACCOUNT_ID = "emart01"
        const val AUTH_TOKEN = "group-auth-1"
        const val REFRESH_TOKEN = "group-refresh-1"
    }
}
