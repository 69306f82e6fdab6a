/*
 * Covers two support rows of the settings screen. Each test starts from the launcher with the stub
 * server set signed in and the device online, opens the settings and clicks one row. The error
 * report test passes through the login form before reading the URL the app opened. The alarm test
 * turns the device's notifications off first and inspects the next activity the application
 * started.
 */
package com.taltarex

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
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
        // Only the stub server is marked signed in. The app still shows the login form for the
        // error report, and submitting that form is what signs the app in.
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun errorReportOfASignedOutUserOpensTheFormAfterLogin() {
        AppStart.openSettings(activity).requireView().findViewById<View>(R.id.btnErrorReport).performClick()
        val form = AppStart.waitFor<SsgIdFragment>(activity) ?: error("the login form is not shown")
        AppStart.idle(Duration.ofSeconds(1))
        // submitLoginForm answers a Boolean, which must be true before the opened URL is read.
        assertTrue(AppStart.submitLoginForm(form.requireView()))

        val url = AppStart.openedUrl(activity)
        // A null URL makes the comparison false, so a missing URL and a wrong URL fail alike.
        assertTrue("web view url: $url", url?.contains("/myssg/activityMng/counselForm.ssg") == true)
    }

    @Test
    fun deviceAlarmButtonOpensTheAppsNotificationSettings() {
        // Done before the settings open, since the button is expected to be visible only while
        // notifications are off.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val button = AppStart.openSettings(activity).requireView().findViewById<View>(R.id.btnDeviceAlarmSetting)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()

        val started = shadowOf(activity.application).nextStartedActivity
        // The action is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS. If no activity was
        // started, the value is null and the test fails here.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started?.action)
        assertEquals(activity.packageName, started?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
