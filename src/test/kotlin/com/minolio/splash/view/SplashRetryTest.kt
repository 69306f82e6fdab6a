/*
 * Starts the app before any server listens on port 18080, so the splash shows its error dialog.
 * The server starts only after that, and the dialog's negative button retries. The test then waits
 * until the splash is gone and looks for the mall main fragment by class name.
 */
package com.minolio.splash.view

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.SsgAppsApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The splash's error dialog, shown when the server can't be reached, offers a retry: once the
 * server answers, the retry ends the splash in the mall main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SplashRetryTest {

    @Test
    fun retryAfterTheServerIsBackEndsInTheMallMain() {
        FakeAndroidKeyStore.install()
        val activity = AppStart.startFromLauncher()
        val dialog = AppStart.showingDialog() as AlertDialog
        val server = StubServer.start(18080)
        try {
            // The negative button is the retry.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { !AppStart.splashShown(activity) }

            assertFalse("the splash is still shown", AppStart.splashShown(activity))
            assertTrue(
                "the mall main screen is in the stack",
                AppStart.fragments(activity.supportFragmentManager).any { it.javaClass.name == MALL_MAIN }
            )
        } finally {
            // Stopped in finally, so a failed assert does not leave the port taken for later
            // tests.
            server.stop()
        }
    }

    private companion object {
        const val MALL_MAIN = "com.minolio.feature.mallmain.MallMainFragment"
    }
}
