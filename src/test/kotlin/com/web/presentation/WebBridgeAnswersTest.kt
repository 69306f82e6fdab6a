/*
 * Opens a page in the web container through a deep link, calls the JS bridge the page sees as
 * CommonAppMessage straight from the test, and reads the last script the shadow web view
 * evaluated. Setup closes the tutorial and waits for a GlobalWebViewFragment. Each test may first
 * set app state through the prefs or stores, then calls one bridge method with JSON naming its
 * callback in fnName. It then checks that the script calls that function and holds the expected
 * fields.
 */
package com.web.presentation

import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AuthPrefs
import unnamed.MallManager
import unnamed.RecentSearchStore
import unnamed.SsgPrefs
import unnamed.WebViewJsBridge

/**
 * What a page in the web container asks the app to tell it through the JS bridge (CommonAppMessage):
 * the member's push and auto-login settings, the mall the page belongs to, whether a sister app is
 * installed, the unread alarm count, its session values, its own data handed back, the biometric
 * login state, the app and device info, the mall's recent searches and whether the app knows a call.
 * The app answers by calling the page's named function with a JSON result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class WebBridgeAnswersTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    /**
     * bridge() and lastScript() both go through this fragment's web view, so they need setup to
     * have found it.
     */
    private lateinit var web: GlobalWebViewFragment

    @Before
    fun openAPage() {
        activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/myssg/main.ssg")
        AppStart.closeTutorial(activity)
        web = AppStart.waitFor<GlobalWebViewFragment>(activity) ?: error("no web container opened")
    }

    @Test
    fun getAppUserInfoAnswersThePushAndAutoLoginSettings() {
        // The start-up push sync is awaited before the two settings are set, so they are the
        // values the answer reports.
        AppStart.awaitStartUpPushSync(activity)
        SsgPrefs.setPushEnable(true)
        AuthPrefs.useAutoLogin = false
        bridge().getAppUserInfo("""{"fnName":"onUser"}""")
        val script = lastScript()
        assertTrue(script, script.startsWith("javascript:onUser(") && "\"isPushOn\":true" in script && "\"isAutoLogin\":false" in script)
        assertTrue(script, "\"messageName\":\"getAppUserInfo\"" in script)
    }

    @Test
    fun appSiteNoAnswersTheMallOfThePage() {
        bridge().appSiteNo("""{"fnName":"onSite"}""")
        // The expected site number is read from the page's own mall, not fixed, and must appear
        // quoted as a string.
        val siteNo = web.displayMall?.siteNo ?: error("the page has no mall")
        assertTrue(lastScript(), lastScript().startsWith("javascript:onSite(") && "\"data\":\"$siteNo\"" in lastScript())
    }

    @Test
    fun appInstallStatusAnswersWhetherTheAppIsInstalled() {
        // The two service numbers must give opposite answers, so the answer depends on the number
        // passed in.
        bridge().appInstallStatus("""{"mobilAppSvcNo":"3","fnName":"onApp"}""")
        assertTrue(lastScript(), lastScript().startsWith("javascript:onApp(") && "\"data\":true" in lastScript())
        bridge().appInstallStatus("""{"mobilAppSvcNo":"1","fnName":"onApp"}""")
        assertTrue(lastScript(), "\"data\":false" in lastScript())
    }

    @Test
    fun requestAlarmCountAnswersTheUnreadCount() {
        SsgPrefs.setPushGnbCount(7)
        bridge().requestAlarmCount()
        // This call takes no argument and answers a fixed function with the bare count, not JSON.
        assertEquals("javascript:pushAlarmCountWeb(7)", lastScript())
    }

    @Test
    fun sessionAppStorageGivesTheSessionValueBack() {
        // The steps run set, get, clear and get again; after the clear the value comes back as the
        // quoted string "null", not a JSON null.
        bridge().sessionAppStorage("""{"action":"set","key":"step","value":"2"}""")
        bridge().sessionAppStorage("""{"action":"get","key":"step","fnName":"onSession"}""")
        assertTrue(lastScript(), lastScript().startsWith("javascript:onSession(") && "\"saveData\":\"2\"" in lastScript())
        bridge().sessionAppStorage("""{"action":"clear"}""")
        bridge().sessionAppStorage("""{"action":"get","key":"step","fnName":"onSession"}""")
        assertTrue(lastScript(), "\"saveData\":\"null\"" in lastScript())
    }

    @Test
    fun jsCallbackHandsThePageItsDataBack() {
        // cData comes back unchanged inside the answer to the named function.
        bridge().jsCallback("""{"target":"self","fnName":"onBack","cData":"coupon-12"}""")
        assertTrue(lastScript(), lastScript().startsWith("javascript:onBack(") && "\"cData\":\"coupon-12\"" in lastScript())
    }

    @Test
    fun fidoStatusOfAGuestAnswersNotSignedIn() {
        // No member signs in during this setup, so the answer carries res_code 101 and reg_yn N.
        bridge().fidoStatus("""{"fnName":"onFido"}""")
        val script = lastScript()
        assertTrue(script, script.startsWith("javascript:onFido(") && "\"res_code\":\"101\"" in script && "\"reg_yn\":\"N\"" in script)
    }

    @Test
    fun counselFormSendAppDataAnswersTheAppAndDeviceInfo() {
        bridge().counselFormSendAppData("""{"fnName":"onInfo"}""")
        val script = lastScript()
        assertTrue(script, script.startsWith("javascript:onInfo(") && "\"os\":\"Android\"" in script && "\"siteNo\":\"6005\"" in script)
        // Without a callback name the info goes to the page's fixed function.
        bridge().counselFormSendAppData("{}")
        // Here the JSON goes to the fixed function as a single-quoted string argument.
        assertTrue(lastScript(), lastScript().startsWith("javascript:setLdinAppCntt('{") && "\"os\":\"Android\"" in lastScript())
    }

    @Test
    fun recentSearchKeywordAnswersTheMallsRecentSearches() {
        // Stored under the top display mall's site number, the mall whose recent searches the
        // answer is expected to list.
        RecentSearchStore.addQuery(MallManager.topDisplayMall.siteNo, "cold brew")
        bridge().recentSearchKeyword("""{"fnName":"onRecent"}""")
        val script = lastScript()
        assertTrue(script, script.startsWith("javascript:onRecent(") && "\"keyword\":\"cold brew\"" in script)
    }

    @Test
    fun supportMessageAnswersWhetherTheAppKnowsACall() {
        // One message name the bridge knows and one it doesn't, so a constant answer fails one of
        // the two checks.
        bridge().supportMessage("""{"message":"goSearch","fnName":"onSupport"}""")
        assertTrue(lastScript(), lastScript().startsWith("javascript:onSupport(") && "\"isSupport\":true" in lastScript())
        bridge().supportMessage("""{"message":"openWallet","fnName":"onSupport"}""")
        assertTrue(lastScript(), "\"isSupport\":false" in lastScript())
    }

    /**
     * The !! throws if the fragment has no web view yet; the interface registered under
     * CommonAppMessage is cast to WebViewJsBridge.
     */
    private fun bridge(): WebViewJsBridge = shadowOf(web.webView!!).getJavascriptInterface("CommonAppMessage") as WebViewJsBridge

    private fun lastScript(): String {
        // The idle gives answers that are posted rather than run inline time to run first; orEmpty
        // gives "" when nothing was evaluated, which then fails the startsWith checks.
        AppStart.idle(Duration.ofMillis(300))
        return shadowOf(web.webView!!).lastEvaluatedJavascript.orEmpty()
    }
}
