/*
 * Tests two switches in a signed-in member's alarm settings against the stub server.
 * openAlarmSettings signs in through the settings and waits for the logout row. It then opens the
 * alarm settings once their push switch exists and hands back their first RecyclerView. Each test
 * finds its row in that list, clicks the row's switch and waits for the outcome. Advertising push
 * is judged by toasts and SsgPrefs; talk push is judged by the stub server's own talk setup,
 * fetched directly over HTTP.
 */
package com.taltarex.alarm

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import java.time.LocalDate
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.PushAlarmViewHolder2
import unnamed.SsgPrefs

/**
 * Switches of a member's alarm settings: turning advertising push on sends the consent
 * (POST /appApi/updateMktInfoRcvPush.ssg), turns push on with it, and tells the member with
 * today's date once the server has kept it; turning talk push on sends the choice
 * (POST /ssgtalk/push-setting), which the member's talk setup then answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SettingAlarmSwitchesTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        // The stub server is marked signed in so that submitting the login form in
        // openAlarmSettings succeeds.
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun adPushSwitchSendsTheConsentAndTurnsPushOn() {
        // Push is forced off only after the start-up push sync, so the test can see push come back
        // on through the consent.
        AppStart.awaitStartUpPushSync(activity)
        SsgPrefs.setPushEnable(false)
        val row = adPushRow(openAlarmSettings())
        row.findViewById<CompoundButton>(R.id.swPushAlarm).performClick()
        // The date argument is today in ISO year-month-day form from LocalDate.toString, computed
        // when the test runs.
        val expected = activity.getString(R.string.setting_push_ad_popup_toast_msg_new_allow_all, LocalDate.now().toString())
        // The consent's answer shows the toast and keeps ad push; push comes on with the answer of a call of its own.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { expected in AppStart.toastTexts() && SsgPrefs.getPushAdEnable() && SsgPrefs.getPushEnable() }

        // Exactly one toast, the consent message, must have been shown.
        assertEquals(listOf(expected), AppStart.toastTexts())
        assertTrue("ad push is off", SsgPrefs.getPushAdEnable())
        assertTrue("push is off", SsgPrefs.getPushEnable())
    }

    @Test
    fun talkPushSwitchSendsTheChoice() {
        val list = openAlarmSettings()
        // Looks only at rows currently laid out and takes the first whose view holder is a
        // PushAlarmViewHolder2; first() throws if none is on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it) is PushAlarmViewHolder2 }
        val switch = row.findViewById<CompoundButton>(R.id.swPushAlarm)
        // The talk push switch must start off, so that the click turns it on.
        assertFalse(switch.isChecked)
        switch.performClick()
        // A JSON fragment, matched as plain text against the talk setup's answer.
        val on = "\"isEnabledPushNotification\":true"
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { on in talkSetup() }

        assertTrue("talk setup: ${talkSetup()}", on in talkSetup())
        assertTrue(switch.isChecked)
    }

    private fun talkSetup(): String {
        // Posts an empty JSON object to the stub server's talk setup and answers the response body
        // as text. The value is read straight from the server, not through the app.
        val connection = java.net.URL("http://127.0.0.1:18080/ssgtalk/init").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{}".toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Signs in through the settings' login button and opens the alarm settings. */
    private fun openAlarmSettings(): RecyclerView {
        val settings = AppStart.openSettings(activity).requireView()
        settings.findViewById<View>(R.id.btn_setting_login).performClick()
        val form = AppStart.waitFor<SsgIdFragment>(activity) ?: error("the login form is not shown")
        AppStart.idle(Duration.ofSeconds(1))
        AppStart.submitLoginForm(form.requireView())
        // The logout row showing marks the sign-in as done; the alarm button is clicked only after
        // it appears.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            settings.findViewById<View>(R.id.layout_setting_logout).visibility == View.VISIBLE
        }
        AppStart.idle(Duration.ofSeconds(1))
        settings.findViewById<View>(R.id.btnAlarmSetting).performClick()
        val alarm = AppStart.waitFor<SettingAlarmNewFragment>(activity) { it.view?.findViewById<View>(R.id.swPushAlarm) != null }
            ?: error("the alarm settings are not shown")
        // Answers the first RecyclerView among the alarm view's descendants, which is where the
        // switch rows live.
        return AppStart.descendants(alarm.requireView()).filterIsInstance<RecyclerView>().first()
    }

    private fun adPushRow(list: RecyclerView): View {
        val title = activity.getString(R.string.setting_alarm_area_ad_push_title)
        // Matches rows by a text view carrying the ad push title. On failure, the message lists
        // every text in the list so a missing row can be diagnosed.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppStart.textView(it, title) != null }
            ?: error("no ad push row: ${AppStart.texts(list)}")
    }
}
