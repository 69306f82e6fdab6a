/*
 * Launches the app from its launcher entry and checks how start-up ends against a StubServer on
 * port 18080. Each test that starts the server stops it in a finally block, so the port is free
 * for the next test even after a failed assertion. Two tests give the server an edited copy of its
 * data with a popup in launch.json. The last test starts no server, so the splash stays with its
 * error dialog.
 */
package kr.co.minolio

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.milelia.bottom.ui.BottomPopupFragment
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The app starts from its launcher activity: with its server (the stand-in) the splash ends in the
 * mall main screen; without it the splash stays and asks, in a dialog, to retry or to end the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {

    @Test
    fun splashEndsInTheMallMain() {
        val server = StubServer.start(18080)
        try {
            val activity = start()
            // No @Config names an application here, so this checks that the class Robolectric
            // created is the app's own application class.
            assertEquals("kr.co.minolio.SsgAppsApplication", RuntimeEnvironment.getApplication().javaClass.name)
            assertFalse("the splash is still shown", AppStart.splashShown(activity))
            assertTrue(
                "the mall main screen is in the stack",
                AppStart.fragments(activity.supportFragmentManager).any { it.javaClass.name == MALL_MAIN }
            )
        } finally {
            server.stop()
        }
    }

    @Test
    fun theLaunchDatasNoticeShowsOverTheMallMain() {
        val data = AppStart.copyOfStubData()
        val launch = data.resolve("launch.json")
        val notice = """{"id": "notice-20261224", "popupTypeCd": "10", "title": "Holiday delivery notice",
            "maiTitleNm1": "Orders of Dec 24 arrive on Dec 26", "subtitlNm1": "Thank you for shopping with us"}"""
        // Inserts the popup as the first member of the root object by replacing only the first
        // brace. For example, {"a":1} becomes {"popup": {...},"a":1}, and the trailing comma keeps
        // the original members valid.
        Files.writeString(launch, Files.readString(launch).replaceFirst("{", """{"popup": {"emergencyNoticePopup": [$notice]},"""))
        val server = StubServer.start(18080, data)
        try {
            val activity = start()
            AppStart.answerFirstRunNotices(activity)
            AppStart.closeTutorial(activity)
            AppStart.waitFor<BottomPopupFragment>(activity) { "Holiday delivery notice" in AppStart.onScreen(activity.window.decorView) }

            val shown = AppStart.onScreen(activity.window.decorView)
            assertTrue("on screen: $shown", shown.containsAll(listOf("Holiday delivery notice", "Orders of Dec 24 arrive on Dec 26")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theLaunchPopupsCouponGoesToTheMemberOnce() {
        val data = AppStart.copyOfStubData()
        val launch = data.resolve("launch.json")
        val notice = """{"id": "coupon-20261224", "popupTypeCd": "10", "title": "Holiday coupon",
            "couponList": [{"popupId": "12", "cpnOfferId": "CPN-POP-1", "cpnTitleNm": "Get 3,000 won off"}]}"""
        Files.writeString(launch, Files.readString(launch).replaceFirst("{", """{"popup": {"emergencyNoticePopup": [$notice]},"""))
        val server = StubServer.start(18080, data)
        try {
            // Set before start so the launch's requests already see a member; the finally block
            // sets it back for the tests that follow.
            StubServer.setSignedIn(true)
            val activity = start()
            AppStart.answerFirstRunNotices(activity)
            AppStart.closeTutorial(activity)
            // A null from waitFor means no such popup appeared, and error turns that into a
            // failure with a message.
            val popup = AppStart.waitFor<BottomPopupFragment>(activity) { "Get 3,000 won off" in AppStart.texts(it.requireView()) }
                ?: error("the coupon popup is not shown")
            val button = popup.requireView().findViewById<android.view.View>(R.id.tvLink01)
            // The same button is pressed twice. The first press expects the download-success toast
            // and the second the already-issued one, so the coupon is given only once.
            for (message in listOf("coupon_popup_download_success", "coupon_popup_download_fail_already_issued")) {
                button.performClick()
                AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { string(message) in AppStart.toastTexts() }
                assertTrue("toast: ${AppStart.toastTexts()}", string(message) in AppStart.toastTexts())
            }
        } finally {
            StubServer.setSignedIn(false)
            server.stop()
        }
    }

    @Test
    fun withoutTheServerTheSplashOffersRetryOrFinish() {
        val activity = start()
        assertTrue("the splash is not shown", AppStart.splashShown(activity))
        // A missing dialog or window gives an empty text list through orEmpty, so the assertion
        // fails with its message rather than with a NullPointerException.
        val dialog = AppStart.showingDialog()
        val texts = dialog?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog texts: $texts", texts.containsAll(listOf(string("network_error_msg_01"), string("finish_app"))))
    }

    private fun start(): FragmentActivity {
        // Installed before the launch so it is in place for anything the app's start-up does with
        // the key store.
        FakeAndroidKeyStore.install()
        val activity = AppStart.startFromLauncher()
        return activity
    }

    /**
     * Resolves a string resource by name. An unknown name gives identifier 0, and getString then
     * throws Resources.NotFoundException.
     */
    private fun string(name: String): String {
        val context = RuntimeEnvironment.getApplication()
        return context.getString(context.resources.getIdentifier(name, "string", context.packageName))
    }

    private companion object {
        const val MALL_MAIN = "com.minolio.feature.mallmain.MallMainFragment"
    }
}
