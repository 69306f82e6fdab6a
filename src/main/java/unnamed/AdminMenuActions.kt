/*
 * Implements the admin screen's menu actions as extension functions on AdminMainFragment, plus
 * top-level helpers that its dialog and bottom-sheet callbacks call. Most actions first take the
 * fragment's context and quietly return when it is null. They then show a toast or dialog, copy a
 * value to the clipboard, write an AdminMenuPrefs value and refresh its menu item, or push a
 * screen through FragmentStackManager2 or a web view through LayerWebViewFragmentManager.
 * Bottom-sheet choices come back as an index into the label list given to showBottomSheet, so each
 * handler's when branches must follow that list's order. The AdminMenuActions object forwards each
 * call to the extension of the same name.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import com.admin.feature.adultverify.ReqAdultVerifyClear
import com.admin.feature.component.button.ButtonComponentTestFragment
import com.admin.feature.component.checkbox.CheckBoxComponentTestFragment
import com.admin.feature.component.chip.ChipComponentTestFragment
import com.admin.feature.component.icon.IconComponentTestFragment
import com.admin.feature.component.inputchip.InputChipComponentTestFragment
import com.admin.feature.component.label.LabelComponentTestFragment
import com.admin.feature.component.notification.NotificationComponentTestFragment
import com.admin.feature.component.radio.RadioButtonComponentTestFragment
import com.admin.feature.component.toast.ToastComponentTestFragment
import com.admin.feature.component.token.ComponentTokenTestFragment
import com.admin.menu.ui.fragment.AdminBottomSheetFragment
import com.admin.menu.ui.fragment.AdminMainFragment
import com.admin.view.AdminUrlLandingDialogView
import com.api.abcmm.result.AdultVerifyClearResult
import com.environs.SsgApplication
import com.google.firebase.messaging.FirebaseMessaging
import com.minolio.base.presentation.BaseFragment
import com.web.presentation.constants.WebViewInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.LayerWebViewFragmentManager as LayerManager
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

fun AdminMainFragment.goProductDetail(id: String) {
    val activity = context ?: return
    // The id is put into the query string as typed, with no encoding. For example, id 1000 opens
    // appsDomain followed by /item/itemView.ssg?itemId=1000. An empty id only shows a toast, and
    // the keyboard stays open.
    if (id.isNotEmpty()) {
        val domain = DomainConfig.getInstance().appsDomain
        val url = "$domain/item/itemView.ssg?itemId=$id"
        UrlOpener.openUrl(url)
        KeyboardUtils.hide(fragmentActivity)
    } else {
        Toast.makeText(activity, "상품번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
    }
}

fun AdminMainFragment.showCkWhere() {
    val activity = context ?: return
    val ckwhere = LoginChecker.getCkWhere()
    // The value is copied to the clipboard before the dialog opens, so it is already copied even
    // if the dialog is dismissed at once.
    ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), ckwhere)
    CustomAlertDialog.Builder(activity)
        .setTitle(R.string.admin_action_bar_ckwhere)
        .setMessage(ckwhere)
        .setPositiveButton(R.string.ok)
        .setCancelable(true)
        .show()
}

fun AdminMainFragment.showCookieInfo() {
    val activity = context ?: return
    val siteId = AppNumberResolver.getAppNo()

    val versionName = DeviceInfoUtils.getVersionName()
    val pcid = LoginChecker.getPcid()
    val os = "10"
    // For the emart mall the group line is only the group constant. Otherwise the build number,
    // app function number and current FCM token are appended after it, each on its own line.
    val grp = if (MallManager.getPackageMall().isEmartMall()) {
        LoginChecker.GRP_EMALL_APP
    } else {
        LoginChecker.GRP_SSG_APP + "\nAPP_BUILD_NO = " + (SsgApplication.getContext() as SsgApplication).buildNo + "\nAPP_FUNC_NO = " + LoginChecker.getAppFuncNo() + "\npushToken = " + FcmTokenManager.getNewFcmToken()
    }
    // The text is built as NAME = value lines in a fixed order, and the same string is copied and
    // then shown.
    val msg = "MOBIL_APP_NO = " + siteId + "\nAPL_VER = " + versionName + "\nPCID = " + pcid + "\nAPP_OS_CD = " + os + "\nAPP_GRP_NO = " + grp
    ClipboardUtils.setClipBoardCopy(activity, msg)
    CustomAlertDialog.Builder(activity)
        .setTitle("공통 쿠키 정보")
        .setMessage(msg)
        .setPositiveButton(R.string.ok)
        .setCancelable(true)
        .show()
}

fun AdminMainFragment.initAgeVerification() {
    val activity = context ?: return
    if (LoginChecker.isLogin()) {
        // removePrefix drops a leading C only when it is present. When there is no talk id, an
        // empty customer id is sent.
        val unformatCustId = SsgTalkManager.getTalkId()?.removePrefix("C") ?: ""
        val req = ReqAdultVerifyClear(unformatCustId)
        val param = ViewSiteParam("")
        req.send(param, null, false, object : RequestCallback<ReqAdultVerifyClear?, AdultVerifyClearResult?>() {
            // A failed request only shows a retry toast. Nothing changes on screen and no logout
            // happens.
            override fun onResultError(request: ReqAdultVerifyClear?, result: AdultVerifyClearResult?): Boolean {
                ToastManager.show("실패하였습니다. 잠시 후 재시도 해주세요.")
                return false
            }

            override fun onResultSuccess(isCache: Boolean, request: ReqAdultVerifyClear?, response: AdultVerifyClearResult?) {
                AlertDialogBuilder(activity)
                    .setMessage("성인 인증 해제 성공하였습니다!\n재 로그인이 필요합니다.")
                    .setPositiveButton("로그아웃 & 로그인") { dialog, which ->
                        AppLoginFacade.asyncLogout("", { Handler(Looper.getMainLooper()).post(Runnable { FragmentStackManager2.showLoginScreen(fragmentActivity) }) })
                    }
                    .setNegativeButton("로그아웃") { d, w ->
                        AppLoginFacade.asyncLogout("", { })
                    }
                    .setNeutralButton("닫기") { dialog, which -> }
                    .show()
            }
        })
    } else {
        // When no one is logged in, no request is sent. The user is sent to the login screen
        // instead.
        ToastManager.show(R.string.admin_action_bar_mbrid_login)
        FragmentStackManager2.showLoginScreen(fragmentActivity)
    }
}

fun AdminMainFragment.showPushToken() {
    val activity = context ?: return
    val pushToken = FcmTokenManager.getNewFcmToken()
    ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), pushToken)
    CustomAlertDialog.Builder(activity)
        .setTitle(R.string.admin_action_bar_push_token_copy)
        .setMessage(pushToken)
        .setPositiveButton(R.string.ok)
        .setCancelable(true)
        .show()
}

fun AdminMainFragment.fetchPushToken() {
    val activity = context ?: return
    // The token is fetched again from Firebase rather than read from FcmTokenManager, which is
    // what sets this apart from showPushToken.
    val msg = FirebaseMessaging.getInstance().token

    // The listener runs once the task completes. On failure it returns without a toast or dialog,
    // so the user sees nothing.
    msg.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            return@addOnCompleteListener
        }
        val pushTokenForTest = task.result
        ClipboardUtils.setClipBoardCopy(activity, pushTokenForTest)
        CustomAlertDialog.Builder(activity)
            .setTitle(R.string.admin_action_bar_push_token_copy)
            .setMessage(pushTokenForTest)
            .setPositiveButton(R.string.ok)
            .setCancelable(true)
            .show()
    }
}

// Checks that the input is a real date and time in the yyyyMMddHHmm form.
fun isValidDateTime(input: String): Boolean {
    // The regex checks shape and field ranges only. For example, 202302301200 passes it because
    // the day 30 is within 01–31.
    if (!input.matches(Regex("^\\d{4}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])([01][0-9]|2[0-3])[0-5][0-9]$"))) {
        return false
    }
    val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
    // Non-lenient parsing then rejects dates that do not exist. With 202302301200, February 30
    // makes parse throw ParseException, so the function returns false. A lenient parser would roll
    // it over to March instead.
    sdf.isLenient = false
    return try {
        sdf.parse(input) != null
    } catch (e: ParseException) {
        false
    }
}

fun clearSnsCookies(dialog: DialogInterface?, which: Int) {
    LoginChecker.removeAllSnsCookies()
}

fun resetAppAndRestart(fragment: AdminMainFragment, dialog: DialogInterface?, which: Int) {
    // All preferences are cleared before the restart, so the app comes back up from a cleared
    // state.
    PrefsManager.clearAll()
    ServerModeDialogs.restartApp(fragment.fragmentActivity, R.string.app_restart_and_completely_change_server_zone)
}

fun handleCommonInfoSelection(fragment: AdminMainFragment, position: Int) {
    // The fragment's back handling runs before the chosen action, whatever the position is.
    fragment.onBackPressed()
    // Positions 0 to 3 follow the label order in showAdminCommonInfo. Any other position only
    // triggers the back press.
    when (position) {
        0 -> fragment.showPushToken()
        1 -> fragment.showCookieInfo()
        2 -> fragment.fetchPushToken()
        3 -> fragment.showCkWhere()
    }
}

fun onUrlInputConfirmed(fragment: AdminMainFragment, dialogView: AdminUrlLandingDialogView, dialog: DialogInterface?, which: Int) {
    val input = dialogView.getInputText()
    // The positive-button callback is expected to pass a non-null dialog. A null dialog throws
    // here.
    fragment.openInputUrl(input, dialog!!)
}

fun onUrlEditorAction(fragment: AdminMainFragment, addressDialog: CustomAlertDialog, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Only the Done IME action opens the URL. Returning true consumes it, and every other action
    // is left to the default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        fragment.openInputUrl(view?.text.toString(), addressDialog)
        return true
    }
    return false
}

fun AdminMainFragment.removeSnsSession() {
    val activity = context ?: return
    CustomAlertDialog.Builder(activity)
        .setTitle("SNS 세션 초기화")
        .setMessage(R.string.app_remove_sns_cookies)
        .setPositiveButton(R.string.ok) { dialog, which -> clearSnsCookies(dialog, which) }
        .setNegativeButton(R.string.cancel)
        .setCancelable(true)
        .show()
}

fun handleTestHtmlSelection(fragment: AdminMainFragment, webViewInfo: WebViewInfo, position: Int) {
    fragment.onBackPressed()

    // All three choices load the same WebViewInfo with a bundle built from displayMall. They
    // differ only in the container: plain web view, layer web view or bottom sheet. Positions
    // outside 0 to 2 only trigger the back press.
    when (position) {
        0 -> {
            val bundle = BaseFragment.createBundle(fragment.displayMall)
            LayerManager.addWebViewFragment(webViewInfo, bundle)
        }

        1 -> {
            val bundle = BaseFragment.createBundle(fragment.displayMall)
            LayerManager.addLayerWebViewFragment(webViewInfo, bundle)
        }

        2 -> {
            val bundle = BaseFragment.createBundle(fragment.displayMall)
            LayerManager.addBottomSheetWebViewFragment(webViewInfo, bundle)
        }
    }
}


fun AdminMainFragment.setCurAppBuildNo(buildNo: String) {
    val activity = context ?: return

    // An empty string clears the override and shows the reset toast instead of the change toast.
    if (buildNo.isNotEmpty()) {
        AdminMenuPrefs.curAppBuildNo = buildNo
        Toast.makeText(activity, R.string.admin_action_bar_webview_cur_app_build_no_change_message, Toast.LENGTH_SHORT).show()
    } else {
        AdminMenuPrefs.curAppBuildNo = ""
        Toast.makeText(activity, R.string.admin_action_bar_webview_cur_app_build_reset_message, Toast.LENGTH_SHORT).show()
    }

    // The menu item is refreshed after the preference is written, so it shows the new build
    // number.
    refreshMenuItemAppBuildNo()
    KeyboardUtils.hide(fragmentActivity)
}

/**
 * Shows a confirmation dialog. Only the positive button clears all preferences and restarts the
 * app through resetAppAndRestart.
 */
