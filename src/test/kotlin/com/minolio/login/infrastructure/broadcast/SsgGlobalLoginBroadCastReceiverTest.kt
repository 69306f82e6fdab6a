/*
 * Checks the token exchange over broadcasts. Setup registers a token-data receiver in two fake
 * packages and stores the user's tokens. Each test then sends a request naming the asking package,
 * and awaitAnswer idles the app until the recorded broadcasts hold an answer to that package.
 * Answers are read from the list of every broadcast the application sent, so the test can check
 * what the group app got and confirm that the outsider got nothing.
 */
package com.minolio.login.infrastructure.broadcast

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.SsgAppsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AuthPrefs

/**
 * Another app of the group asks for the signed-in user's tokens: the receiver answers it, and only
 * it, with the token payload; an app outside the group gets nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class SsgGlobalLoginBroadCastReceiverTest {

    /**
     * A getter, so each use calls getApplication; with lazy loading on, the first call is the one
     * that creates the application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Installed first, before the application or the prefs are touched.
        FakeAndroidKeyStore.install()
        listOf(GROUP_APP, OUTSIDER).forEach(::installTokenReceiver)
        // The signed-in user's tokens, in the store the created application opened.
        AuthPrefs.refreshToken = "refresh-1"
        AuthPrefs.authToken = "auth-1"
    }

    @Test
    fun tokenRequestOfAGroupAppIsAnsweredWithTheTokens() {
        request(GROUP_APP)
        val answer = awaitAnswer(GROUP_APP)
        assertEquals(ComponentName(GROUP_APP, RECEIVER), answer.component)
        // The payload's fields are joined by a two-character separator, and only the last two are
        // checked. For example, a payload of x, refresh-1 and auth-1 splits into three fields, and
        // takeLast(2) gives refresh-1 then auth-1.
        val fields = answer.getStringExtra("SOME_LOGIN_TOKEN_DATA")!!.split("\u00a7\u00a7")
        assertEquals(listOf("refresh-1", "auth-1"), fields.takeLast(2))
    }

    @Test
    fun appOutsideTheGroupGetsNoTokens() {
        request(OUTSIDER)
        // Requests are handled in turn, so once the group app's answer is out the outsider's is done.
        request(GROUP_APP)
        awaitAnswer(GROUP_APP)
        assertTrue(answers().none { it.component?.packageName == OUTSIDER })
    }

    private fun installTokenReceiver(pkg: String) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        val receiver = ComponentName(pkg, RECEIVER)
        // Each package gets a receiver with a TOKEN_DATA filter, so a package-manager query for
        // that action finds one in both.
        packages.addReceiverIfNotPresent(receiver)
        packages.addIntentFilterForReceiver(receiver, IntentFilter(TOKEN_DATA))
    }

    private fun request(from: String) {
        // setPackage keeps the request inside this app; TARGET_PACKAGE names the app that asks.
        app.sendBroadcast(
            Intent("kr.co.ssgbase.action.token.REQUEST_LOGIN_TOKEN").setPackage(app.packageName).putExtra("TARGET_PACKAGE", from)
        )
    }

    private fun answers() = shadowOf(app).broadcastIntents.filter { it.action == TOKEN_DATA }

    private fun awaitAnswer(pkg: String): Intent {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (System.nanoTime() < end) {
            AppStart.idle(Duration.ofMillis(100))
            // lastOrNull takes the newest answer to pkg.
            answers().lastOrNull { it.component?.packageName == pkg }?.let { return it }
            Thread.sleep(50)
        }
        // Once the 20 s deadline passes, assertNotNull on null always fails with this message. The
        // throw after it is never reached; it only gives the function an end that returns no
        // Intent.
        assertNotNull("no token answer to $pkg", null)
        throw AssertionError()
    }

    private companion object {
        const val GROUP_APP = "kr.co.emart.emartmall"
        const val OUTSIDER = "com.example.other"
        const val RECEIVER = "com.example.TokenReceiver"
        const val TOKEN_DATA = "kr.co.ssgbase.action.token.SOME_LOGIN_TOKEN_DATA"
    }
}
