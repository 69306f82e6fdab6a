/*
 * Drives the settings' hidden admin entry end to end under Robolectric. The rule's stub server is
 * built from a copy of its data in which the member is made an employee. Each test signs in
 * through the settings screen, long-presses the version and answers the password prompt, then
 * checks the dialogs and the kept forced-debug preference. The sign-in has to come before the long
 * press. @After undoes both the server's sign-in and forced debug, because both states would
 * otherwise carry into the tests that follow.
 */
package com.taltarex

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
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
import unnamed.AdminPreferences

/**
 * The settings' admin entry: a signed-in employee's long press on the installed version asks for
 * the admin password; the right one opens the admin mode choices, where turning on forced debug is
 * kept and asks to restart the app; a wrong one opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AdminModeTest {

    @get:Rule
    val stubServer = StubServerRule(dataWithEmployeeMember())

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @After
    fun signOut() {
        StubServer.setSignedIn(false)
        // The admin preferences outlive the test's application.
        AdminPreferences.setForceDebug(false)
    }

    @Test
    fun adminPasswordOpensTheAdminModeWhereForcedDebugIsKept() {
        enterPassword(signedInSettings(), ADMIN_PASSWORD)
        val admin = AppStart.showingDialog() as? AlertDialog ?: error("no admin mode dialog")
        val choices = admin.listView ?: error("the admin mode has no choices")
        // The failure message lists the texts actually found. Extra texts are allowed; only each
        // entry of admin_mode_list must appear.
        assertTrue(AppStart.texts(choices).toString(), AppStart.texts(choices).containsAll(activity.resources.getStringArray(R.array.admin_mode_list).toList()))

        // Clicks the choice at position 0. The next assertion relies on that first choice being
        // the one that keeps forced debug.
        choices.performItemClick(choices.getChildAt(0), 0, 0)
        AppStart.idle(Duration.ofMillis(300))
        assertTrue("forced debug is not kept", AdminPreferences.isForceDebug())
        // With no dialog showing, the chain yields an empty list, so the assertion below fails
        // with its own message instead of a null error.
        val restart = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog: $restart", activity.getString(R.string.app_restart) in restart)
    }

    @Test
    fun wrongPasswordOpensNothing() {
        enterPassword(signedInSettings(), "not-the-password")
        assertTrue("a dialog is still shown", AppStart.showingDialogs().isEmpty())
        assertFalse(AdminPreferences.isForceDebug())
    }

    /** Long-presses the version and answers the password prompt with [password]. */
    private fun enterPassword(settings: View, password: String) {
        settings.findViewById<View>(R.id.tvCurVersion).performLongClick()
        AppStart.idle(Duration.ofMillis(300))
        val prompt = AppStart.showingDialog() as? AlertDialog ?: error("no password prompt")
        // Searches the prompt breadth-first. Each level is the children of the previous level's
        // ViewGroups, the sequence ends at the first empty level, and the shallowest EditText
        // wins; first() throws if the prompt has none. For example, decorView, then its content,
        // then a row holding the field gives the field at the third level.
        val field = generateSequence(listOf(prompt.window!!.decorView)) { level ->
            level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        field.setText(password)
        // The password takes effect only when the positive button is clicked. The wait that
        // follows gives the answer's dialog time to appear, or not, before the caller checks.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idle(Duration.ofMillis(500))
    }

    /** Signs the employee in through the settings' login button; answers the settings view. */
    private fun signedInSettings(): View {
        AppStart.connectToTheInternet()
        StubServer.setSignedIn(true)
        val settings = AppStart.openSettings(activity).requireView()
        settings.findViewById<View>(R.id.btn_setting_login).performClick()
        val form = AppStart.waitFor<SsgIdFragment>(activity) { it.isResumed } ?: error("the login form is not shown")
        AppStart.submitLoginForm(form.requireView())
        // Kept as a lambda so the same condition serves both the wait and the final check.
        val signedIn = { settings.findViewById<View>(R.id.layout_setting_logout).visibility == View.VISIBLE }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20), signedIn)
        // If the wait ends without the logout row showing, this fails with a clear message instead
        // of letting the long press act on a signed-out screen.
        assertTrue("the sign-in failed", signedIn())
        return settings
    }

    /** The stand-in server's data with the member as an employee of the shop's company. */
    private fun dataWithEmployeeMember(): Path {
        val data = AppStart.copyOfStubData()
        val file = data.resolve("member.json")
        // Only mbrTypeCd and mbrCoId are overwritten; every other field of member.json keeps its
        // value from the copy.
        val member = JsonParser.parseString(Files.readString(file)).asJsonObject
        member.addProperty("mbrTypeCd", "25")
        member.addProperty("mbrCoId", "0000015290")
        Files.writeString(file, member.toString())
        return data
    }

    private companion object {
        const val ADMIN_PASSWORD = "<ADMIN_PASSWORD>"
    }
}
