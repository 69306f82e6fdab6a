package com.taltarex

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubs.server.StubServer

/**
 * The support rows of the app settings: the error report opens the counsel form, for a signed-out
 * user once the login it asks for is done; while the device's notifications are off, the device
 * alarm button shows and opens the system's notification settings of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SettingSupportTest {

    @get:Rule
    val stubServer = StubServerRule()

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
    }

    @Test
    fun errorReportOfASignedOutUserOpensTheFormAfterLogin() {
        openSettings().findViewById<View>(R.id.btnErrorReport).performClick()
        val form = waitFor<SsgIdFragment>() ?: error("the login form is not shown")
        AppStart.idle(Duration.ofSeconds(1))
        assertTrue(AppStart.submitLoginForm(form.requireView()))

        val url = openedUrl()
        assertTrue("web view url: $url", url?.contains("/myssg/activityMng/counselForm.ssg") == true)
    }

    @Test
    fun deviceAlarmButtonOpensTheAppsNotificationSettings() {
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val button = openSettings().findViewById<View>(R.id.btnDeviceAlarmSetting)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()

        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started?.action)
        assertEquals(activity.packageName, started?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    private fun openSettings(): View {
        assertTrue(LinkInterface.urlFuncGoAppSetting("$BASE/status/goAppSetting", HashMap()))
        return (waitFor<SettingFragment> { it.isResumed } ?: error("the settings screen is not shown")).requireView()
    }

    private fun openedUrl(): String? {
        var url: String? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            url = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>()
                .firstNotNullOfOrNull { it.webViewInfo?.urlInfo?.url }
            url != null
        }
        return url
    }

    private inline fun <reified T : Fragment> waitFor(crossinline ready: (T) -> Boolean = { true }): T? {
        var found: T? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            found = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null && ready(it) }
            found != null
        }
        return found
    }

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
    }
}
