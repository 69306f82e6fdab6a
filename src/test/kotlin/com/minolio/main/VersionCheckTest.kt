package com.minolio.main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.milelia.update.UpdatePopupActivity
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.SsgAppsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.SsgPrefs

/**
 * Back in the foreground, the main screen checks the app version with the server (GET /dp/api/v1/mobile/check/version):
 * a newer version that must be installed (forceRenewYn "F") opens the update popup; one that need not, nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class VersionCheckTest {

    @Test
    fun aRequiredNewerVersionOpensTheUpdatePopup() {
        val started = returnAfterRelease(latest = "2.0.0", minimum = "2.0.0")
        val popup = generateSequence { shadowOf(started).nextStartedActivity }
            .firstOrNull { it.component?.className == UpdatePopupActivity::class.java.name }
        assertEquals("F", popup?.getStringExtra("UPDATE_FLAG"))
        assertEquals("Version 2.0.0 is out.", popup?.getStringExtra("UPDATE_API_DESC"))
    }

    @Test
    fun aNewerVersionThatIsNotRequiredOpensNothing() {
        val started = returnAfterRelease(latest = "2.0.0", minimum = "1.0")
        assertNull(
            generateSequence { shadowOf(started).nextStartedActivity }
                .firstOrNull { it.component?.className == UpdatePopupActivity::class.java.name }
        )
    }

    /**
     * Starts the app (installed: 1.0, server data: 1.0.0), then, while it is in the background, the server's launch
     * data names these latest and minimum versions; the app comes back to the foreground.
     */
    private fun returnAfterRelease(latest: String, minimum: String): FragmentActivity {
        FakeAndroidKeyStore.install()
        var server = StubServer.start(18080)
        try {
            val controller = AppStart.launch(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), AppStart.MAIN_ACTIVITY
            )
            val activity = controller.get() as FragmentActivity
            AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
            controller.pause().stop()
            generateSequence { shadowOf(activity).nextStartedActivity }.count()
            server.stop()
            server = StubServer.start(18080, releasedData(latest, minimum))
            // The version check's answer stores the update link (blank here) again: it shows that the check has answered.
            SsgPrefs.setUpdateLinkUrl(null)
            controller.restart().resume()
            AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { SsgPrefs.getUpdateLinkUrl() != null }
            return activity
        } finally {
            server.stop()
        }
    }

    private fun releasedData(latest: String, minimum: String): Path {
        val data = AppStart.copyOfStubData()
        val launch = data.resolve("launch.json")
        Files.writeString(
            launch, Files.readString(launch)
                .replace(Regex("\"latestAppVersion\": \"[^\"]*\""), "\"latestAppVersion\": \"$latest\"")
                .replace(Regex("\"minAppVersion\": \"[^\"]*\""), "\"minAppVersion\": \"$minimum\"")
        )
        return data
    }
}