fun AdminMainFragment.setFirstInstall() {
    val activity = context ?: return
    CustomAlertDialog.Builder(activity)
        .setTitle("앱 초기화")
        .setMessage(R.string.app_reinstall)
        .setPositiveButton(R.string.ok) { dialog, which -> resetAppAndRestart(this, dialog, which) }
        .setNegativeButton(R.string.cancel)
        .setCancelable(true)
        .show()
}

fun AdminMainFragment.setModuleInputCurDate(date: String) {
    val activity = context ?: return

    if (date.isNotEmpty()) {
        // Invalid input returns early. The stored date, the menu item and the keyboard are all
        // left as they were. For example, 202413011200 fails because month 13 does not match the
        // regex.
        if (!isValidDateTime(date)) {
            Toast.makeText(fragmentActivity, R.string.admin_action_bar_template_curdate_setting_format_error, Toast.LENGTH_SHORT).show()
            return
        }

        AdminMenuPrefs.moduleCurDate = date
        Toast.makeText(activity, R.string.admin_action_bar_template_curdate_setting_complete_message, Toast.LENGTH_SHORT).show()
    } else {
        // An empty date clears the stored module date and shows the reset toast.
        AdminMenuPrefs.moduleCurDate = ""
        Toast.makeText(activity, R.string.admin_action_bar_template_curdate_setting_reset_message, Toast.LENGTH_SHORT).show()
    }

    refreshMenuItemForModuleUrl()
    KeyboardUtils.hide(fragmentActivity)
}

