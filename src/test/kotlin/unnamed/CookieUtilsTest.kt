/*
 * Checks the setCookie2 and getCookie2 extensions on CookieManager. A cookie set by name and value
 * reads back by name, while a raw value holding a second "=" and an unset name both read as empty
 * strings.
 */
package unnamed

import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieUtilsTest {

    @Test
    fun readsBackTheCookieThatWasSetAndSkipsOthers() {
        val cookies = CookieManager.getInstance()
        val url = "https://m.minolio.test/"
        cookies.setCookie2(url, "session", "abc")
        cookies.setCookie2(url, "token=a=b")

        assertEquals("abc", cookies.getCookie2(url, "session"))
        assertEquals("", cookies.getCookie2(url, "token"))
        assertEquals("", cookies.getCookie2(url, "missing"))
    }
}
