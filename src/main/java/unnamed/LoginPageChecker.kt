/*
 * Builds the hand-off to the login page for a web URL. It takes the return URL from the retURL
 * query parameter, or for m_nav_elist URLs from the raw URL text. It appends a type parameter when
 * t is present. It then asks the callback either to handle an existing login or to show the login
 * screen with the collected extras.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import unnamed.CookieHelper as SsgCookies
import unnamed.LoginCallback2 as LoginCallback

object LoginPageChecker {
    @JvmStatic
    fun <T> showLoginPage(url: String, uri: Uri, callback: LoginCallback<T>): T {
        SsgLogger.d(msg = "DEV_CHECK: isLoginPage >> url = $url, uri = $uri")
        var retUrl = uri.getQueryParameter("retURL")
        if (url.contains("m_nav_elist")) {
            try {
                // Everything after "retURL=" is taken as the encoded return URL.
                val idx = url.indexOf("retURL")
                if (idx >= 0) {
                    // The offset 7 skips the six letters of retURL and one more character, the one
                    // expected to be "=".
                    val encoded = url.substring(idx + 7)
                    retUrl = URLDecoder.decode(encoded, "UTF-8")
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        val extras = Bundle()
        val type = uri.getQueryParameter("t")
        if (!retUrl.isNullOrEmpty()) {
            if (!type.isNullOrEmpty()) {
                val retUri = Uri.parse(retUrl)
                // For example, retUrl "/a?x=1" with t=2 becomes "/a?x=1&type=2", and "/a" becomes
                // "/a?type=2".
                val delimiter =
                    if (retUri.getQuery() == null) "?"
                    else "&"
                retUrl = String.format("%s%stype=%s",
                    retUrl, delimiter, type)
            }
            SsgLogger.d(msg = "DEV_CHECK : isLoginPage >> set retUrl : $retUrl")
            extras.putString("returnUrl", retUrl)
        }
        // Adult-check URLs close the web view through the callback before the login decision
        // below.
        if (url.contains("checkAdult.ssg")) {
            SsgLogger.d(msg = "DEV_CHECK : isLoginPage >> set retUrl (EXTRA_KEY_CHECK_ADULT) : $retUrl")
            extras.putString("returnUrl", retUrl)
            callback.onCloseWeb()
        }
        return if (SsgCookies.isLogin()) {
            callback.onAlreadyLogin(retUrl)
        } else {
            callback.onShowLoginScreen(extras, url)
        }
    }
}