fun AdminMainFragment.showAdminCommonInfo() {
    context ?: return
    // The index of each label here is the position that handleCommonInfoSelection switches on.
    val menuItems = listOf("Push Token", "공통 쿠키 정보", "Push Token for Test", "CKWHERE")
    showBottomSheet("복사 하실 정보를 선택하세요.", AdminBottomSheetViewType.VIEW_TYPE_TEXT_ITEM, menuItems) { position ->
        handleCommonInfoSelection(this@showAdminCommonInfo, position)
    }
}

fun AdminMainFragment.showAdminInputDialog() {
    val activity = context ?: return
    val dialogView = AdminUrlLandingDialogView(activity)
    // The dialog is created but not shown yet. This lets the editor listener below hold the
    // dialog, so the Done key can dismiss it the same way the positive button does.
    val addressDialog = CustomAlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.input_url))
        .setView(dialogView)
        .setPositiveButton(SsgApplication.getContext().getString(R.string.call_url)) { dialog, which -> onUrlInputConfirmed(this, dialogView, dialog, which) }
        .setCancelable(true).create()

    dialogView.setOnEditorActionListener { view, actionId, event ->
        onUrlEditorAction(this, addressDialog, view, actionId, event)
    }

    addressDialog.show()
}

fun AdminMainFragment.showAppCustomUrl() {
    val filePath = "file:///android_asset/web/webViewTester.html"
    val webViewInfo = WebViewInfo(filePath)
    webViewInfo.forceTitle = "웹뷰 실험실"

    // The setup runs in onPageFinished, after the tester page has loaded, so the page's JavaScript
    // functions already exist when they are called.
    val wvc: WebPageCallback = object : WebPageCallback {
        override fun onPageFinished(webView: WebView?, url: String?) {
            // If no web view fragment is found for this web view, nothing happens and no loading
            // view is shown.
            webView.findWebViewFragment()?.let { fragment ->
                fragment.layoutHelper.onChangeGnbVisibility(false)
                fragment.layoutHelper.onChangeAppBarVisibility(url, false)
                fragment.showLoadingView()
                // The asset file is read inside a post on the fragment's view, so the read runs on
                // the UI thread after the current frame.
                fragment.view?.post {
                    val inputStream = fragmentActivity.assets.open("webView/webUrlList.json")
                    val jsonData = inputStream.bufferedReader(Charsets.UTF_8).use {
                        it.readText()
                    }
                    // The server zone and filter scripts are evaluated first. loadJsonData runs
                    // only in their result callback, so the page is set up before the data
                    // arrives.
                    webView?.evaluateJavascript("javascript:setServerZone(${DomainConfig.SEVER_MODE});" + "javascript:setFilterJsonName([])") {
                        // The JSON file text is placed into the script as is, so it must be a
                        // valid JavaScript literal. The loading view is hidden only after this
                        // last script returns.
                        webView.evaluateJavascript("javascript:loadJsonData($jsonData);") {
                            fragment.hideLoadingView()
                        }
                    }
                }
            }
        }

        override fun onPageStarted(webView: WebView?, url: String?) {}
    }

    val dialogCallbacks = DialogCallbacks.Builder().setStateCallback(wvc).build()
    val bundle = BaseFragment.createBundle(displayMall)
    LayerManager.addWebViewFragment(webViewInfo, bundle, dialogCallbacks)
}

