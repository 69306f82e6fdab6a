/*
 * Installs a fake group app package with a launcher activity and a receiver for the token request
 * action. It then starts the app signed out and searches the broadcasts Robolectric recorded for a
 * request sent to that receiver. installGroupApp must run before the start, since the start is the
 * step expected to send the request.
 */
package com.minolio.login.infrastructure.broadcast

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A signed-out start asks the group's installed apps for their login tokens (REQUEST_LOGIN_TOKEN,
 * naming this app as the one to answer), which one-touch login then offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class GroupAppTokenRequestTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * A getter, so each read fetches the current application from Robolectric.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun signedOutStartAsksTheInstalledGroupAppForItsTokens() {
        installGroupApp()
        AppStart.startFromLauncher()
        AppStart.idle(Duration.ofMillis(500))

        // broadcastIntents holds the broadcasts the application has sent during the test, and only
        // those with the request action are kept.
        val requests = shadowOf(app).broadcastIntents.filter { it.action == REQUEST }
        assertTrue("requests: $requests", requests.any {
            // The request must be addressed explicitly to the group app's receiver and carry this
            // app's package as TARGET_PACKAGE.
            it.component == ComponentName(GROUP_APP, RECEIVER) && it.getStringExtra("TARGET_PACKAGE") == app.packageName
        })
    }

    /** The group app as installed: launchable, with its token receiver. */
    private fun installGroupApp() {
        val packages = shadowOf(app.packageManager)
        // The PackageInfo and its applicationInfo both carry the group app's package name.
        packages.installPackage(PackageInfo().apply {
            packageName = GROUP_APP
            applicationInfo = ApplicationInfo().apply { packageName = GROUP_APP }
        })
        val launcher = ComponentName(GROUP_APP, "$GROUP_APP.Main")
        packages.addActivityIfNotPresent(launcher)
        // The MAIN and LAUNCHER filter makes the group app's activity resolvable as a launchable
        // entry.
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val receiver = ComponentName(GROUP_APP, RECEIVER)
        packages.addReceiverIfNotPresent(receiver)
        packages.addIntentFilterForReceiver(receiver, IntentFilter(REQUEST))
    }

    private companion object {
        const val GROUP_APP = "kr.co.emart.emartmall"
        const val RECEIVER = "com.example.TokenReceiver"
        const val REQUEST = "kr.co.ssgbase.action.token.REQUEST_LOGIN_TOKEN"
    }
}
