/*
 * Seeds both login tokens in AuthPrefs, broadcasts the remove action to this app and waits until
 * both tokens are gone. It then broadcasts a token request for the group app and waits a fixed
 * time, to confirm that no token data broadcast was sent. A receiver for the token data action is
 * registered on the fake group app, so an answer, if sent, would have somewhere to go. settle
 * polls between the steps.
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
import org.junit.Assert.assertTrue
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
 * A group app asks the app to drop the login tokens it answered with (REMOVE_LOGIN_TOKEN): the
 * tokens go, and the group app's next token request gets no answer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class LoginTokenRemovalTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun removedTokensAreNoLongerHandedOut() {
        // The fake key store is installed before any token is written.
        FakeAndroidKeyStore.install()
        installTokenReceiver()
        AuthPrefs.refreshToken = "refresh-1"
        AuthPrefs.authToken = "auth-1"

        send(Intent(REMOVE))
        // Removal counts when each token is null or empty.
        val removed = { AuthPrefs.authToken.isNullOrEmpty() && AuthPrefs.refreshToken.isNullOrEmpty() }
        settle(done = removed)
        assertTrue("the tokens are still kept", removed())

        send(Intent(REQUEST).putExtra("TARGET_PACKAGE", GROUP_APP))
        // done is always false, so this always waits the full two seconds, giving any answer time
        // to be sent.
        settle(Duration.ofSeconds(2)) { false }
        // The recorded broadcasts must hold no token data at all, whatever their target.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == TOKEN_DATA })
    }

    private fun installTokenReceiver() {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = GROUP_APP
            applicationInfo = ApplicationInfo().apply { packageName = GROUP_APP }
        })
        val receiver = ComponentName(GROUP_APP, "com.example.TokenReceiver")
        packages.addReceiverIfNotPresent(receiver)
        packages.addIntentFilterForReceiver(receiver, IntentFilter(TOKEN_DATA))
    }

    /**
     * setPackage limits the broadcast to this app's own receivers.
     */
    private fun send(intent: Intent) = app.sendBroadcast(intent.setPackage(app.packageName))

    /** Lets the receiver's background task run ([limit] at most). */
    private fun settle(limit: Duration = Duration.ofSeconds(30), done: () -> Boolean) {
        // The deadline uses nanoTime, which wall clock changes don't affect.
        val end = System.nanoTime() + limit.toNanos()
        // done is checked before each round, so a condition that is already true returns without
        // idling. Each round calls idle for 100 ms and then sleeps 50 ms.
        while (!done() && System.nanoTime() < end) {
            AppStart.idle(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private companion object {
        const val GROUP_APP = "kr.co.emart.emartmall"
        const val REQUEST = "kr.co.ssgbase.action.token.REQUEST_LOGIN_TOKEN"
        const val REMOVE = "kr.co.ssgbase.action.token.REMOVE_LOGIN_TOKEN"
        const val TOKEN_DATA = "kr.co.ssgbase.action.token.SOME_LOGIN_TOKEN_DATA"
    }
}