fun AdminMainFragment.showBottomSheet(
    title: String,
    viewType: AdminBottomSheetViewType,
    list: List<String>,
    selectedItemPos: Int? = null,
    isEnterAni: Boolean = true,
    isExitAni: Boolean = true,
    onItemSelected: (Int) -> Unit
) {
    // When selectedItemPos is null, each item is built without a selection flag. Otherwise only
    // the item at that index is marked: three labels with selectedItemPos 1 give false, true,
    // false.
    val items = list.mapIndexed { index, item ->
        selectedItemPos?.let { AdminBottomSheetItem(viewType, item, index == it) } ?: AdminBottomSheetItem(viewType, item)
    }.toMutableList()

    // An empty list adds no bottom sheet, so onItemSelected is never called.
    if (items.size > 0) {
        val fragment = AdminBottomSheetFragment.newInstance(title, viewType, items, onItemSelected, isEnterAni, isExitAni)
        FragmentStackManager2.addScreen(fragmentActivity, fragment)
    }
}

fun AdminMainFragment.showTestHtmlPage() {
    context ?: return
    val filePath = "file:///android_asset/web/sample.html"
    val webViewInfo = WebViewInfo(filePath)
    // The index of each label here is the position that handleTestHtmlSelection switches on.
    val items = listOf("기본 웹뷰", "레이어 웹뷰", "바텀시트 웹뷰")
    showBottomSheet("확인 하실 정보를 선택하세요.", AdminBottomSheetViewType.VIEW_TYPE_TEXT_ITEM, items) { position ->
        handleTestHtmlSelection(this@showTestHtmlPage, webViewInfo, position)
    }
}

