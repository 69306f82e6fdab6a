package kr.co.minolio

import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import android.webkit.ValueCallback
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.util.ReflectionHelpers

/**
 * The device's CookieManager is thread-safe: the app reads cookies on the main thread while its API
 * threads store the ones responses set. Robolectric's RoboCookieManager keeps them in a plain list,
 * so this shadow hands out one whose cookie calls take its lock. It makes a fresh one whenever
 * Robolectric's own resetter has dropped its manager, that is for each test. Registered in
 * robolectric.properties (shadows).
 */
@Implements(CookieManager::class)
class ShadowSyncCookieManager {
    companion object {
        private var robolectrics: CookieManager? = null
        private var manager: SyncCookieManager? = null

        @JvmStatic
        @Implementation
        @Synchronized
        fun getInstance(): CookieManager {
            val robo = ReflectionHelpers.callStaticMethod<CookieManager>(ShadowCookieManager::class.java, "getInstance")
            if (robo !== robolectrics) {
                robolectrics = robo
                manager = SyncCookieManager()
            }
            return manager!!
        }
    }
}

private class SyncCookieManager : RoboCookieManager() {
    @Synchronized override fun setCookie(url: String?, value: String?) = super.setCookie(url, value)
    @Synchronized override fun setCookie(url: String?, value: String?, callback: ValueCallback<Boolean>?) =
        super.setCookie(url, value, callback)
    @Synchronized override fun getCookie(url: String?): String? = super.getCookie(url)
    @Synchronized override fun getCookie(url: String?, privateBrowsing: Boolean): String? = super.getCookie(url, privateBrowsing)
    @Synchronized override fun hasCookies() = super.hasCookies()
    @Synchronized override fun hasCookies(privateBrowsing: Boolean) = super.hasCookies(privateBrowsing)
    @Synchronized override fun removeAllCookies(callback: ValueCallback<Boolean>?) = super.removeAllCookies(callback)
    @Synchronized override fun removeAllCookie() = super.removeAllCookie()
    @Synchronized override fun removeSessionCookies(callback: ValueCallback<Boolean>?) = super.removeSessionCookies(callback)
    @Synchronized override fun removeSessionCookie() = super.removeSessionCookie()
    @Synchronized override fun removeExpiredCookie() = super.removeExpiredCookie()
}
