/*
 * Reads and expires WebView cookies held in Android's CookieManager, mostly for the shop domain
 * ".shop.example". Reads go through getCookies, which turns a missing cookie string into "". From
 * there, getCookie splits the "name=value; name=value" string to pick one value, which the typed
 * getters then trim. Removal builds an expiring cookie for each name with formattedCookieToExpire
 * and writes it back, then syncs.
 */
package unnamed

import android.text.TextUtils
import android.webkit.CookieManager
import unnamed.SsgLogger as AppLogger

object CookieHelper {

    /**
     * Auth cookie names that removeSsgAuthCookies expires on the shop domain; the reads do not use
     * this list.
     */
    private val cookieNames = arrayListOf(
        "CKWHERE",
        "FSID",
        "FSID1",
        "MEMBER_ID",
        "FS0",
        "FS1",
        "LOGIN_YN",
        "KEEP_LOGIN",
        "FS",
        "PT",
        "before_ckval",
        "usePCmode"
    )

    /**
     * 쿠키를 지울 SNS 도메인들
     */
    private val snsDomains = arrayListOf(
        "https://.naver.com",
        "https://.kakao.com",
        "https://.toss.im"
    )

    /**
     * @return CKWHERE 쿠키값
     */
    @JvmStatic
    fun getCkWhere(): String? {
        // Gives "" rather than null when the cookie is missing, because getCookie falls back to
        // "".
        return getCookie(".shop.example", "CKWHERE")?.trim()
    }

    @JvmStatic
    fun getMemberId(): String? {
        return getCookie(".shop.example", "MEMBER_ID")?.trim()
    }

    @JvmStatic
    fun getFs0(): String? {
        return getCookie(".shop.example", "FS0")?.trim()
    }

    @JvmStatic
    fun getFs1(): String? {
        return getCookie(".shop.example", "FS1")?.trim()
    }

    @JvmStatic
    fun getPT(): String? {
        return getCookie(".shop.example", "PT")?.trim()
    }

    @JvmStatic
    fun getFsid(): String? {
        return getCookie(".shop.example", "FSID")?.trim()
    }

    @JvmStatic
    fun isLogin(): Boolean {
        val value = CookieManager.getInstance().getCookie2(".shop.example", "LOGIN_YN")
        AppLogger.d(msg = "isLogin >> $value")
        // True only for exactly "T"; "F", "t", "" or a missing cookie all give false.
        return !TextUtils.isEmpty(value) && "T" == value
    }

    @JvmStatic
    fun removeSnsCookies() {
        // Names come from each origin's current cookies, so only cookies that exist there get
        // expired, and sync runs once after all origins.
        snsDomains.forEach {
            CookieManager.getInstance().getCookies2(it)?.let { cookies ->
                val cookieNames = parseCookieNames(cookies)
                cookieNames.forEach { key ->
                    CookieManager.getInstance().setCookie(it, CookieManager.getInstance().formattedCookieToExpire(key))
                }
            }
        }
        CookieManager.getInstance().sync()
    }

    /**
     * Example: "a=1; b=x=y" gives ["a", "b"]; each segment is cut at its first "=" and its trimmed
     * left part is kept.
     */
    private fun parseCookieNames(cookies: String?): List<String> {
        val cookieNames = mutableListOf<String>()
        if (TextUtils.isEmpty(cookies)) return cookieNames
        cookies.orEmpty().split(";").forEach { cookies ->
            if (!TextUtils.isEmpty(cookies)) {
                val cookieNameParts = cookies.split("=".toRegex(), limit = 2).toTypedArray()
                cookieNames.add(cookieNameParts[0].trim());
            }
        }
        return cookieNames
    }

    /**
     * @param domain :  .어쩌구.com
     * @return 쿠키 문자열 (쿠키가 없으면 빈 문자열)
     */
    @JvmStatic
    fun getCookies(domain: String?): String? {
        val cookies = CookieManager.getInstance().getCookie(domain)
        // CookieManager.getCookie gives null when there are no cookies; both null and empty become
        // "".
        return if(TextUtils.isEmpty(cookies)) "" else cookies
    }

    /**
     * Every cookie of the shop's domain (".shop.example") as one "name=value; ..." string, or ""
     * when there is none.
     */
    fun getSsgCookies(): String? = getCookies(".shop.example")

    /**
     * Takes the first segment whose trimmed name matches exactly, case included, and returns its
     * trimmed value. For example, "FS0=ab=c; PT=1" gives "ab=c" for "FS0" and "1" for "PT". A
     * missing cookie and an empty value both give "".
     */
    @JvmStatic
    fun getCookie(url: String?, name: String): String? {
        val cookies = getCookies(url)
        if (!TextUtils.isEmpty(cookies)) {
            val cookieArray = cookies?.split(";")?.toTypedArray()
            if (cookieArray != null && cookieArray.isNotEmpty()) {
                for (cookie in cookieArray) {
                    val getCookieName = cookie.split("=".toRegex(), limit = 2).toTypedArray()
                    val key = getCookieName[0].trim()
                    val value = getCookieName.getOrNull(1)?.trim() ?: ""
                    if (name.equals(key)) {
                        return value
                    }
                }
            }
        }

        return ""
    }

    /**
     * 인증 관련 쿠키 제거 (WebView에서 사용됨)
     */
    @JvmStatic
    @JvmOverloads
    fun removeSsgAuthCookies(syncCookies: Boolean = true) {
        CookieManager.getInstance().setCookies2(".shop.example", cookieNames.map {
            CookieManager.getInstance().formattedCookieToExpire(it)
        }, false)
        // Passing false skips the flush and leaves it to a later sync() call.
        if (syncCookies) CookieManager.getInstance().sync()
    }

    @JvmStatic
    fun sync() {
        CookieManager.getInstance().sync()
    }

}