fun AdminMainFragment.showUiTest(selectItem: Int) {
    context ?: return
    // Indexes 0 to 9 each open one component test screen. Any other value returns without adding a
    // screen.
    var target = when (selectItem) {
        0 -> LabelComponentTestFragment.newInstance()
        1 -> ButtonComponentTestFragment.newInstance()
        2 -> IconComponentTestFragment.newInstance()
        3 -> CheckBoxComponentTestFragment.newInstance()
        4 -> RadioButtonComponentTestFragment.newInstance()
        5 -> ToastComponentTestFragment.newInstance()
        6 -> ComponentTokenTestFragment.newInstance()
        7 -> ChipComponentTestFragment.newInstance()
        8 -> InputChipComponentTestFragment.newInstance()
        9 -> NotificationComponentTestFragment.newInstance()
        else -> return
    }
    FragmentStackManager2.addScreen(fragmentActivity, target)
}

fun AdminMainFragment.showWebMessageTestHtmlPage() {
    context ?: return
    val filePath = "file:///android_asset/web/webMessageTest.html"
    val webViewInfo = WebViewInfo(filePath)
    val bundle = BaseFragment.createBundle(displayMall)
    LayerManager.addWebViewFragment(webViewInfo, bundle)
}

fun AdminMainFragment.openInputUrl(input: String, dialog: DialogInterface) {
    val activity = context ?: return
    // Empty input shows a toast, dismisses the dialog and opens a fresh input dialog, so the user
    // can type again.
    if (TextUtils.isEmpty(input)) {
        Toast.makeText(activity, SsgApplication.getContext().getString(R.string.input_url2), Toast.LENGTH_SHORT).show()
        dialog.dismiss()
        showAdminInputDialog()
        return
    }
    val uri = Uri.parse(input)
    // Input that does not parse as a hierarchical URI is rejected unless it contains tel:. In that
    // case the dialog stays open so the text can be edited.
    if ((uri == null || !uri.isHierarchical) && !input.contains("tel:")) {
        Toast.makeText(activity, SsgApplication.getContext().getString(R.string.input_valid_url), Toast.LENGTH_SHORT).show()
        return
    }
    dialog.dismiss()
    // Input without an http, https or tel scheme is opened as an http URL.
    UrlOpener.openUrl(if (input.startsWith("http://") || input.startsWith("https://") || input.trim { it <= ' ' }.startsWith("tel:")) input.trim { it <= ' ' } else "http://" + input.trim { it <= ' ' })
}

