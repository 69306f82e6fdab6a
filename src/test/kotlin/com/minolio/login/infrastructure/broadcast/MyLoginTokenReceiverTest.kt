/*
 * Sends the token data broadcast and then the removal broadcast to this app with the same payload,
 * reading the token map after each. The group app's entry must appear with its auth token, then be
 * gone. send idles 100 ms after each broadcast, before the map is read.
 */
package com.minolio.login.infrastructure.broadcast

import android.content.Intent
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.SsgAppsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.LoginTokenBroadcaster

/** Another group app sends its own login tokens, then takes them back when its user signs out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class MyLoginTokenReceiverTest {

    @Test
    fun aGroupAppsTokensAreKeptUntilItTakesThemBack() {
        FakeAndroidKeyStore.install()
        // Five fields joined by a doubled section sign; the same payload is sent both to add and
        // to remove.
        val payload = listOf(GROUP_APP, "3", "0", "group-refresh-1", "group-auth-1").joinToString("\u00a7\u00a7")

        send("ssg.action.token.MY_LOGIN_TOKEN_DATA", payload)
        // The stored auth token is turned back into a String for the comparison.
        assertEquals("group-auth-1", groupAppToken()?.authToken?.let(::String))

        send("ssg.action.token.REMOVE_MY_LOGIN_TOKEN_DATA", payload)
        assertNull(groupAppToken())
    }

    private fun send(action: String, payload: String) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra("MY_LOGIN_TOKEN_DATA", payload))
        AppStart.idle(Duration.ofMillis(100))
    }

    /**
     * Looks the entry up by package name across the map's values, whatever its key.
     */
    private fun groupAppToken() = LoginTokenBroadcaster.getTokenMap().values.firstOrNull { it.pkgName == GROUP_APP }

    private companion object {
        const val GROUP_APP = "kr.co.emart.emartmall"
    }
}
