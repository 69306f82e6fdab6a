/*
 * Serves as the native side of a JavaScript-to-app bridge. Each method handles one web command: it
 * reads string arguments, then updates app state, posts EventBus messages, opens screens, logs
 * analytics events or answers the page. Answers go back through JavascriptBridge.returnJS with the
 * page's callback name fnName and a JSResponse tagged with msgNm, or through callJS with a raw
 * script. Many commands find the hosting GlobalWebViewFragment from the WebView and quietly do
 * nothing when there is none. Flags arrive as "Y"/"N" strings, and only "Y" counts as yes. Some
 * follow-up steps are posted to the main looper with a delay so they run after a screen change has
 * started.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.webkit.WebView
import com.talmetec.adbrix.AdbrixEventData
import com.talmetec.airbridge.data.AirbridgeEventData
import com.talmetec.airbridge.data.AirbridgeProductData
import com.api.abcmm.GetCommonData
import com.api.order.OrderInfo
import com.minolio.base.data.datastore.ReqOrderInfo
import unnamed.BaseApiRequest as ApiParams
import com.braze.models.outgoing.BrazeProperties
import com.environs.SsgApplication
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.flightsearch.presentation.unit.topinfo.view.FlightSearchView
import com.minolio.feature.nontemplate.history.HistoryFragment
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.FilterDetailTabs as HotelSearchHelper
import unnamed.SsgLensLauncher as LensCameraLauncher
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo
import com.minolio.login.data.entity.FrontResponse
import com.web.data.entity.WebAppInfoData
import com.web.data.entity.WebResponseUserInfo
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.js.JSResponse
import com.web.presentation.js.callback.entity.JSCommandData
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import unnamed.CustomAlertDialog as CommonDialog
import unnamed.SettingAlarmNavigator as SettingsNavigator
import com.minolio.base.data.datastore.ApiRequest
import unnamed.AddToCartEventSender as FacebookEventTracker
import unnamed.LogUtil as AppBridgeLog

object WebAppBridge {

    @JvmField
    val ALLOWED_SITE_NO_ARR = listOf(
        "6005",
        "6004",
        "6009",
        "7018"
    )

    /**
     * Posts MINIMIZE_SSG_LIVE so listeners shrink the live commerce screen; ssgLiveDetail
     * schedules this 100 ms after opening a URL.
     */
    @JvmStatic
    fun minimizeSsgLive() {
        EventBus.get().send("MINIMIZE_SSG_LIVE")
    }

    /**
     * Posts the same event as minimizeSsgLive; ssgLiveLogin schedules it 500 ms after the login
     * screen is requested.
     */
    @JvmStatic
    fun minimizeSsgLiveAfterLogin() {
        EventBus.get().send("MINIMIZE_SSG_LIVE")
    }

    /**
     * ssgLiveCloseAndLogin runs this 500 ms after closing the live screen, so the login screen is
     * requested after the close has begun.
     */
    @JvmStatic
    fun showLoginScreenDeferred() {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
    }

    /**
     * logout passes this as its completion callback, which clears the loading view that logout
     * showed first.
     */
    @JvmStatic
    fun hideGlobalLoadingView() {
        EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
    }

    /**
     * loginSuccess posts this 300 ms after an appSync login; it opens the URL the same way
     * openNonMemberUrl does.
     */
    @JvmStatic
    fun openAppSyncUrl(landUrl: String?) {
        UrlOpener.openUrl(landUrl)
    }

    /**
     * loginSuccess posts this 300 ms after a nonMember login.
     */
    @JvmStatic
    fun openNonMemberUrl(landUrl: String?) {
        UrlOpener.openUrl(landUrl)
    }

    /**
     * Hands the page's share data to the live commerce fragment; a WebView hosted by any other
     * fragment type is ignored.
     */
    @JvmStatic
    fun shareLiveInfo(webView: WebView, shareInfo: String?) {
        val fragment = findFragment(webView)
        if (fragment is LiveCommerceWebViewFragment) {
            (fragment as LiveCommerceWebViewFragment).onSsgLiveShareInfo(shareInfo)
        }
    }

    /**
     * Tells the page where a URL would be handled. The PRE_ACTION router matched for the URL runs
     * its function, and a true result marks moveTarget "app". No match or a false result marks it
     * "web", e.g. {"url": url, "moveTarget": "web"}. Nothing is returned when fnName or url is
     * invalid or empty.
     */
    fun webRouter(
        webView: WebView, fnName: String?, url: String?,
        msgNm: String
    ) {
        if (StringUtils2.isValid(fnName) && url != null && url.length != 0 && StringUtils2.isValid(url)) {
            val actionRouter = WebActionRouter.checkUrl(WebActionType.PRE_ACTION, url)
            val moveApp = actionRouter?.runFunction(url, null) ?: false
            val response = JsonObject()
            response.addProperty("url", url)
            response.addProperty("moveTarget", if (moveApp) "app" else "web")
            JavascriptBridge.returnJS(webView, fnName, JSResponse(response, msgNm))
        }
    }

    /**
     * Sends the return URL, or an empty string when it is null; msgNm and frontResponse exist only
     * so joinSuccess can call this from its user-info callback.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun goMainAndReturnUrl(str: String?, msgNm: String, frontResponse: FrontResponse<*>?) {
        EventBus.get()
            .send("GO_MAIN_AND_RETURN_URL", str ?: "")
    }

    /**
     * Opens a mall main screen, but only for a site that passes isAllowedSite. closeYn "Y"
     * dismisses the web fragment first and ignores reloadYn. Any other closeYn shows the main and
     * also posts REFRESH_ALL_DATA when reloadYn is "Y". Example: siteNo "6005", closeYn "N",
     * reloadYn "Y" opens that mall and refreshes; siteNo "1234" does nothing.
     */
    fun goAppMain(reloadYn: String?, closeYn: String? = "N", siteNo: String? = "", fragment: GlobalWebViewFragment?) {
        if (!isAllowedSite(siteNo)) return

        if ("Y" == closeYn) {
            fragment?.dismiss()
            showMallMain(siteNo)
        } else {
            showMallMain(siteNo)

            if ("Y" == reloadYn) {
                EventBus.get().send("REFRESH_ALL_DATA")
            }
        }
    }

    fun goAppSetting() {
        SettingsNavigator.showSettingFragment()
    }

    /**
     * Reports one cart view to both Airbridge, as ssg_cart_viewed, and Adbrix from the same data
     * list and type.
     */
    fun adbrixEventLog(dataType: String?, eventDatas: ArrayList<AdbrixEventData>) {
        AirbridgeManager.event(
            "ssg_cart_viewed",
            AirbridgeAttrFactory.cartViewAttrOf(eventDatas, dataType)
        )
        AdbrixEvents.cartViewEvent(eventDatas, dataType)
    }

    /**
     * Records a viewed item's image; a null or empty image URL is skipped, but a null itemId is
     * passed on.
     */
    fun addHistoryItem(itemId: String?, itemImgUrl: String?) {
        if (itemImgUrl == null || itemImgUrl.length == 0) {
            return
        }

        HistoryProductInfoStore.setHistoryProductImageInfo(itemImgUrl, itemId)
    }

    /**
     * Translates the web event name with convertWebEvent before sending, so the page can use its
     * own event names.
     */
    fun airbridgeEvent(event: String, eventData: AirbridgeEventData?) {
        AirbridgeManager.event(
            AirbridgeManager.convertWebEvent(
                event
            ), AirbridgeAttrFactory.webAttrOf(eventData)
        )
    }

    /**
     * Any value other than "Y", including null, removes the like.
     */
    fun statusPrd(clipYn: String?, itemId: String?) {
        if ("Y" == clipYn) LikeStore2.addLike(itemId)
        else LikeStore2.removeLike(itemId)
    }

    /**
     * Like statusPrd, but acts only when logged in and then posts LIKE_CLICK; clipType is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun statusClip(clipYn: String?, itemId: String?, clipType: String?) {
        if (LoginChecker.isLogin()) {
            if ("Y" == clipYn) LikeStore2.addLike(itemId)
            else LikeStore2.removeLike(itemId)
            EventBus.get().send("LIKE_CLICK")
        }
    }

    fun openBrowser(url: String?) {
        LinkUtils.startLinkUrl(SsgApplication.sActivityContext, url)
    }

    /**
     * Turns the page's cart badge text into a number and stores it in ShoppingCartHolder. "+99" or
     * any text containing it becomes 100. Otherwise plus and minus signs are stripped and the rest
     * is trimmed and parsed, so " 12 " gives 12 and "-3" gives 3. Null, empty or unparseable text
     * leaves cartCnt at 0.
     */
    fun cartCount(count: String?) {
        var cartCnt = 0

        try {
            if (count == null || count.length == 0) {
                cartCnt = 0
            } else {
                // "+99" stands for a count above 99
                if (!count.contains("+99")) {
                    val cartCntText = count.replace("+", "")
                    cartCnt = cartCntText.replace("-", "").trim { it <= ' ' }.toInt()
                } else {
                    cartCnt = 100
                }
            }
        } catch (ignored: Exception) {}

        // The compare runs before the store below, so REFRESH_WEB_PAGE is posted only when the
        // count actually changed.
        if (ShoppingCartHolder.shoppingCartCount != cartCnt) {
            EventBus.get().send("REFRESH_WEB_PAGE")
        }

        ShoppingCartHolder.shoppingCartCount = cartCnt
    }

    /**
     * Asks for the cart info and cart count in one request, then updates the floating progress
     * view.
     */
    fun cartUpdate() {
        UserLinkedDataGetter.getInstance().request(
            "MY_CART_INFO",
            "CART_COUNT"
        )
        FloatingProgressManager.update()
    }

    /**
     * Switches the cart between shared and personal mode, refreshes counts and user info, and can
     * load a return URL.
     */
    fun changeSharedCart(
        webview: WebView,
        modeYn: String?,
        deliveryLayerYn: String?,
        cartNm: String?,
        cartShareId: String?,
        returnUrl: String?
    ) {
        // Runs on every call, whatever modeYn holds.
        KeepFilterManager.clear()

        // A null or empty modeYn leaves the cart mode as it is, but the count, user-info and menu
        // refreshes below still run.
        if (modeYn != null && modeYn.length != 0) {
            when (modeYn.uppercase(Locale.ROOT)) {
                "Y" -> {
                    // Shared mode stores the name and share id, drops cached cart items and hides
                    // the floating progress view. Unlike the other branch, it does not request
                    // MY_CART_INFO.
                    CartSharedState.shoppingCartName = cartNm
                    CartSharedState.isSharedCart = true
                    CartSharedState.cartShareId = cartShareId

                    CartCache.clearCartItems()

                    FloatingProgressManager.hide()
                }
                else -> {
                    // Any other mode value resets the shared-cart state and reloads the user's own
                    // cart info.
                    CartSharedState.initShareCart()
                    UserLinkedDataGetter.getInstance().request("MY_CART_INFO")
                }
            }
        }

        // The cart count is requested in every case.
        UserLinkedDataGetter.getInstance().request("CART_COUNT")

        // A delivery flag of "Y" goes through reloadData with refresh off, which posts only
        // REFRESH_USER_INFO. Every other value posts that event directly, so user info is
        // refreshed on every path.
        if (deliveryLayerYn == null || deliveryLayerYn.length == 0) {
            EventBus.get().send("REFRESH_USER_INFO")
        } else {
            when (deliveryLayerYn.uppercase(Locale.ROOT)) {
                "Y" -> reloadData("Y", false)
                else -> EventBus.get().send("REFRESH_USER_INFO")
            }
        }

        // The return URL loads in this same WebView.
        if (returnUrl != null && returnUrl.length != 0) {
            webview.loadUrl(returnUrl)
        }

        // Posted with argument 1 here, while reloadData posts it with 0.
        EventBus.get()
            .send("RELOAD_MALL_SWIPE_MENU_DATA", 1)
    }

    fun mktgAgreeChng() {
        PushSettingManager.reqUpdateMktInfoRcvPush()
    }

    /**
     * Reports a sign-up once per member id. The id is saved in prefs, so a repeat call for the
     * same id logs nothing. Both arguments must be non-empty.
     */
    fun memberJoinComplete(mbrId: String?, mbrTypeCd: String?) {
        if (mbrId == null || mbrId.length == 0 || mbrTypeCd == null || mbrTypeCd.length == 0) {
            return
        }

        if (SsgPrefs.getJoinMbrId().isNullOrEmpty() || mbrId != SsgPrefs.getJoinMbrId()) {
            SsgPrefs.setJoinMbrId(mbrId)

            AirbridgeManager.event(
                "airbridge.user.signup",
                AirbridgeAttrFactory.signUpAttrOf(mbrTypeCd)
            )
            AdbrixEvents.completeJoinEvent(mbrTypeCd)
        }
    }

    /**
     * Uses the same once-per-id rule as memberJoinComplete, with its own pref; all four arguments
     * must be non-empty.
     */
    fun membershipComplete(mbrId: String?, mbrTypeCd: String?, mbrspJoinSiteCd: String?, mbrspJoinRndSeq: String?) {
        if (mbrId == null || mbrId.length == 0 || mbrTypeCd == null || mbrTypeCd.length == 0 ||
            mbrspJoinSiteCd == null || mbrspJoinSiteCd.length == 0 || mbrspJoinRndSeq == null || mbrspJoinRndSeq.length == 0
        ) {
            return
        }

        if (SsgPrefs.getMembershipMbrId().isNullOrEmpty() || mbrId != SsgPrefs.getMembershipMbrId()) {
            SsgPrefs.setMembershipMbrId(mbrId)

            AdbrixEvents.completeMembershipEvent(mbrTypeCd, mbrspJoinSiteCd, mbrspJoinRndSeq)

            FacebookEventTracker.sendEventMembershipSubscribe()
            FacebookEventTracker.sendEventMembershipComplete(mbrTypeCd)
        }
    }

    /**
     * Calls the page's pushAlarmCountWeb function directly, not through returnJS; a stored count
     * of 3 runs "pushAlarmCountWeb(3)".
     */
    fun requestAlarmCount(webView: WebView) {
        val count = SsgPrefs.getPushGnbCount()
        JavascriptBridge.callJS(webView, "pushAlarmCountWeb($count)")
    }

    /**
     * Clears the stored count before posting UPDATE_PUSH_STATUS, so listeners read 0.
     */
    fun resetAlarmCount() {
        SsgPrefs.setPushGnbCount(0)
        EventBus.get().send("UPDATE_PUSH_STATUS")
    }

    /**
     * Passes the refresh to the fragment's action callback; nothing happens without a fragment or
     * callback.
     */
    fun refreshNative(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        if (fragment == null) {
            return
        }
        fragment.webViewHelper.actionCallback?.onRefreshNative()
    }

    /**
     * Shows the login screen, then minimizes the live view 500 ms later.
     */
    fun ssgLiveLogin() {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)

        Handler(Looper.getMainLooper()).postDelayed(
            { minimizeSsgLiveAfterLogin() }, 500
        )
    }

    /**
     * The default is "N"; any value but "Y" closes the store.
     */
    fun ssgLiveStore(openYn: String? = "N") {
        LiveCommerceWebViewFragment.getInstance()?.changeStoreOpenState("Y" == openYn)
    }

    /**
     * Opens the URL, then minimizes the live view 100 ms later.
     */
    fun ssgLiveDetail(url: String?) {
        UrlOpener.openUrl(url)

        Handler(Looper.getMainLooper()).postDelayed(
            { minimizeSsgLive() }, 100
        )
    }

    /**
     * Runs the share script in the page; its string result reaches shareLiveInfo asynchronously
     * through the callJS callback.
     */
    fun ssgLiveShare(webView: WebView) {
        JavascriptBridge.callJS(webView, JsScript.SHARE.script) { result: String? ->
            shareLiveInfo(
                webView,
                result
            )
        }
    }

    /**
     * Closes the live screen through the fragment's back handling; nothing happens when there is
     * no live instance.
     */
    fun ssgLiveClose() {
        LiveCommerceWebViewFragment.getInstance()?.onBackPressed()
    }

    /**
     * The close runs first, and the login screen is requested 500 ms later.
     */
    fun ssgLiveCloseAndLogin() {
        ssgLiveClose()
        Handler(Looper.getMainLooper()).postDelayed(
            { showLoginScreenDeferred() }, 500
        )
    }

    fun ssgLiveFinish() {
        LiveCommerceWebViewFragment.getInstance()?.liveFinish()
    }

    /**
     * Closes the fragment only when reloadYn is "Y" and a fragment was given; otherwise does
     * nothing.
     */
    fun ssgbabyMyBaby(reloadYn: String?, fragment: GlobalWebViewFragment?) {
        if ("Y" == reloadYn && fragment != null) {
            fragment.close()
        }
    }

    fun gnbHide(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        fragment?.layoutHelper?.onChangeGnbVisibility(false)
    }

    fun gnbShow(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        fragment?.layoutHelper?.onChangeGnbVisibility(true)
    }

    /**
     * Passes the current page URL with the visibility to the layout helper.
     */
    fun appBarHide(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        fragment?.layoutHelper?.onChangeAppBarVisibility(webView.url, false)
    }

    fun appBarShow(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        fragment?.layoutHelper?.onChangeAppBarVisibility(webView.url, true)
    }

    fun webHistoryBack(webView: WebView) {
        val fragment = webView.findWebViewFragment() ?: return
        fragment.onBackPressed()
    }

    fun statusQnaRegOk(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        fragment?.webViewHelper?.actionCallback?.onQnaRegOk()
    }

    /**
     * idx goes straight to the launcher; nothing happens when the fragment or its launcher is
     * null.
     */
    fun openPhonebook(fragment: GlobalWebViewFragment?, idx: String?) {
        fragment?.activityLauncher?.launchPhoneBook(idx)
    }

    /**
     * idx goes straight to the image chooser; nothing happens when the fragment or its launcher is
     * null.
     */
    fun uploadFile(fragment: GlobalWebViewFragment?, idx: String?) {
        fragment?.activityLauncher?.launchImageChooser(idx)
    }

    fun openPushAlarmSetting(fragment: BaseFragment?) {
        SettingsNavigator.showOpenAlarmFragment(fragment, null)
    }

    fun openSsgLensCamera() {
        LensCameraLauncher.addSsgLensCameraFragment()
    }

    fun tripClosePopup(webView: WebView) {
        val fragment = webView.findWebViewFragment() ?: return
        fragment.dismiss()
    }

    /**
     * Hands the flight response and search layer type to the fragment's action callback.
     */
    fun tripFlightWebResp(webView: WebView, resp: FlightWebResp, type: FlightSearchView.Companion.SearchLayerType) {
        val fragment = webView.findWebViewFragment()
        fragment?.webViewHelper?.actionCallback?.onTripFlightWebResp(resp, type)
    }

    /**
     * Adds "()" to turn the name into a call, e.g. "search" becomes "search()". Returns true for
     * any non-empty name, even when no fragment was found.
     */
    fun tripFnName(webView: WebView, fnName: String?): Boolean {
        if (fnName != null && fnName.length != 0) {
            val fragment = webView.findWebViewFragment()
            fragment?.webViewHelper?.actionCallback?.onTripFnName(webView, fnName + "()")
            return true
        }
        return false
    }

    /**
     * The search URL is computed and set before saving, so the saved recent search includes it. A
     * null hotelInfo is ignored.
     */
    fun tripHotelInfo(hotelInfo: HotelSearchInfo?) {
        if (hotelInfo != null) {
            hotelInfo.searchUrl = HotelSearchHelper.getSearchUrl(hotelInfo)
            HotelSearchHelper.saveHotelRecentlySearch(hotelInfo)
        }
    }

    fun tripLoadFinish(webView: WebView) {
        val fragment = webView.findWebViewFragment()
        fragment?.webViewHelper?.actionCallback?.onTripLoadFinish(webView)
    }

    /**
     * Sends the same delivery and cart count request as requestCartAndDeliveryCount.
     */
    fun tripOrderCountUpdate() {
        UserLinkedDataGetter.getInstance().request(
            "DELIVERY_COUNT",
            "CART_COUNT"
        )
    }

    /**
     * Returns false only when no fragment hosts the WebView; otherwise changes navigation
     * visibility for the current URL and returns true.
     */
    fun statusNavi(webView: WebView, isShowNavi: Boolean): Boolean {
        val fragment = webView.findWebViewFragment() ?: return false
        fragment.layoutHelper.onChangeLayoutVisibility(webView.url, isShowNavi)
        return true
    }

    /**
     * Returns false only when no fragment is found; otherwise toggles the progress view and
     * returns true.
     */
    fun statusLoadingView(webView: WebView, isShowLoadingView: Boolean): Boolean {
        val fragment = webView.findWebViewFragment() ?: return false
        fragment.layoutHelper.onChangeProgressVisibility(isShowLoadingView)
        return true
    }

    fun statusBodyView(webView: WebView, isShowBodyView: Boolean) {
        val fragment = webView.findWebViewFragment() ?: return
        fragment.layoutHelper?.onChangeBodyVisibility(webView.url, isShowBodyView)
    }

    /**
     * orderComplete and orderCancel call this before anything else.
     */
    fun requestCartAndDeliveryCount() {
        UserLinkedDataGetter.getInstance().request(
            "DELIVERY_COUNT",
            "CART_COUNT"
        )
    }

    /**
     * Answers with the fragment's mall site number, or the top display mall's when there is no
     * fragment or mall. Both fnName and msgNm must be non-empty.
     */
    fun appSiteNo(webView: WebView, fnName: String?, msgNm: String?) {
        if (fnName == null || fnName.length == 0 || msgNm == null || msgNm.length == 0) {
            return
        }
        val fragment = webView.findWebViewFragment()
        val siteNo =
            fragment?.displayMall?.siteNo ?: MallManager.getTopDisplayMall().siteNo
        JavascriptBridge.returnJS(webView, fnName, JSResponse(siteNo, msgNm))
    }

    /**
     * Requests CLIP data and reloads the page, only when logged in.
     */
    fun clipReload(webview: WebView) {
        if (LoginChecker.isLogin()) {
            UserLinkedDataGetter.getInstance().request("CLIP")
            webview.reload()
        }
    }

    fun closeScreen(fragment: GlobalWebViewFragment?) {
        if (fragment != null) {
            fragment.close()
        }
    }

    /**
     * When app push is off, shows a confirm dialog, and the page gets pushYn only after the user
     * confirms, through PushPopupCallback. When push is already on, it shows an info dialog with
     * today's date and a message, then answers right away.
     */
    fun appPush(webView: WebView, pushYn: String?, fnName: String?, msgNm: String) {
        if (!SsgPrefs.getPushEnable()) {
            val callback = PushPopupCallback(
                webView, fnName,
                pushYn, msgNm
            )
            ConfirmDialogHelper.show(SsgApplication.sActivityContext, callback)
        } else {
            // The message is the dash-formatted date, a space, then the text resource.
            val message = String.format(
                "%s %s",
                DateUtil.getTodayUsingDash(),
                SsgApplication.getContext().getString(StringResourceIds.push_popup_msg_12)
            )
            val builder = CommonDialog.Builder(
                SsgApplication.sActivityContext
            )
                .setTitle(StringResourceIds.push_popup_title_01)
                .setMessage(message)
                .setPositiveButton(StringResourceIds.ok, null)

            builder.show()

            JavascriptBridge.returnJS(webView, fnName, JSResponse(pushYn, msgNm))
        }
    }

    /**
     * Tells the page whether a companion app is installed. Service numbers "1", "2" and "3" map to
     * fixed package names; any other value leaves packageName empty and skips the suffix step. The
     * result of the install check is returned as the flag.
     */
    fun appInstallStatus(webView: WebView, mobilAppSvcNo: String?, fnName: String?, msgNm: String) {
        var packageName = ""
        if ("1" == mobilAppSvcNo) {
            packageName = "kr.co.emart.emartmall"
        } else if ("2" == mobilAppSvcNo) {
            packageName = "com.shinsegae.mobile.froyo"
        } else if ("3" == mobilAppSvcNo) {
            packageName = "kr.co.minolio"
        }
        if (packageName.isNotEmpty()) {
            // QA builds carry a ".qa" suffix on their package names
            if (SsgApplication.sActivityContext.packageName.contains(".qa")) {
                packageName += ".qa"
            }
        }
        val flag = LinkUtils.isPackageInstalled(SsgApplication.sActivityContext, packageName)
        JavascriptBridge.returnJS(webView, fnName, JSResponse(flag, msgNm))
    }

    /**
     * Returns the app push setting, the auto-login setting and the OS notification permission; an
     * empty fnName means no answer.
     */
    fun getAppUserInfo(webView: WebView, fnName: String, msgNm: String) {
        if (fnName.isEmpty()) {
            return
        }

        val info = WebResponseUserInfo(
            SsgPrefs.getPushEnable(),
            AuthPrefs.useAutoLogin,
            PushSettingSync.isNotificationEnabled()
        )
        JavascriptBridge.returnJS(webView, fnName, JSResponse(info, msgNm))
    }

    /**
     * When OS notifications are off, opens the device alarm setting, which the existing comment
     * below explains. When they are on but app push is off, calls the update API with push set to
     * "Y" and the ad flag copied from the stored ad setting. When both are on, nothing happens. An
     * empty fnName skips all of this.
     */
    fun openDeviceAlarmSettingPage(webView: WebView, fnName: String, msgNm: String) {
        if (fnName.isEmpty()) {
            return
        }

        if (!PushSettingSync.isNotificationEnabled()) {
            // Register the callback so the page is notified once the permission is granted
            val fragment = webView.findWebViewFragment()
            if (fragment != null) {
                val helper = fragment.jsCallBackHelper
                val eventData = JSCommandData(
                    fnName
                )
                val jsPushCommand = JsPushEnableCommand(
                    eventData
                )
                // The pref flag is set only when the helper accepts the callback, so it is not
                // raised without a registered command.
                if (helper.setCallBack(webView.url ?: "", jsPushCommand)) {
                    SsgPrefs.setPushCommandEnable(true)
                }
            }

            PushSettingSync.moveDeviceAlarmSetting()
        } else {
            if (!SsgPrefs.getPushEnable()) {
                val params = RequestParams2()
                params.put("pushRcvChngUser", "Y")
                params.put("pushRcvYn", "Y")
                params.put("advertPushRcvYn", if (!SsgPrefs.getPushAdEnable()) "N" else "Y")
                PushSettingSync.callUpdatePushApi(params, false)
            }
        }
    }

    /**
     * A linear scan of ALLOWED_SITE_NO_ARR: "7018" passes, while "1234" fails.
     */
    fun isAllowedSite(siteNo: String?): Boolean {
        // No site number means no restriction
        if (siteNo == null || siteNo.isEmpty()) return true

        for (allowedSiteNo in ALLOWED_SITE_NO_ARR) {
            if (allowedSiteNo == siteNo) {
                return true
            }
        }
        return false
    }

    /**
     * With no site number, opens the top display mall; otherwise builds a DisplayMall from the
     * number.
     */
    fun showMallMain(siteNo: String?) {
        if (siteNo == null || siteNo.isEmpty()) {
            FragmentStackManager2.showMallMain(SsgApplication.sActivityContext, MallManager.getTopDisplayMall())
        } else {
            FragmentStackManager2.showMallMain(SsgApplication.sActivityContext, DisplayMall(siteNo))
        }
    }

    /**
     * isUseRefresh defaults to true; changeSharedCart passes false to get only the user-info
     * refresh.
     */
    fun reloadData(deliveryLayerYn: String?, isUseRefresh: Boolean = true) {
        if (deliveryLayerYn != null && deliveryLayerYn.isNotEmpty()) {
            if ("Y" == deliveryLayerYn) {
                EventBus.get().send("REFRESH_USER_INFO")
            }
        }
        if (isUseRefresh) {
            EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", 0)
        }
    }

    /**
     * Redirects this page or its opener. target "self" runs the script here, "opener" runs it in
     * the opener WebView, and any other target does nothing. redirectType "locationReplace" uses
     * location.replace; any other value assigns location.href.
     */
    fun urlRedirect(webView: WebView, target: String?, url: String?, redirectType: String?) {
        if (StringUtils2.isValid(target) && StringUtils2.isValid(url)) {
            // Escape the URL so it cannot break out of the JavaScript string literal
            val escapedUrl = (url ?: "")
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
            var jsCommandToExec = "location.href = '$escapedUrl';"
            if ("locationReplace" == redirectType) {
                jsCommandToExec = "location.replace('$escapedUrl')"
            }

            if (target == "self") {
                JavascriptBridge.callJS(webView, jsCommandToExec)
            } else if (target == "opener") {
                JavascriptBridge.callJS(webView.findOpener(), jsCommandToExec)
            }
        }
    }

    /**
     * Sends the top mall's recent searches as {"siteNo", "recentKeywordList": [{"keyword",
     * "date"}]}. The list key is left out when there are no entries. A null keyword becomes an
     * empty string.
     */
    fun recentSearchKeyword(webView: WebView, fnName: String?, msgNm: String) {
        if (StringUtils2.isValid(fnName)) {
            val searchKeywordArray = JsonArray()
            val noteQueryList =
                RecentSearchStore.getQueries(MallManager.getTopDisplayMall().siteNo)
            for (noteQuery in noteQueryList) {
                var dateString = noteQuery.date
                if (null == dateString) {
                    dateString = ""
                }
                // A null date, or one shorter than 6 characters, is replaced by today's yyyyMMdd
                // followed by six zeros.
                if (dateString.length < 6) {
                    dateString =
                        SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date()) + "000000"
                }

                val recentKeywordObj = JsonObject()
                recentKeywordObj.addProperty("keyword", noteQuery.query ?: "")
                recentKeywordObj.addProperty("date", dateString)

                searchKeywordArray.add(recentKeywordObj)
            }
            val searchKeyword = JsonObject()
            searchKeyword.addProperty("siteNo", MallManager.getTopDisplayMall().siteNo)
            if (!searchKeywordArray.isEmpty) {
                searchKeyword.add("recentKeywordList", searchKeywordArray)
            }

            JavascriptBridge.returnJS(webView, fnName, JSResponse(searchKeyword, msgNm))
        }
    }

    fun openHistoryLayer() {
        val fragment = HistoryFragment.newInstance()
        FragmentStackManager2.addScreen(SsgApplication.sActivityContext, fragment)
    }

    fun imageDownload(url: String?) {
        ReceiptImageSaver.saveReceiptImage(SsgApplication.sActivityContext, url)
    }

    /**
     * This overload saves image data under the given file name; the one above takes a URL.
     */
    fun imageDownload(imageData: String?, filename: String?) {
        ReceiptImageSaver.saveReceiptImage(
            SsgApplication.sActivityContext,
            imageData,
            filename
        )
    }

    fun goSearch() {
        SearchHomeLauncher.addSearchHomeFragment(MallManager.getTopDisplayMall())
    }

    /**
     * Routes to handleStorageAction with LOCAL storage; sessionAppStorage does the same with
     * SESSION.
     */
    fun localAppStorage(
        webView: WebView, action: String?, key: String?, value: String?, expireDate: String?,
        fnName: String?, msgNm: String
    ) {
        handleStorageAction(
            webView,
            ItemMapHolder.StorageType.LOCAL,
            action,
            key,
            value,
            expireDate,
            fnName,
            msgNm
        )
    }

    fun sessionAppStorage(
        webView: WebView, action: String?, key: String?, value: String?, expireDate: String?,
        fnName: String?, msgNm: String
    ) {
        handleStorageAction(
            webView,
            ItemMapHolder.StorageType.SESSION,
            action,
            key,
            value,
            expireDate,
            fnName,
            msgNm
        )
    }

    /**
     * Finishes a web login. Cookies are synced first. For sns, cert and appSync types, the
     * attempted login method becomes the last method, bio login is turned off, tokens are stored
     * and user info is refreshed. appSync also opens its URL 300 ms later. nonMember only
     * refreshes user info and opens its URL after 300 ms. Both branches close the fragment. Any
     * other type only logs and syncs cookies.
     */
    fun loginSuccess(
        type: String?, authToken: String?, refreshToken: String?,
        url: String?, fragment: GlobalWebViewFragment?
    ) {
        AppBridgeLog.d("DEV_CHECK : CommWebMsg >> loginSuccess >> " + type + ", url = " + url)
        CookieHelper.sync()

        if ("sns" == type || "cert" == type || "appSync" == type) {
            AuthPrefs.lastLoginMethod = AuthPrefs.tryLoginMethod
            AuthPrefs.useBioLogin = false
            AppLoginFacade.updateToken(refreshToken, authToken)

            AppLoginFacade.asyncSetUserInfo(true)
            if ("appSync" == type) {
                if (url != null && url.isNotEmpty()) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { openAppSyncUrl(url) },
                        300
                    )
                }
            }

            if (fragment != null) {
                fragment.close()
            }
        } else if ("nonMember" == type) {
            AppLoginFacade.asyncSetUserInfo(true)

            if (url != null && url.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    { openNonMemberUrl(url) },
                    300
                )
            }

            if (fragment != null) {
                fragment.close()
            }
        }
    }

    /**
     * Shows the global loading view before the async logout; the completion callback hides it. A
     * null returnUrl is sent as an empty string.
     */
    fun logout(returnUrl: String?) {
        EventBus.get().send("SHOW_GLOBAL_LOADING_VIEW")
        AppLoginFacade.asyncLogout(returnUrl ?: "", { hideGlobalLoadingView() })
    }

    /**
     * Syncs cookies before refreshing user info, so the refresh uses the web session's cookies.
     */
    fun userInfoRefresh() {
        CookieHelper.sync()
        AppLoginFacade.asyncSetUserInfo(false)
    }

    /**
     * The share callback comes from the WebView's view tree, or else from the top fragment when it
     * is a ScreenContext; it is null otherwise.
     */
    fun shareByApp(webView: WebView, title: String?, webShortUrl: String?) {
        val callback = AccessibilityUtils.findViewTreeBridgeCallback(webView)
            ?: FragmentStackManager2.getTopFragmentInStack(SsgApplication.sActivityContext) as? ScreenContext
        ShareHelper.share(title, webShortUrl, callback)
    }

    fun shoesSize(webView: WebView, sizes: String?) {
        val fragment = webView.findWebViewFragment()
        if (fragment == null) {
            return
        }

        // Passes the fragment with the sizes to its action callback.
        fragment.webViewHelper.actionCallback?.onShoeSizeChanged(fragment, sizes)
    }

    /**
     * The toast shows even when the copy threw UnsupportedEncodingException.
     */
    fun clipBoard(text: String?) {
        try {
            ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), text)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        ToastManager.show(StringResourceIds.mainbrowserviewwebviewclient_01)
    }

    /**
     * pos "top" or "bottom" sets the gravity, and any other value, including null, centers the
     * toast. A null text shows nothing.
     */
    fun showToastMessage(text: String?, pos: String?) {
        if (text == null) return

        var gravity = Gravity.CENTER
        if (pos == "top") {
            gravity = Gravity.TOP
        } else if (pos == "bottom") {
            gravity = Gravity.BOTTOM
        }
        ToastManager.show(text, gravity)
    }

    /**
     * Sends text and link together as MMS; an UnsupportedEncodingException is only printed.
     */
    fun smsSend(text: String?, link: String?) {
        try {
            MessagingHelper.sendMMS(SsgApplication.getContext(), text, link)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    fun loginFail(fragment: GlobalWebViewFragment?) {
        if (fragment != null) {
            fragment.close()
        }
    }

    /**
     * Closes the web fragment, if any, then opens the native login screen.
     */
    fun loginRetry(fragment: GlobalWebViewFragment?) {
        if (fragment != null) {
            fragment.close()
        }
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
    }

    /**
     * Syncs cookies and refreshes user info. When the refresh calls back, goMainAndReturnUrl sends
     * the app to main with url. The fragment is closed right after the request starts, without
     * waiting for that callback.
     */
    fun joinSuccess(url: String?, fragment: GlobalWebViewFragment?) {
        CookieHelper.sync()

        AppLoginFacade.asyncSetUserInfo(false) { str, frontResponse ->
            goMainAndReturnUrl(
                url,
                str,
                frontResponse
            )
        }

        if (fragment != null) {
            fragment.close()
        }
    }

    /**
     * Wraps cData as {"cData": ...} and returns it to this page for target "self" or to the opener
     * for "opener". Other targets, or an invalid fnName, send nothing.
     */
    fun jsCallback(
        webView: WebView, target: String?, fnName: String?, cData: String?,
        msgNm: String
    ) {
        if (StringUtils2.isValid(target) && StringUtils2.isValid(fnName)) {
            val resultObj = JsonObject()
            resultObj.addProperty("cData", cData)

            if (target == "self") {
                JavascriptBridge.returnJS(webView, fnName, JSResponse(resultObj, msgNm))
            } else if (target == "opener") {
                JavascriptBridge.returnJS(
                    webView.findOpener(),
                    fnName,
                    JSResponse(resultObj, msgNm)
                )
            }
        }
    }

    /**
     * Counts are refreshed even when orderNo is null or empty. Only a real order number leads to
     * the order-info request, which is handled by OrderCompleteCallback.
     */
    fun orderComplete(orderNo: String?) {
        requestCartAndDeliveryCount()

        if (orderNo == null || orderNo.isEmpty()) {
            return
        }
        val requestObject = ReqOrderInfo()
        requestObject.ordNo = orderNo
        requestObject.send(
            ApiParams.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            OrderCompleteCallback(orderNo)
        )
    }

    /**
     * Refreshes counts, then reports the cancellation to Airbridge with its items and to Adbrix as
     * a refund.
     */
    fun orderCancel(
        orderNo: String?,
        orderCancelPrice: String?,
        ordItemList: ArrayList<AirbridgeProductData>?
    ) {
        requestCartAndDeliveryCount()
        AirbridgeManager.event(
            "airbridge.ecommerce.order.canceled",
            AirbridgeAttrFactory.orderCanceledAttrOf(orderNo, orderCancelPrice, ordItemList)
        )
        AdbrixEvents.refundOrder(orderNo, orderCancelPrice)
    }

    /**
     * message must be valid but is not sent back; the answer carries only isSupport.
     */
    fun supportMessage(
        webView: WebView,
        fnName: String?,
        message: String?,
        isSupport: Boolean,
        msgNm: String
    ) {
        if (!StringUtils2.isValid(fnName) || !StringUtils2.isValid(message)) {
            return
        }

        val result = JsonObject()
        result.addProperty("isSupport", isSupport)
        JavascriptBridge.returnJS(webView, fnName, JSResponse(result, msgNm))
    }

    /**
     * Without fnName or msgNm, sends the app info as a JSON string in single quotes to the page's
     * setLdinAppCntt; otherwise answers through returnJS.
     */
    fun counselFormSendAppData(webView: WebView, fnName: String?, msgNm: String?) {
        if (fnName == null || fnName.isEmpty() || msgNm == null || msgNm.isEmpty()) {
            JavascriptBridge.callJS(webView, "setLdinAppCntt('" + Gson().toJson(WebAppInfoData()) + "')")
        } else {
            JavascriptBridge.returnJS(webView, fnName, JSResponse(WebAppInfoData(), msgNm))
        }
    }

    /**
     * A null, empty, "null" or "{}" data string logs the event without properties; anything else
     * is parsed as a JSON object. A null event name logs nothing.
     */
    fun brazeLogEvent(eventNm: String?, data: String? = null) {
        if (eventNm == null) return
        val properties =
            if (data == null || data.isEmpty() || data == "null" || data == "{}") null else BrazeProperties(
                JSONObject(data)
            )
        BrazeManager.logEvent(eventNm, properties)
    }

    /**
     * Passes the name and data unchanged to BrazeManager.setAttributes; a null name does nothing.
     */
    fun brazeLogEventSetAttr(eventNm: String?, data: Any?) {
        if (eventNm == null) return
        BrazeManager.setAttributes(eventNm, data)
    }

    /**
     * Serves page storage for local and session stores. Only "get" answers the page, and a missing
     * or empty value comes back as the string "null" under saveData. "set" passes the expiry
     * along, while "remove" and "clear" act silently. Any other act, including null, is ignored.
     */
    fun handleStorageAction(
        webView: WebView?, storage: ItemMapHolder.StorageType, act: String?,
        key: String?, value: String?, expire: String?,
        fnName: String?, msgNm: String
    ) {
        when (act) {
            "get" -> {
                var storedValue = ItemMapHolder.get(storage, key)
                if (storedValue == null || storedValue.length == 0) {
                    storedValue = "null"
                }
                val properties = JsonObject()
                properties.addProperty("saveData", storedValue)
                JavascriptBridge.returnJS(webView, fnName, JSResponse(properties, msgNm))
            }

            "set" -> ItemMapHolder.set(storage, key, value, expire)

            "remove" -> ItemMapHolder.remove(storage, key)

            "clear" -> ItemMapHolder.clear(storage)
        }
    }

    /**
     * Handles the order-info response for orderComplete. The analytics events for an order are
     * sent at most once in a row: a number equal to the stored last order number is skipped.
     */
    class OrderCompleteCallback(
        private val strOrderNo: String?
    ) : ApiRequest.RequestCallback<ReqOrderInfo, GetCommonData<OrderInfo>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqOrderInfo,
            response: GetCommonData<OrderInfo>
        ) {
            // Set before the repeat check, so it is set even for an order that was already
            // reported.
            SsgPrefs.setGoogleStoreReviewCallYN(true)

            // Skip orders that were already reported
            val tmpLastOrderNo = SsgPrefs.getLastOrderNo()
            if (!tmpLastOrderNo.isNullOrEmpty() && strOrderNo == SsgPrefs.getLastOrderNo()) {
                return
            }

            // Saved before the events are sent, so a second callback for the same order stops at
            // the check above.
            SsgPrefs.setLastOrderNo(strOrderNo)

            AirbridgeManager.event(
                "airbridge.ecommerce.order.completed",
                AirbridgeAttrFactory.orderCompletedAttrOf(response.data)
            )
            AdbrixEvents.orderEvent(response.data)

            // Only orders whose data marks orderFirstYn "Y" also send the first-order events.
            if (response.data != null && response.data?.orderFirstYn == "Y") {
                AirbridgeManager.event(
                    "ssg_first_order_completed",
                    AirbridgeAttrFactory.firstOrderAttrOf(response.data)
                )
                AdbrixEvents.firstOrderEvent(response.data)
            }

            AdbrixEvents.orderMembershipEvent(response.data)
            FacebookEventTracker.sendEventPurchase(response.data)
        }
    }

    /**
     * Holds the page callback until the push confirm dialog is confirmed, then answers with the
     * original pushYn.
     */
    class PushPopupCallback(
        private val webView: WebView,
        private val fnName: String?, private val pushYn: String?,
        private val msgNm: String
    ) : ConfirmDialogHelper.ConfirmListener {
        override fun onConfirm() {
            val response = JSResponse(pushYn, msgNm)
            JavascriptBridge.returnJS(webView, fnName, response)
        }
    }
}
