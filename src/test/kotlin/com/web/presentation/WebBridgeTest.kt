/*
 * Drives the web container's JavaScript bridge from the test thread as a page would, then checks
 * what the app did with it. Each test starts from a deep link to a page and keeps the resulting
 * activity and web container in fields. bridge() fetches the object the web view registered as
 * CommonAppMessage, and the test calls one of its methods with the page's JSON. The AppStart
 * helpers then pump the main looper until a fragment, preference, intent or answering script
 * appears. Answers to the page are read back as the scripts the app evaluated in the web view.
 */
package com.web.presentation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.nontemplate.history.HistoryFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment
import com.taltarex.SettingFragment
import com.tool.gnb.GNBCartView
import com.tool.imgcrop.ImageCropFragment
import java.io.File
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.AuthPrefs
import unnamed.LoginChecker
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.SsgPrefs
import unnamed.WebViewJsBridge

/**
 * What a page in the web container asks of the app through the JS bridge (CommonAppMessage): it
 * opens the search home, the history layer, the settings or the lens camera, closes its screen or
 * goes to a mall main, asks whether a link is landed natively (webRouter), shows a toast, copies text, keeps
 * values in the app's storage, reports the cart count, hands a link to the browser or the share
 * sheet, tells of a web login or logout, asks for push consent, and has a picked picture cropped and
 * uploaded (giftImageRegister). A link tapped in the page that
 * the web URL list holds opens the native screen instead of loading, unless the app's static data
 * keeps it in the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class WebBridgeTest {

    /**
     * Starts the server on port 18080 before each test and, after it, resets the server's static
     * signed-in state, so a sign-in here never leaks into the next test.
     */
    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    /**
     * Reassigned in logoutFromThePageSignsTheMemberOut, so bridge() and lastScript() always target
     * the most recently opened container.
     */
    private lateinit var web: GlobalWebViewFragment

    @Before
    fun openAPage() {
        // startFromDeepLink runs the splash and answers the first-run notices; the tutorial still
        // has to be closed before the page's container is reachable.
        activity = AppStart.startFromDeepLink("$BASE/myssg/main.ssg")
        AppStart.closeTutorial(activity)
        // waitFor gives up after 20 s with null rather than failing, hence the explicit error
        // here.
        web = AppStart.waitFor<GlobalWebViewFragment>(activity) ?: error("no web container opened")
    }

    @Test
    fun goSearchOpensTheSearchHome() {
        bridge().goSearch()
        assertNotNull("the search home is not shown", AppStart.waitFor<SearchHomeFragment>(activity))
    }

    @Test
    fun openHistoryLayerOpensTheRecentlyViewedList() {
        bridge().openHistoryLayer()
        assertNotNull("the history layer is not shown", AppStart.waitFor<HistoryFragment>(activity))
    }

    @Test
    fun closeScreenClosesTheWebContainer() {
        bridge().closeScreen()
        // runUntilSettled only returns on timeout without failing, so the assertion after it is
        // what reports a container that stayed open.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { open<GlobalWebViewFragment>() == null }
        assertTrue("the web container is still open", open<GlobalWebViewFragment>() == null)
    }

    @Test
    fun webRouterLandsAListedLinkNatively() {
        // The page names its callback in fnName; the app answers by evaluating
        // javascript:onRoute(...) with moveTarget app for a link it lands natively.
        bridge().webRouter("""{"url":"$ITEM","fnName":"onRoute"}""")
        assertNotNull("the product detail is not shown", AppStart.waitFor<ProdDetailFragment>(activity))
        // The script itself is the failure message, so a wrong answer shows what the page actually
        // received.
        assertTrue(lastScript(), lastScript().startsWith("javascript:onRoute(") && "\"moveTarget\":\"app\"" in lastScript())
    }

    @Test
    fun webRouterLeavesAnUnlistedLinkToThePage() {
        bridge().webRouter("""{"url":"$BASE/event/eventDetail.ssg","fnName":"onRoute"}""")
        // The condition never holds, so this runs the full 2 s, giving a wrongly opened product
        // detail time to appear before the check.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        assertTrue(lastScript(), "\"moveTarget\":\"web\"" in lastScript())
        assertTrue(open<ProdDetailFragment>() == null)
    }

    @Test
    fun tappedItemLinkOpensTheNativeProductDetail() {
        val webView = web.webView!!
        // shouldOverrideUrlLoading returning true means the app took the link away from the web
        // view.
        assertTrue("the link was loaded in the page", shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, ITEM))
        assertNotNull("the product detail is not shown", AppStart.waitFor<ProdDetailFragment>(activity))
    }

    @Test
    fun tappedLinkTheServerKeepsInTheWebLoadsInThePage() {
        val webView = web.webView!!
        // Differs from ITEM only in its itemId, so the outcome rests on the app's static data, not
        // on the path.
        val kept = "$BASE/item/itemView.ssg?itemId=9990000000001"
        assertFalse("the link was taken from the page", shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, kept))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        assertTrue(open<ProdDetailFragment>() == null)
    }

    @Test
    fun showToastMessageShowsTheText() {
        bridge().showToastMessage("""{"text":"Coupon saved","pos":"bottom"}""")
        AppStart.idle(Duration.ofMillis(300))
        // The app's toast is a popup window, so it is read from the application's latest popup
        // rather than from the toast shadow.
        val toast = shadowOf(activity.application).latestPopupWindow
        assertTrue("toast: ${toast?.contentView?.let { AppStart.texts(it) }}", toast?.isShowing == true && "Coupon saved" in AppStart.texts(toast.contentView))
        // A background on lyToast shows the box was inflated and drawn, not just the text.
        assertNotNull("the toast has no box", toast!!.contentView.findViewById<View>(R.id.lyToast).background)
    }

    @Test
    fun clipBoardCopiesTheText() {
        bridge().clipBoard("""{"text":"$BASE/event/eventDetail.ssg"}""")
        AppStart.idle(Duration.ofMillis(300))
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals("$BASE/event/eventDetail.ssg", clip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun goAppMainClosesThePageAndShowsTheAskedMall() {
        bridge().goAppMain("""{"siteNo":"6009","closeYn":"Y"}""")
        // Both the top mall and the container's removal are waited for, because one can finish
        // before the other.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { MallManager.topDisplayMall.siteNo == "6009" && open<GlobalWebViewFragment>() == null }
        assertEquals("6009", MallManager.topDisplayMall.siteNo)
        assertTrue("the web container is still open", open<GlobalWebViewFragment>() == null)
    }

    @Test
    fun goAppMainIgnoresASiteTheAppDoesNotShow() {
        // Captured first so the check does not depend on which mall the deep link landed on.
        val before = MallManager.topDisplayMall.siteNo
        bridge().goAppMain("""{"siteNo":"9999","closeYn":"Y"}""")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        assertEquals(before, MallManager.topDisplayMall.siteNo)
        assertNotNull("the web container closed", open<GlobalWebViewFragment>())
    }

    @Test
    fun localAppStorageGivesTheStoredValueBack() {
        bridge().localAppStorage("""{"action":"set","key":"lastTab","value":"coupon"}""")
        // The get names a callback; the stored value comes back in saveData of the script calling
        // onStorage.
        bridge().localAppStorage("""{"action":"get","key":"lastTab","fnName":"onStorage"}""")
        assertTrue(lastScript(), lastScript().startsWith("javascript:onStorage(") && "\"saveData\":\"coupon\"" in lastScript())
    }

    @Test
    fun expiredStorageValueReadsAsNull() {
        // The expireDate is already past, so the get answers the quoted string "null" rather than
        // the value.
        bridge().localAppStorage("""{"action":"set","key":"banner","value":"shown","expireDate":"20200101000000"}""")
        bridge().localAppStorage("""{"action":"get","key":"banner","fnName":"onStorage"}""")
        assertTrue(lastScript(), "\"saveData\":\"null\"" in lastScript())
    }

    @Test
    fun cartCountOfThePageShowsOnTheGnbCart() {
        // The mall main's cart count (the server's) is answered first.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { !AppStart.callOn("/item-count.ssg") }
        // The page sends "+99"; the cart badge is expected to read "99+".
        bridge().cartCount("""{"count":"+99"}""")
        AppStart.idle(Duration.ofMillis(300))
        // Back closes the container so the mall main's GNB cart underneath becomes shown; first()
        // takes the first one in drawing order.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { open<GlobalWebViewFragment>() == null }
        val cart = AppStart.shownViews(activity.window.decorView).filterIsInstance<GNBCartView>().first()
        assertEquals("99+", cart.findViewById<TextView>(R.id.ncCount).text.toString())
    }

    @Test
    fun goAppSettingOpensTheSettings() {
        bridge().goAppSetting()
        assertNotNull("the settings are not shown", AppStart.waitFor<SettingFragment>(activity))
    }

    @Test
    fun openBrowserHandsTheLinkToTheBrowser() {
        bridge().openBrowser("""{"url":"https://partner.example/notice"}""")
        AppStart.idle(Duration.ofMillis(300))
        // nextStartedActivity pops the intent the app started, so each call sees a new one.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("https://partner.example/notice", intent?.dataString)
    }

    @Test
    fun shareByAppOffersThePageLinkToShare() {
        bridge().shareByApp("""{"title":"Winter sale","webShortUrl":"http://s.shop.example/a1"}""")
        AppStart.idle(Duration.ofMillis(300))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION") val send = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals("Winter sale\nhttp://s.shop.example/a1", send?.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun openSsgLensCameraOpensTheCamera() {
        bridge().openSsgLensCamera()
        assertNotNull("the lens camera is not shown", AppStart.waitFor<SsgLensCameraFragment>(activity))
    }

    @Test
    fun loginSuccessOfAWebLoginSignsTheMemberInAndClosesThePage() {
        signInFromThePage()
        assertEquals("auth-token-1", AuthPrefs.authToken)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { MainMenuRepository.userInfo != null }
        // The member id matches the MEMBER_ID cookie set in signInFromThePage.
        assertEquals("stub-member-0001", MainMenuRepository.userInfo?.xxMbrId)
        assertTrue("the login page is still open", open<GlobalWebViewFragment>() == null)
    }

    @Test
    fun logoutFromThePageSignsTheMemberOut() {
        signInFromThePage()
        // The cart button opens another web container, whose bridge must receive the logout.
        AppStart.shownViews(activity.window.decorView).filterIsInstance<GNBCartView>().first().vBinding.btnCart.performClick()
        web = AppStart.waitFor<GlobalWebViewFragment>(activity) ?: error("the cart page is not shown")
        bridge().logout()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { !LoginChecker.isLogin() }
        assertFalse("still signed in", LoginChecker.isLogin())
    }

    @Test
    fun appPushAsksForConsentAndAnswersThePage() {
        // Push starts off so the bridge has to ask for consent.
        SsgPrefs.setPushEnable(false)
        // The start-up push sync (2 s after the splash) answers first.
        AppStart.awaitStartUpPushSync(activity)
        bridge().appPush("""{"pushYn":"Y","fnName":"onPush"}""")
        AppStart.idle(Duration.ofMillis(300))
        // showingDialog takes the last dialog still showing.
        val popup = AppStart.showingDialog()?.window?.decorView ?: error("no consent popup")
        popup.findViewById<View>(R.id.btnYes).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { SsgPrefs.getPushEnable() }
        assertTrue("push is not on", SsgPrefs.getPushEnable())
        assertTrue(lastScript(), lastScript().startsWith("javascript:onPush("))
    }

    /**
     * RecordingWebView keeps every evaluated script, because the shadow's lastEvaluatedJavascript
     * holds only the latest one.
     */
    @Test
    @Config(shadows = [RecordingWebView::class])
    fun giftImageRegisterCropsThePickedPictureAndHandsItsUploadToThePage() {
        val picture = File(activity.cacheDir, "gift.png")
        // An 80 by 60 PNG is written so the picker result points at a real, decodable file.
        picture.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        bridge().giftImageRegister("""{"fnName":"onCrop","type":"circle"}""")
        AppStart.idle(Duration.ofMillis(300))
        val pick = shadowOf(activity).nextStartedActivityForResult ?: error("no picture picker started")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Delivers the picker's answer as RESULT_OK with the picture's file Uri, as a gallery app
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The ready check waits until the crop view has a drawable, not merely until the fragment
        // exists.
        val crop = AppStart.waitFor<ImageCropFragment>(activity) { it.requireView().findViewById<ImageView>(R.id.vCrop).drawable != null }
        assertNotNull("the crop screen does not show the picture", crop)
        crop!!.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // The page, back on top, also checks its HTML; the upload's answer may come before or after that check.
        val sent = { RecordingWebView.scripts.firstOrNull { it.startsWith("javascript:onCrop(") }.orEmpty() }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { sent().isNotEmpty() }
        // The answer starts with a url field holding an http link, and the crop screen must have
        // closed.
        assertTrue(sent(), sent().startsWith("javascript:onCrop({\"url\":\"http") && open<ImageCropFragment>() == null)
    }

    /** Keeps every script the app evaluates in a web view. */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            // Calling super keeps the shadow's own lastEvaluatedJavascript updated for
            // lastScript().
            super.evaluateJavascript(script, callback)
        }

        companion object {
            /**
             * Static and synchronized, so scripts from any web view and any thread end up in one
             * list that the test reads.
             */
            val scripts = java.util.Collections.synchronizedList(mutableListOf<String>())
        }
    }

    /**
     * A member signs in on the web login page: its server leaves the session cookies in the web view,
     * and the page tells the app with loginSuccess.
     */
    private fun signInFromThePage() {
        // Without this, Robolectric's default network reports no internet capability to the app.
        AppStart.connectToTheInternet()
        StubServer.setSignedIn(true)
        listOf("LOGIN_YN=T", "MEMBER_ID=stub-member-0001").forEach {
            // Domain .shop.example makes the cookies cover the frontapi.shop.example host in BASE.
            CookieManager.getInstance().setCookie(BASE, "$it; Path=/; Domain=.shop.example")
        }
        bridge().loginSuccess("""{"type":"sns","authToken":"auth-token-1","refreshToken":"refresh-token-1"}""")
        // Returns once the member is signed in and the login page has closed, or after 20 s; the
        // assertion below catches the timeout case.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() && open<GlobalWebViewFragment>() == null }
        assertTrue("not signed in", LoginChecker.isLogin())
    }

    /**
     * Throws if the web view is gone or the interface is not a WebViewJsBridge.
     */
    private fun bridge(): WebViewJsBridge = shadowOf(web.webView!!).getJavascriptInterface("CommonAppMessage") as WebViewJsBridge

    private fun lastScript(): String {
        // Lets posted evaluations run first; orEmpty turns "no script yet" into "" so the
        // assertions fail with a readable message.
        AppStart.idle(Duration.ofMillis(300))
        return shadowOf(web.webView!!).lastEvaluatedJavascript.orEmpty()
    }

    private inline fun <reified T : Fragment> open(): T? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null }

    private companion object {
        /**
         * Port 18080 is the port StubServerRule starts the server on.
         */
        const val BASE = "http://frontapi.shop.example:18080"
        const val ITEM = "$BASE/item/itemView.ssg?itemId=1000000000001"
    }
}
