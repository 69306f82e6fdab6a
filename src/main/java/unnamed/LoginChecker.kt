package unnamed

import android.text.TextUtils
import android.webkit.CookieManager
import com.environs.SsgApplication

/**
 * Login state and the app's common cookies on the shop domain: reads the session cookies the
 * web login writes and writes the cookies that tell the web pages which app is calling.
 */
object LoginChecker {
    private const val COOKIE_DOMAIN = ".shop.example"

    /** APP_GRP_NO of the shop app. */
    const val GRP_SSG_APP = "1"

    /** APP_GRP_NO of the emart app. */
    const val GRP_EMALL_APP = "2"

    private const val APP_OS_CD = "10"

    /** Cookies of the web login session. */
    private val AUTH_COOKIE_NAMES = listOf(
        "CKWHERE", "FSID", "FSID1", "MEMBER_ID", "FS0", "FS1", "LOGIN_YN", "KEEP_LOGIN", "FS", "PT",
        "before_ckval", "usePCmode"
    )

    /** Domains of the SNS login pages whose cookies are dropped on logout. */
    private val SNS_DOMAINS = listOf("https://.naver.com", "https://.kakao.com", "https://.toss.im")
    private const val DVIC_CD_TABLET = "30"
    private const val DVIC_CD_PHONE = "20"

    /**
     * Logged in only when the LOGIN_YN cookie is exactly "T".
     */
    @JvmStatic
    fun isLogin(): Boolean = "T" == getCookie("LOGIN_YN")

    /**
     * The PCID cookie, or the PCID the app stored when the cookie is not set yet.
     */
    @JvmStatic
    fun getPcid(): String? = getCookie("PCID").takeUnless { it.isNullOrEmpty() } ?: AuthPrefs.pcid

    /**
     * The PCID the app itself issued and stored, empty when none is stored.
     */
    @JvmStatic
    fun appPcid(): String = AuthPrefs.pcid.orEmpty()

    /**
     * Makes sure the app has its own PCID before the login module is registered: when none is
     * stored yet, it is the stored advertising id without its dashes (32 characters). Then the app
     * cookies, PCID among them, are written.
     */
    @JvmStatic
    fun setPcid() {
        if (AuthPrefs.pcid.isNullOrEmpty()) {
            SsgPrefs.getAdvertisingId()?.replace("-", "")?.takeIf { it.isNotEmpty() }?.let { AuthPrefs.pcid = it }
        }
        setAppCookies()
    }

    /**
     * The app function number stored at launch, "0" before one is stored (also while the login
     * store is not open yet: the login start-up asks for it before opening the store).
     */
    @JvmStatic
    fun getAppFuncNo(): String =
        runCatching { AuthPrefs.appFuncNo }.getOrNull().takeUnless { it.isNullOrEmpty() } ?: "0"

    @JvmStatic
    fun getFsid(): String? = getCookie("FSID")

    @JvmStatic
    fun getFs0(): String? = getCookie("FS0")

    @JvmStatic
    fun getMemberId(): String? = getCookie("MEMBER_ID")

    @JvmStatic
    fun getCkWhere(): String? = getCookie("CKWHERE")

    @JvmStatic
    fun getBkWhere(): String? = getCookie("BKWHERE")

    @JvmStatic
    fun getMbrIdEdNo(): String? = getCookie("MBR_ID_ED_NO")

    /**
     * Expires the login session cookies; syncCookies false leaves the flush to the caller.
     */
    @JvmStatic
    @JvmOverloads
    fun removeAuthSessionCookies(syncCookies: Boolean = true) {
        val manager = CookieManager.getInstance()
        AUTH_COOKIE_NAMES.forEach { manager.setCookie(COOKIE_DOMAIN, expiredCookie(it)) }
        if (syncCookies) manager.flush()
    }

    /**
     * Expires the cookies that the SNS login pages left.
     */
    @JvmStatic
    fun removeAllSnsCookies() {
        val manager = CookieManager.getInstance()
        SNS_DOMAINS.forEach { domain ->
            val cookies = manager.getCookie(domain)
            if (TextUtils.isEmpty(cookies)) return@forEach
            cookies.split(";")
                .map { it.split("=", limit = 2)[0].trim() }
                .filter { it.isNotEmpty() }
                .forEach { name -> manager.setCookie(domain, expiredCookie(name)) }
        }
        manager.flush()
    }

    /**
     * Writes the app identification cookies (app number, version, PCID, OS, group, function
     * number) that the web pages read.
     */
    @JvmStatic
    fun setAppCookies() {
        val group = if (MallManager.packageMall.isEmartMall()) GRP_EMALL_APP else GRP_SSG_APP
        val cookies = listOf(
            kotlin.Pair("MOBIL_APP_NO", AuthPrefs.appNo),
            kotlin.Pair("APL_VER", AuthPrefs.versionName),
            kotlin.Pair("PCID", getPcid()),
            kotlin.Pair("APP_OS_CD", APP_OS_CD),
            kotlin.Pair("APP_GRP_NO", group),
            kotlin.Pair("APP_FUNC_NO", getAppFuncNo())
        )
        val manager = CookieManager.getInstance()
        for ((name, value) in cookies) {
            if (!value.isNullOrEmpty()) manager.setCookie(COOKIE_DOMAIN, "$name=$value; path=/")
        }
        manager.flush()
    }

    /**
     * Writes APP_DVIC_CD: 30 on tablets, 20 on other devices.
     */
    @JvmStatic
    fun setAppDvicCdCookie() {
        val code = if (TabletUtils.isTablet(SsgApplication.sActivityContext, true)) DVIC_CD_TABLET else DVIC_CD_PHONE
        val manager = CookieManager.getInstance()
        manager.setCookie(COOKIE_DOMAIN, "APP_DVIC_CD=$code; path=/")
        manager.flush()
    }

    /**
     * Writes AUTO_PLAY_YN: Y when videos may play by themselves on the current network under the
     * user's auto play setting, else N; the web pages read it for their own videos.
     */
    @JvmStatic
    fun setAutoPlayYnCookie() {
        val autoPlayYn = if (NetworkSettingsManager.getInstance().isAvailiableForNetworkSetting) "Y" else "N"
        val manager = CookieManager.getInstance()
        manager.setCookie(COOKIE_DOMAIN, "AUTO_PLAY_YN=$autoPlayYn; path=/")
        manager.flush()
    }

    /**
     * A Set-Cookie value that deletes the named cookie at path /.
     */
    private fun expiredCookie(name: String): String =
        "$name=\"\"; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/"

    /**
     * The trimmed value of the named cookie on the shop domain, null when it is not set.
     */
    private fun getCookie(name: String): String? {
        val cookies = CookieManager.getInstance().getCookie(COOKIE_DOMAIN)
        if (TextUtils.isEmpty(cookies)) return null
        return cookies.split(";")
            .map { it.split("=", limit = 2) }
            .firstOrNull { it[0].trim() == name }
            ?.getOrNull(1)
            ?.trim()
    }
}