/**
 * The admin screen's menu actions, as AdminMainFragment calls them: AdminMenuActions.action(fragment, ...).
 * Each one runs the fragment's action above.
 */
object AdminMenuActions {
    fun initAgeVerification(fragment: AdminMainFragment) = fragment.initAgeVerification()

    fun removeSnsSession(fragment: AdminMainFragment) = fragment.removeSnsSession()

    fun showTestHtmlPage(fragment: AdminMainFragment) = fragment.showTestHtmlPage()

    fun showWebMessageTestHtmlPage(fragment: AdminMainFragment) = fragment.showWebMessageTestHtmlPage()

    fun showAdminCommonInfo(fragment: AdminMainFragment) = fragment.showAdminCommonInfo()

    fun showAppCustomUrl(fragment: AdminMainFragment) = fragment.showAppCustomUrl()

    fun showAdminInputDialog(fragment: AdminMainFragment) = fragment.showAdminInputDialog()

    fun setFirstInstall(fragment: AdminMainFragment) = fragment.setFirstInstall()

    fun setModuleInputCurDate(fragment: AdminMainFragment, date: String) = fragment.setModuleInputCurDate(date)

    fun goProductDetail(fragment: AdminMainFragment, id: String) = fragment.goProductDetail(id)

    fun setCurAppBuildNo(fragment: AdminMainFragment, buildNo: String) = fragment.setCurAppBuildNo(buildNo)

    /**
     * selectItem uses the same 0 to 9 index as the extension. Other values open nothing.
     */
    fun showUiTest(fragment: AdminMainFragment, selectItem: Int) = fragment.showUiTest(selectItem)

    /** With [showSelectedMark] false no entry is marked as checked, whatever [selectedItemPos] says. */
    fun showBottomSheet(
        fragment: AdminMainFragment,
        title: String,
        viewType: AdminBottomSheetViewType,
        list: List<String>,
        selectedItemPos: Int? = null,
        showSelectedMark: Boolean = true,
        onItemSelected: (Int) -> Unit
    ) = fragment.showBottomSheet(
        title,
        viewType,
        list,
        selectedItemPos.takeIf { showSelectedMark },
        onItemSelected = onItemSelected
    )
}
