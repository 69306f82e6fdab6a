/*
 * Exercises the app settings screen from the launcher, with the stub server as backend. Most tests
 * open the settings through AppStart.openSettings and click one of its buttons. Tests that need a
 * member go through signInFromSettings, which marks the server signed in, submits the login form
 * and waits for the logout row; openAlarmSettings builds on it. Preference checks read SsgPrefs or
 * LoginChecker directly. Each wait with a condition is followed by an assertion on the same
 * condition, so a wait that times out still fails with a message.
 */
package com.taltarex

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.taltarex.alarm.SettingAlarmNewFragment
import com.taltarex.opensource.OpenSourceLicenseFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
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
import stubs.server.StubServer
import unnamed.LoginChecker
import unnamed.SsgPrefs

/**
 * The app settings screen, opened by the link router's settings landing
 * (LinkInterface.urlFuncGoAppSetting): it shows the installed version and, signed out, the login
 * button, through which a member signs in and, after a confirm, out again; the alarm title's info
 * icon explains the alarms in a layer; the alarm settings ask a signed-out member to log in first,
 * and a signed-in member's push switch there sends the choice (refused while the device's
 * notifications are off); the video auto-play choice is kept; the open
 * source button lists the licences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SettingTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun settingsShowTheVersionAndTheLoginButton() {
        AppStart.connectToTheInternet()
        val view = AppStart.openSettings(activity).requireView()
        // The expected version comes from the package manager, so the test follows whatever
        // version the build installs.
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertEquals(installed, view.findViewById<TextView>(R.id.text_current_version).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_setting_login).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_setting_logout).visibility)
        assertEquals(activity.getString(R.string.setting_area_basic_auth_button_text), view.findViewById<TextView>(R.id.btn_setting_login).text.toString())
        val back = view.findViewById<View>(R.id.v_title).findViewById<View>(R.id.bcBtnBack)
        // A zero width or height means the title bar's back button was not laid out.
        assertTrue("the title bar's back button is ${back.width}x${back.height}", back.width > 0 && back.height > 0)

        // Pressing login while signed out must bring up the login form.
        view.findViewById<View>(R.id.btn_setting_login).performClick()
        assertTrue("the login form is not shown", AppStart.waitFor<SsgIdFragment>(activity) != null)
    }

    @Test
    fun logoutAfterConfirmSignsOut() {
        val settings = signInFromSettings()
        settings.findViewById<View>(R.id.btn_setting_logout).performClick()
        AppStart.idle(Duration.ofMillis(300))
        // Among the shown dialogs, takes the last one in the list whose texts include the logout
        // question.
        val dialog = AppStart.showingDialogs().mapNotNull { it.window?.decorView }
            .lastOrNull { activity.getString(R.string.ask_logout) in AppStart.texts(it) }
        // The OK label itself may not be clickable, so this climbs from the label through its
        // parents to the first view that has a click listener.
        val ok = dialog?.let { AppStart.textView(it, activity.getString(R.string.ok)) }
            ?.let { label -> generateSequence<View>(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        // The dialog must span more than half the window's width; a missing dialog counts as width
        // 0.
        assertTrue("the logout dialog is ${dialog?.width} px wide", (dialog?.width ?: 0) > activity.window.decorView.width / 2)
        // performClick answers true only when a click listener ran. A missing button gives null,
        // so both cases fail here.
        assertTrue("no confirm button in the logout dialog: ${dialog?.let { AppStart.texts(it) }}", ok?.performClick() == true)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { !LoginChecker.isLogin() }
        assertFalse(LoginChecker.isLogin())
        // Reopening the settings must show the login row again.
        assertEquals(View.VISIBLE, AppStart.openSettings(activity).requireView().findViewById<View>(R.id.layout_setting_login).visibility)
    }

    @Test
    fun pushSwitchOfTheAlarmSettingsSendsTheChoice() {
        // The start-up push sync is awaited before push is set on, so the switch starts from the
        // value set on the next line.
        AppStart.awaitStartUpPushSync(activity)
        SsgPrefs.setPushEnable(true)
        val alarm = openAlarmSettings()
        alarm.findViewById<CompoundButton>(R.id.swPushAlarm).performClick()
        // The switch click is expected to send the choice and turn the kept push preference off
        // once it is answered.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { !SsgPrefs.getPushEnable() }
        assertFalse("push is still on", SsgPrefs.getPushEnable())
    }

    @Test
    fun pushSwitchIsRefusedWhileTheDeviceNotificationsAreOff() {
        SsgPrefs.setPushEnable(false)
        val alarm = openAlarmSettings()
        // Notifications go off only after the alarm settings have opened, so the refusal comes
        // from the switch click and not from opening the screen.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val switch = alarm.findViewById<CompoundButton>(R.id.swPushAlarm)
        switch.performClick()
        AppStart.idle(Duration.ofMillis(500))
        // The switch must stay unchecked, and a dialog must carry the device alarm explanation.
        assertFalse(switch.isChecked)
        val message = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog: $message", activity.getString(R.string.setting_alarm_area_device_alarm_desc) in message)
    }

    @Test
    fun alarmInfoIconShowsTheExplanation() {
        AppStart.openSettings(activity).requireView().findViewById<View>(R.id.ivInfoAlarm).performClick()
        val app = shadowOf(activity.application)
        // The explanation is a popup window. The wait ends once the latest popup the application
        // saw is showing.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { app.latestPopupWindow?.isShowing == true }
        val layer = app.latestPopupWindow ?: error("no explanation is shown")
        assertTrue(layer.isShowing)
        // The popup must hold exactly that one text.
        assertEquals(listOf(activity.getString(R.string.setting_area_alarm_title_info_clicked_text)), AppStart.texts(layer.contentView))
    }

    @Test
    fun alarmSettingsAskSignedOutMembersToLogIn() {
        AppStart.connectToTheInternet()
        AppStart.openSettings(activity).requireView().findViewById<View>(R.id.btnAlarmSetting).performClick()
        assertTrue("the login form is not shown", AppStart.waitFor<SsgIdFragment>(activity) != null)
        // The alarm settings fragment must not be added at all while the login is asked for.
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is SettingAlarmNewFragment })
    }

    @Test
    fun videoAutoPlayChoiceIsKept() {
        val settings = AppStart.openSettings(activity)
        // Chooses Wi-Fi only, leaves the settings with the back button and opens them anew; the
        // fresh screen must read the kept choice.
        settings.requireView().findViewById<RadioGroup>(R.id.rgVideoPlaySetting).check(R.id.rbOnlyWiFi)
        settings.requireView().findViewById<View>(R.id.btnBack).performClick()
        AppStart.idle(Duration.ofMillis(500))

        val group = AppStart.openSettings(activity).requireView().findViewById<RadioGroup>(R.id.rgVideoPlaySetting)
        assertEquals(R.id.rbOnlyWiFi, group.checkedRadioButtonId)
    }

    @Test
    fun openSourceButtonListsTheLicences() {
        AppStart.openSettings(activity).requireView().findViewById<View>(R.id.btnOpenSource).performClick()
        val licences = AppStart.waitFor<OpenSourceLicenseFragment>(activity) ?: error("the licence list is not shown")
        val list = licences.requireView().findViewById<RecyclerView>(R.id.oss_rv)
        // A list with no adapter counts as zero rows.
        assertTrue("rows: ${list.adapter?.itemCount}", (list.adapter?.itemCount ?: 0) > 0)
        assertTrue(AppStart.texts(list).toString(), AppStart.texts(list).isNotEmpty())
    }

    /** Signs in through the settings' login button; answers the settings view, now signed in. */
    private fun signInFromSettings(): View {
        AppStart.connectToTheInternet()
        StubServer.setSignedIn(true)
        val settings = AppStart.openSettings(activity).requireView()
        settings.findViewById<View>(R.id.btn_setting_login).performClick()
        val form = (AppStart.waitFor<SsgIdFragment>(activity) ?: error("the login form is not shown")).requireView()
        AppStart.submitLoginForm(form)
        // Reused as both the wait's condition and the final check.
        val signedIn = { settings.findViewById<View>(R.id.layout_setting_logout).visibility == View.VISIBLE }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20), signedIn)
        // Both the login state and the logout row must agree before the caller continues.
        assertTrue("the sign-in failed", LoginChecker.isLogin() && signedIn())
        return settings
    }

    /** The alarm settings of a signed-in member, with the push row shown. */
    private fun openAlarmSettings(): View {
        signInFromSettings().findViewById<View>(R.id.btnAlarmSetting).performClick()
        // Waits until the fragment's view holds the push switch, not just until the fragment
        // exists, so callers can look the switch up at once.
        val alarm = AppStart.waitFor<SettingAlarmNewFragment>(activity) { it.view?.findViewById<View>(R.id.swPushAlarm) != null }
            ?: error("the alarm settings are not shown")
        return alarm.requireView()
    }
}
