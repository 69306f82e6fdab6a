package com.minolio.configstatic

import java.nio.file.Files
import java.nio.file.Path
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The emergency popup of the app config (appConfig.comm.emergencyPopup of the launch data): while it
 * is active, the start shows its title, message and button over the splash, can't be dismissed
 * otherwise, and goes no further. (The button ends the process with System.exit, so no test clicks it.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class EmergencyPopupTest {

    @get:Rule
    val stubServer = StubServerRule(dataWithEmergencyPopup())

    @Test
    fun activePopupStopsTheStartOnTheSplash() {
        val activity = AppStart.startFromLauncher()
        val popup = AppStart.showingDialog()?.window?.decorView ?: error("no popup is shown")
        val texts = AppStart.texts(popup)
        assertTrue("popup texts: $texts", "Service check" in texts && "We are back at 6 a.m." in texts)
        assertTrue("the start went on past the splash", AppStart.splashShown(activity))
        assertTrue("no way out but the button", "Details" in texts && AppStart.showingDialog()?.let { shadowOf(it).isCancelable } == false)
    }

    private fun dataWithEmergencyPopup(): Path {
        val data = AppStart.copyOfStubData()
        val launch = data.resolve("launch.json")
        Files.writeString(
            launch, Files.readString(launch).replace(
                "\"emergencyPopup\": {\"active\": false}",
                "\"emergencyPopup\": {\"active\": true, \"title\": \"Service check\", \"msg\": \"We are back at 6 a.m.\", " +
                    "\"buttonTitle\": \"Details\", \"linkUrl\": \"$LINK\"}",
            )
        )
        return data
    }

    private companion object {
        const val LINK = "http://127.0.0.1:18080/notice/check.ssg"
    }
}
