/*
 * Extension helpers on Android's CookieManager that read one cookie value by name, write single or
 * batched cookies, and build Set-Cookie strings that create a long-lived cookie or expire one.
 * Writers call setCookie once per cookie and flush once at the end. The creation strings share one
 * expiry stamp cached in a top-level variable.
 */
package unnamed

import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.ValueCallback
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Cached Expires stamp; it stays empty until the first formattedCookieToCreate call fills it, and
 * every later created cookie reuses that same value.
 */
var expireTime = ""

fun CookieManager.getCookies2(url: String): String {
    return getCookie(url) ?: ""
}

fun CookieManager.getCookie2(url: String, name: String): String {
    val cookies = this.getCookies2(url).split(";").toTypedArray()
    for (cookie in cookies) {
        val keyValue = cookie.split("=").toTypedArray()
        // Only entries with exactly one '=' count, so a cookie whose value itself contains '=' is
        // skipped; e.g. for "a=1; b=2" and name "b", " b=2" splits to [" b", "2"] and "2" is
        // returned.
        if (keyValue.size == 2) {
            if (name == keyValue[0].trim()) {
                return keyValue[1].trim()
            }
        }
    }
    return ""
}

fun CookieManager.setCookie2(url: String, keyValue: String) {
    this.setCookie(url, keyValue)
    this.sync()
}

fun CookieManager.setCookie2(url: String, key: String, value: String) {
    this.setCookie(url, "$key=$value")
    this.sync()
}

fun CookieManager.setCookies2(url: String, cookies: HashMap<String, String>) {
    for (key in cookies.keys) {
        this.setCookie(url, "$key=${cookies[key]}")
    }
    this.sync()
}

fun CookieManager.setCookies2(url: HttpUrl, cookies: List<Cookie>) {
    for (cookie in cookies) {
        this.setCookie(url.toString(), cookie.toString())
    }
    this.sync()
}

/**
 * Sets each raw cookie string for the url; flushes the store only when [sync] is true.
 */
fun CookieManager.setCookies2(url: String, keyValues: List<String>, sync: Boolean = true){
    keyValues.forEach {
        this.setCookie(url, it)
    }
    if(sync)
        sync()
}

fun CookieManager.sync() {
    flush()
}

fun CookieManager.formattedCookieToCreate(cookie: String?, domain: String?, secure: Boolean): String {
    if (TextUtils.isEmpty(expireTime)) {
        val date = Date()
        val c = Calendar.getInstance()
        c.time = date
        // The expiry is 100 years after the first call, formatted in GMT with US English day and
        // month names.
        c.add(Calendar.YEAR, 100)
        val df: DateFormat = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US)
        df.timeZone = TimeZone.getTimeZone("GMT")
        expireTime = df.format(c.time)
    }
    return if (secure) {
        String.format("%s; Domain=%s; Expires=%s; Path=/; secure", cookie, domain, expireTime)
    } else {
        String.format("%s; Domain=%s; Expires=%s; Path=/", cookie, domain, expireTime)
    }
}

fun CookieManager.formattedCookieToCreate(
    name: String?,
    value: String?,
    domain: String?,
    secure: Boolean

): String {
    val cookie = String.format("%s=%s", name, value)
    return formattedCookieToCreate(cookie, domain, secure)
}

fun CookieManager.formattedCookieToExpire(name: String): String {
    // An empty quoted value plus Max-Age=0 and a 1970 Expires date make the browser drop the
    // cookie at once.
    return String.format("%s=\"\"; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/", name)
}

fun CookieManager.removeAllCookies(callback: ValueCallback<Boolean>?) {
    removeAllCookies(callback)
}
