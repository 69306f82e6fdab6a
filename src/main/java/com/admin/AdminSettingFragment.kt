/*
 * Builds the admin debug settings screen. initView seeds each switch from its stored flag and then
 * attaches a listener. Most listeners hand off to a companion handler that writes the flag to
 * AdminConfig, AdminToolSetting, TrackingLogSetting or another settings holder, and then shows a
 * notice or asks the optional helper to show or hide an overlay button. Click rows open test
 * screens, bundled web pages, reset dialogs, clipboard copies and a two-request adult-verification
 * clear that ends in AdultVerifyClearCallback. The fragment stays on AppEventBus from onCreate to
 * onDestroy, so onUpdateState can push changed flags back into the switches.
 */
package com.admin

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.admin.abcmm.AdminSettingHelper
import com.admin.adultverify.ReqAdultVerifyClear
import com.admin.feature.checker.CheckerManager
import com.admin.feature.component.button.ButtonComponentTestFragment
import com.admin.feature.component.checkbox.CheckBoxComponentTestFragment
import com.admin.component.color.ColorSetTestFragment
import com.admin.component.color.ColorTokenTestFragment
import com.admin.component.icon.IconComponentTestFragment
import com.admin.feature.component.label.LabelComponentTestFragment
import com.admin.feature.component.radio.RadioButtonComponentTestFragment
import com.admin.feature.performance.PerfMonitor as PerformanceMonitor
import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment
import com.talmetec.firebase.fcm.pushdatashow.PushDataShowFragment
import com.environs.SsgApplication
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.melvetix.activity.BaseActivity
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.test.fragment.ProdTestCaseFragment as ProdAdminSettingFragment
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.test.ProductUnitTestFragment
import com.minolio.feature.test.module.SearchModuleTestFragment
import com.web.presentation.constants.WebViewInfo

import com.minolio.base.data.entity.ssgtalk.AccountTokenData
import com.minolio.base.data.datastore.ssgtalk.ReqTalkToken

import unnamed.SsgPrefs as AdminConfig
import unnamed.AdminDebugSettingBinding
import unnamed.AdminInputDialogs
import unnamed.AdminToolSetting
import unnamed.AnimationMutex
import unnamed.NetConfig as ApiCapture
import unnamed.ApiCallback as ApiResultListener
import unnamed.ServerModeDialogs as AppControlUtil
import unnamed.PrefsManager as AppDataCleaner
import unnamed.AppEventBus
import unnamed.AppNumberResolver as AppInfo
import unnamed.CustomAlertDialog.Builder as BasicDialogBuilder
import unnamed.ClientUnitDebugSetting
import unnamed.ClipboardUtils as ClipboardUtil
import unnamed.CustomAlertDialog as CommonDialog
import unnamed.LoginChecker as CookieUtil
import unnamed.ToastManager as CustomToast
import unnamed.MallManager as DisplayMallUtils
import unnamed.FcmTokenManager as FcmTokenStore
import unnamed.FragmentTagUtils
import unnamed.AppConfig as FrontDomainProvider
import com.minolio.base.data.datastore.BaseRequest as FrontRequest
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.AdminRemoteImageHelper as RemoteImageViewSetting
import unnamed.SearchMetaDataSetting
import unnamed.AppConfig as ServerConfig
import kr.co.minolio.R
import unnamed.EventTag as SubscribeEvent
import unnamed.ToastUtil
import unnamed.TrackingLogSetting
import unnamed.UrlOpener as UrlLauncher
import unnamed.DeviceInfoUtils as VersionUtil
import unnamed.WebViewDebugSetting
import unnamed.LayerWebViewFragmentManager as WebViewNavigator
import unnamed.DialogCallbacks as WebViewOptions

/**
 * 설명 : Admin 설정 화면.
 *
 */
class AdminSettingFragment : BaseFragment() {

    /**
     * Optional bridge to the host's admin toolbar and overlay buttons. Every handler null-checks
     * it before calling show or hide, so when it is null a toggle still stores its flag and only
     * the overlay update is skipped.
     */
    var helper: AdminSettingHelper? = null //controller 인터페이스
    /**
     * Assigned only in onCreateView. The event bus is registered earlier, in onCreate, so
     * onUpdateState and every listener rely on the view already existing; reading this lateinit
     * field before then throws.
     */
    private lateinit var binding: AdminDebugSettingBinding

    /**
     * Destination for btnGo. 0 opens the product-detail path and 1 opens the plan-shop path.
     * onDetailTypeSelected writes it from the long-press chooser and openProductById reads it. The
     * default of 0 means a short tap opens product detail until the user picks otherwise.
     */
    internal var selectedType: Int = 0

    /**
     * 화면 전환 애니메이션 사용 안 함
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subscription lasts for the fragment object, from onCreate to onDestroy, rather than
        // only while its view exists.
        AppEventBus.get().register(this) // event bus register
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's return value is discarded; the data-binding root returned below becomes
        // the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // Use DataBinding
        binding = AdminDebugSettingBinding.inflate(inflater, container, false)

        // Must follow the inflate above, because initView reads and wires every view through
        // binding.
        initView()

        return binding.root
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreate so the bus stops calling onUpdateState on this
        // instance once it is destroyed.
        AppEventBus.get().unRegister(this) // event bus unregister
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Pops this screen through FragmentTagUtils using the hosting activity.
        binding.ivBack.setOnClickListener { FragmentTagUtils.back(activity) }

        // Opens a fixed external page through an ACTION_VIEW intent; see openAdminBox.
        binding.ivSSGbox.setOnClickListener { view -> openAdminBox(this, view) }

        // Every switch in this method is set from its stored flag before its listener is attached.
        // The initial isChecked assignment therefore never runs a handler and never writes the
        // setting back.
        binding.swToolBar.isChecked = AdminToolSetting.isForceHideToolbar()
        // Turning on asks for confirmation and only hides the toolbar from the dialog's OK button.
        // Turning off stores the flag and shows the toolbar at once.
        binding.swToolBar.setOnCheckedChangeListener { buttonView, isChecked -> handleToolbarHideToggle(this, buttonView, isChecked) }

        // Server-mode selection is left entirely to AppControlUtil.changeServerMode with the host
        // activity.
        binding.lyServerSetting.setOnClickListener { AppControlUtil.changeServerMode(fragmentActivity) }

        binding.swCacheSetting.isChecked = AdminConfig.isServerNoCache()
        // Writes straight to AdminConfig with no dialog and no handler, unlike most switches here.
        binding.swCacheSetting.setOnCheckedChangeListener { _, isChecked ->  AdminConfig.setServerNoCache(isChecked) }

        // The URL entry dialog and what it does with the input live in AdminInputDialogs.
        binding.lyUrlLanding.setOnClickListener { AdminInputDialogs.showAdminInputDialog(this, requireContext()) }
        // Test screens are pushed onto SsgApplication.sActivityContext rather than onto this
        // fragment's own activity; the same holds for the other test-case rows.
        binding.lyTestUrlCase.setOnClickListener { view->
            FragmentTagUtils.addScreen(
                SsgApplication.sActivityContext,
                UrlTestCaseFragment.newInstance()
            )
        }

        binding.swMockUp.isChecked = AdminConfig.isShowMockUpData() // Mock-up모드 설정
        // The handler stores the flag first and shows a notice only when turning on. The product
        // info, base component, view-holder name and unit data switches below follow the same
        // pattern, so dismissing the notice does not undo the change.
        binding.swMockUp.setOnCheckedChangeListener { buttonView, isChecked -> handleMockUpToggle(this, buttonView, isChecked) }

        binding.swReplaceDataMode.isChecked = AdminConfig.isApplyReplaceData()
        // The handler only stores the flag; no dialog and no helper call.
        binding.swReplaceDataMode.setOnCheckedChangeListener { buttonView, isChecked -> handleReplaceDataToggle(buttonView, isChecked) }

        binding.swProductUnitInfo.isChecked = AdminConfig.isShowProductInfo()
        binding.swProductUnitInfo.setOnCheckedChangeListener {buttonView, isChecked -> handleProductInfoToggle(this, buttonView, isChecked) }

        binding.swBaseComponent.isChecked = AdminConfig.isShowBaseComponent()
        binding.swBaseComponent.setOnCheckedChangeListener { buttonView, isChecked -> handleBaseComponentToggle(this, buttonView, isChecked) }

        binding.swViewHolderNm.isChecked = AdminConfig.isShowViewHolderName()
        binding.swViewHolderNm.setOnCheckedChangeListener {
                buttonView, isChecked -> handleViewHolderNameToggle(this, buttonView, isChecked) }

        binding.swShowUnitData.isChecked = AdminConfig.isShowingUnitData()
        binding.swShowUnitData.setOnCheckedChangeListener{
                buttonView, isChecked -> handleUnitDataToggle(this, buttonView, isChecked) }

        binding.swApiMonitor.isChecked = AdminToolSetting.isApiMonitoring()
        // The handler acts only when buttonView.isPressed. A programmatic change, such as the
        // resync in onUpdateState, therefore neither rewrites the setting nor toggles the monitor
        // button.
        binding.swApiMonitor.setOnCheckedChangeListener{buttonView, isChecked -> handleApiMonitorToggle(this, buttonView, isChecked) }

        binding.lyComponentTest.setOnClickListener {
            // Opens a chooser of component test screens; showComponentTestDialog maps each list
            // index to a screen.
            showComponentTestDialog(it)
        }

        binding.swSection.isChecked = AdminConfig.isShowingSectionInfo()
        // Stored directly with no notice; the buttonView parameter is not used.
        binding.swSection.setOnCheckedChangeListener { buttonView, isChecked ->  AdminConfig.setShowSectionInfo(isChecked) }

        binding.swEmptyStack.isChecked = AdminToolSetting.isShowEmptyStack()
        // Touch-only like the API monitor switch; a real tap also shows or hides the helper's
        // empty-stack button.
        binding.swEmptyStack.setOnCheckedChangeListener { buttonView, isChecked -> handleEmptyStackToggle(this, buttonView, isChecked) }

        binding.swImageMonitor.isChecked = AdminToolSetting.isImageMonitoring()
        // Touch-only; a real tap stores the flag and shows or hides the helper's image-monitor
        // button.
        binding.swImageMonitor.setOnCheckedChangeListener { buttonView, isChecked -> handleImageMonitorToggle(this, buttonView, isChecked) }

        binding.swImageDebug.isChecked = AdminConfig.isShowingImageDebug()
        // Any change restarts the app immediately after saving, with no confirmation step.
        binding.swImageDebug.setOnCheckedChangeListener { buttonView, isChecked ->
            handleImageDebugToggle(
                this,
                buttonView,
                isChecked
            )
        }

        binding.swRemoteImage.isChecked = AdminConfig.isRemoteImageViewMode()
        // Enabling can be refused. If RemoteImageViewSetting.checkOsVersion fails, the handler
        // flips the switch back off and stores nothing. Like the monitor switches, it reacts only
        // to touches.
        binding.swRemoteImage.setOnCheckedChangeListener { buttonView, isChecked -> handleRemoteImageToggle(this, buttonView, isChecked) }

        binding.swImgTest.isChecked = AdminConfig.isImgTest()
        // The handler stores the flag and then re-reads the stored value, not isChecked, to decide
        // whether to show the notice.
        binding.swImgTest.setOnCheckedChangeListener { buttonView, isChecked -> handleImgTestToggle(this, buttonView, isChecked) }

        binding.swTransTest.isChecked = AdminToolSetting.isTransForceTest()
        // Same store-then-re-read pattern as the image test switch, but against AdminToolSetting.
        binding.swTransTest.setOnCheckedChangeListener { buttonView, isChecked -> handleTransForceToggle(this, buttonView, isChecked) }

        binding.swPerformance.isChecked = AdminConfig.isShowAppMonitoring()
        // Besides saving the flag, starts or stops PerformanceMonitor using the application
        // context.
        binding.swPerformance.setOnCheckedChangeListener { buttonView, isChecked -> handlePerformanceToggle(
            buttonView,
            isChecked
        ) }

        binding.lyResetAll.setOnClickListener {
            // Confirms first. On OK it calls AppDataCleaner.clearAll and then restarts the app.
            onResetAllClick(this, it)
        }

        binding.lyResetStaticJson.setOnClickListener {
            // Same confirm-then-restart dialog as reset-all, but nothing is cleared in this code
            // before the restart.
            onResetStaticJsonClick(this, it)
        }

        binding.lyResetLoginCookie.setOnClickListener {
            // Refused with a toast when the user is not logged in; otherwise asks for confirmation
            // before removing the auth session cookies.
            resetLoginCookies(this, it)
        }

        binding.swTrackingLog.isChecked = TrackingLogSetting.isShowTrackingLog()
        // This handler has no isPressed guard. When onUpdateState changes the switch, the handler
        // runs too: it writes back the value just read and calls the helper again.
        binding.swTrackingLog.setOnCheckedChangeListener { buttonView, isChecked ->handleTrackingLogToggle(this, buttonView, isChecked) }

        binding.swReactingLog2.isChecked = TrackingLogSetting.isShowNewReactingLog()
        // Touch-only; a real tap stores the flag and shows or hides the helper's react monitoring
        // button.
        binding.swReactingLog2.setOnCheckedChangeListener { buttonView, isChecked -> handleReactingLogToggle(this, buttonView, isChecked) }

        binding.swAdLog.isChecked = TrackingLogSetting.isShowAdvertiseTrackingLog()
        // Touch-only; a real tap stores the flag and shows or hides the helper's ad monitoring
        // button.
        binding.swAdLog.setOnCheckedChangeListener { buttonView, isChecked -> handleAdLogToggle(this, buttonView, isChecked) }

        binding.swExtSdkLog.isChecked = TrackingLogSetting.isShowExtSdkLog()
        // Only stores the flag; no overlay button is tied to this log.
        binding.swExtSdkLog.setOnCheckedChangeListener { buttonView, isChecked -> handleExtSdkLogToggle(buttonView, isChecked) }

        binding.swLinkManagerTestCase.isChecked = AdminToolSetting.isShowLinkManagerTest()
        // Touch-only, so the onUpdateState resync leaves the link-manager test button alone.
        binding.swLinkManagerTestCase.setOnCheckedChangeListener { buttonView, isChecked -> handleLinkManagerToggle(this, buttonView, isChecked) }

        binding.swAppStatic.isChecked = AdminToolSetting.isShowAppStatic()
        // Touch-only, so the onUpdateState resync leaves the app-static button alone.
        binding.swAppStatic.setOnCheckedChangeListener { buttonView, isChecked -> handleAppStaticToggle(this, buttonView, isChecked) }

        binding.lyTestCustomUrl.setOnClickListener {
            // A bundled asset page with a forced title. WebUrlListLoader is attached as its state
            // callback, so once loading finishes the page receives the server mode and the URL
            // list JSON.
            val info = WebViewInfo("file:///android_asset/web/webViewTester.html")
            info.forceTitle = "웹뷰 실험실"
            // Each web view gets a fresh argument bundle built from this fragment's displayMall.
            WebViewNavigator.addWebViewFragment(info, createBundle(displayMall),
                WebViewOptions.Builder().setStateCallback(WebUrlListLoader()).build())
        }

        binding.lyLocalWebTest.setOnClickListener {
            // A second bundled asset page opened without a state callback, so nothing is injected
            // after it loads.
            WebViewNavigator.addWebViewFragment(
                "file:///android_asset/web/localWebViewTest.html",
                createBundle(displayMall)
            )
        }

        binding.swWebViewMasking.isChecked = AdminConfig.isMaskWebView()
        // When turning on, the handler also shows a short snackbar anchored to the switch itself.
        binding.swWebViewMasking.setOnCheckedChangeListener { buttonView, isChecked -> handleWebViewMaskingToggle(buttonView, isChecked) }

        binding.swChromeWebDebug.isChecked = WebViewDebugSetting.isDebuggable()
        // Turning on shows instructions for attaching a desktop Chrome inspector. The debuggable
        // flag is stored whether or not the dialog is acknowledged.
        binding.swChromeWebDebug.setOnCheckedChangeListener { buttonView, isChecked -> handleChromeDebugToggle(buttonView, isChecked) }

        binding.swWebViewJs.isChecked = AdminConfig.isWebviewJsDebug()
        // Only stores the flag.
        binding.swWebViewJs.setOnCheckedChangeListener { buttonView, isChecked -> handleWebViewJsDebugToggle(buttonView, isChecked) }

        binding.swWebViewJsErrorDebug.isChecked = AdminConfig.isWebviewJsErrorDebug()
        // Turning on shows an explanatory dialog; the flag is stored either way.
        binding.swWebViewJsErrorDebug.setOnCheckedChangeListener { buttonView, isChecked -> handleWebViewJsErrorToggle(buttonView, isChecked) }

        binding.swWebViewWebMessage.isChecked = AdminConfig.isShowWebViewWebMessage()
        binding.swWebViewWebMessage.setOnCheckedChangeListener { buttonView, isChecked -> handleWebMessageToggle(buttonView, isChecked) }

        binding.swShowCustomUrl.isChecked = AdminConfig.isShowCustomUrlInfo()
        // Stores the flag and shows a notice only when turning on.
        binding.swShowCustomUrl.setOnCheckedChangeListener { buttonView, isChecked -> handleCustomUrlInfoToggle(this, buttonView, isChecked) }

        binding.swWebViewCache.isChecked = AdminConfig.isWebViewCache()
        // Only stores the flag.
        binding.swWebViewCache.setOnCheckedChangeListener { buttonView, isChecked -> handleWebViewCacheToggle(buttonView, isChecked) }

        binding.swWebDataStorage.isChecked = AdminToolSetting.isShowWebDataStorage()
        // No isPressed guard, so a change from onUpdateState also re-runs the helper's show or
        // hide call for the web data storage button.
        binding.swWebDataStorage.setOnCheckedChangeListener { buttonView, isChecked -> handleWebDataStorageToggle(this, buttonView, isChecked) }

        binding.swWebHistory.isChecked = AdminToolSetting.isShowWebHistory()
        // No isPressed guard, like the web data storage switch; onUpdateState changes reach the
        // helper's web history button too.
        binding.swWebHistory.setOnCheckedChangeListener { buttonView, isChecked -> handleWebHistoryToggle(this, buttonView, isChecked) }

        // Lets the user open the bundled sample page as a normal, layer or bottom-sheet web view.
        binding.lyInAppSampleHtml.setOnClickListener {view -> showInAppSampleChooser(this, view) }

        binding.swShowHttpCookieInfo.isChecked = AdminConfig.isShowCookieInfo()
        // The handler re-reads the stored flag rather than isChecked to decide on the notice.
        binding.swShowHttpCookieInfo.setOnCheckedChangeListener { buttonView, isChecked -> handleCookieInfoToggle(this, buttonView, isChecked) }

        // Chooser that copies the stored push token, a common cookie summary, a freshly fetched
        // token or the CKWHERE value to the clipboard.
        binding.lyCopyCommonInfo.setOnClickListener { showCopyInfoChooser(this, it) }

        // Shows PushDataShowFragment on the host activity, which must be a BaseActivity.
        binding.lyShowPushData.setOnClickListener { showPushData(this, it) }

        // 서버 모드 2, 3 에서만 노출
        val serverMode = ServerConfig.SEVER_MODE
        // Worked case: SEVER_MODE 1 gives GONE and 2 gives VISIBLE. The button listener below is
        // attached in every mode, but a GONE row receives no touches.
        binding.lyAdultVerfiyClear.visibility = if (serverMode == 2 || serverMode == 3) View.VISIBLE else View.GONE
        // Starts the two-request chain in requestAdultVerifyClear.
        binding.btnAdultVerfiyClear.setOnClickListener { onAdultVerifyClearClick(this, it) }

        binding.swClientModuleDebug.isChecked = ClientUnitDebugSetting.isDebugClientUnit()
        // Stores the client-unit debug flag and shows a notice only when turning on.
        binding.swClientModuleDebug.setOnCheckedChangeListener { buttonView, isChecked -> handleClientDebugToggle(this, buttonView, isChecked) }

        binding.swClientModuleLocalData.isChecked = ClientUnitDebugSetting.isShowLocalUnits()
        // Stores the local-units flag; the notice shown when turning on describes the effect on
        // data loading.
        binding.swClientModuleLocalData.setOnCheckedChangeListener{
                buttonView, isChecked ->  handleClientLocalDataToggle(this, buttonView, isChecked) }

        binding.swMetaDataDebug.isChecked = SearchMetaDataSetting.isDisableUnit()
        // The switch mirrors SearchMetaDataSetting's disable-unit flag, and the handler writes
        // that same flag before showing the metadata notice.
        binding.swMetaDataDebug.setOnCheckedChangeListener { buttonView, isChecked -> handleMetaDataToggle(this, buttonView, isChecked) }

        binding.lyTestCaseSearch.setOnClickListener {
            FragmentTagUtils.addScreen(
                SsgApplication.sActivityContext,
                SearchModuleTestFragment.newInstance()
            )
        }

        // A short tap opens the typed ID using the destination in selectedType; a long press
        // changes that destination.
        binding.btnGo.setOnClickListener { openProductById() }
        binding.btnGo.setOnLongClickListener {
            showDetailOrPlanChooser()
            // Returning true consumes the long press, so the short-click listener does not also
            // fire.
            true
        }

        binding.lyTestCaseProd.setOnClickListener {
            FragmentTagUtils.addScreen(
                SsgApplication.sActivityContext,
                ProdAdminSettingFragment.newInstance()
            )
        }

        // Template 유닛 확인용 일자 설정
        refreshCurDateHint()

        // Only relabels btnSetCurDate to match what applyCurDate will do. An empty field means
        // pressing it resets the stored date; any text means pressing it saves that text.
        binding.editCurDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null and empty text are treated alike.
                if (s == null || s.isEmpty())
                    binding.btnSetCurDate.text = "초기화"
                else
                    binding.btnSetCurDate.text = "세팅"
            }
        })

        // Delegates to applyCurDate, whose branch matches the label the watcher set.
        binding.btnSetCurDate.setOnClickListener {view -> onSetCurDateClick(this, view) }

        // The template-unit switch is bound in its own method but keeps the same seed-then-listen
        // order.
        bindTemplateUnitSwitch(binding)

        binding.swChecker.isChecked = AdminConfig.isCheckerEnable()
        // Only stores the flag. btnChecker calls CheckerManager.showCheckerViewWhenEnable, which
        // reads its own state.
        binding.swChecker.setOnCheckedChangeListener { buttonView, isChecked -> handleCheckerToggle(buttonView, isChecked) }
        binding.btnChecker.setOnClickListener {
            CheckerManager.showCheckerViewWhenEnable()
        }
    }

    /**
     * Called by AppEventBus for ADMIN_UPDATE_STATE. Re-reads nine tracking-log and admin-tool
     * flags into their switches. Setting isChecked to a different value fires the listener.
     * Touch-guarded handlers ignore that call, but the tracking-log, web data storage and web
     * history handlers run and call the helper.
     */
    @SubscribeEvent(eventTag = "ADMIN_UPDATE_STATE")
    fun onUpdateState() {
        binding.swTrackingLog.isChecked = TrackingLogSetting.isShowTrackingLog()
        binding.swReactingLog2.isChecked = TrackingLogSetting.isShowNewReactingLog()
        binding.swAdLog.isChecked = TrackingLogSetting.isShowAdvertiseTrackingLog()
        binding.swEmptyStack.isChecked = AdminToolSetting.isShowEmptyStack()
        binding.swWebDataStorage.isChecked = AdminToolSetting.isShowWebDataStorage()
        binding.swWebHistory.isChecked = AdminToolSetting.isShowWebHistory()
        binding.swLinkManagerTestCase.isChecked = AdminToolSetting.isShowLinkManagerTest()
        binding.swAppStatic.isChecked = AdminToolSetting.isShowAppStatic()
        binding.swApiMonitor.isChecked = AdminToolSetting.isApiMonitoring()
    }

    /**
     * Saves or clears the template date depending on whether the field has text, then refreshes
     * the hint and hides the keyboard.
     */
    private fun applyCurDate() {
        if (binding.editCurDate.text.isNotEmpty()) {
            // The text is stored exactly as typed; this code does no format check.
            AdminConfig.setTemplateCurDate(binding.editCurDate.text.toString())
            Toast.makeText(
                context,
                R.string.admin_action_bar_template_curdate_setting_complete_message,
                Toast.LENGTH_SHORT
            ).show()
            // Clearing the field fires the TextWatcher, so the button label goes back to the reset
            // text right after a save.
            binding.editCurDate.setText(null)
        } else {
            // The reset branch stores an empty value; the isNullOrEmpty check in
            // refreshCurDateHint then falls back to the default hint.
            AdminConfig.setTemplateCurDate("")
            Toast.makeText(
                context,
                R.string.admin_action_bar_template_curdate_setting_reset_message,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Runs after both branches so the hint always shows what is now stored.
        refreshCurDateHint()

        KeyboardUtils.hide(activity)
    }

    /**
     * Shows the stored template date as the field's hint, or the default hint resource when none
     * is stored. The field itself stays empty, so the watcher keeps the button on its reset label
     * until the user types.
     */
    private fun refreshCurDateHint() {
        if (AdminConfig.getTemplateCurDate().isNullOrEmpty()) {
            binding.editCurDate.hint = SsgApplication.getContext().resources.getString(
                R.string.admin_action_bar_template_curdate_setting_hint
            )
        } else {
            binding.editCurDate.hint = AdminConfig.getTemplateCurDate()
        }
    }

    companion object {
        /**
         * Factory that sets both the arguments bundle and helper; a fragment built through the
         * no-argument constructor has only what the caller assigns.
         */
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, helper: AdminSettingHelper): AdminSettingFragment {

            val fragment = AdminSettingFragment()
            val args = createBundle(displayMall)
            fragment.arguments = args
            // helper is a plain field, not part of arguments, so it is not carried in the bundle
            // like displayMall.
            fragment.helper = helper
            return fragment
        }

        /**
         * Turning on saves nothing until the dialog's OK button, which stores the flag and hides
         * the toolbar. Turning off stores the flag and shows the toolbar immediately, without a
         * dialog.
         */
        private fun handleToolbarHideToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setTitle(R.string.admin_action_bar_hide_toolbar_title)
                    .setMessage(R.string.admin_action_bar_hide_msg)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        AdminToolSetting.setForceHideToolbar(true)

                        if (fragment.helper != null) {
                            fragment.helper!!.hideAdminToolbar()
                        }
                    }
                    .show()
            } else {
                AdminToolSetting.setForceHideToolbar(false)

                if (fragment.helper != null) {
                    fragment.helper!!.showAdminToolbar()
                }
            }
        }

        private fun handleMockUpToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Saving happens before the dialog, so the mock-up flag changes even if the notice is
            // dismissed.
            AdminConfig.setShowMockUpData(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_app_mock_up_data_noti)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleReplaceDataToggle(buttonView: CompoundButton, isChecked: Boolean) {
            // Only stores the flag; the buttonView parameter is unused.
            AdminConfig.setApplyReplaceData(isChecked)
        }

        private fun handleProductInfoToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Store first, then a notice only when turning on.
            AdminConfig.setShowProductInfo(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_actiong_bar_show_product_info)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleBaseComponentToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Store first, then a notice only when turning on.
            AdminConfig.setShowBaseComponent(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_show_base_component)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleViewHolderNameToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Store first, then a notice only when turning on.
            AdminConfig.setShowViewHolderName(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_app_viewholder_name_noti)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleUnitDataToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Store first, then a notice only when turning on.
            AdminConfig.setShowUnitData(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_app_unit_data)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleApiMonitorToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // The touch guard keeps programmatic isChecked changes from reaching the settings. On
            // a real tap, both the persisted flag and the ApiCapture.CAPTURE field are updated
            // before the button is shown or hidden.
            if (buttonView.isPressed) {
                AdminToolSetting.setApiMonitoring(isChecked)
                ApiCapture.CAPTURE = isChecked

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showApiMonitoringButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideApiMonitoringButton()
                    }
                }
            }
        }

        /**
         * List indices map in order: 0 label, 1 button, 2 icon, 3 checkbox, 4 radio button, 5
         * color token, 6 color set. 7 opens a second chooser for the product unit set.
         */
        private fun showComponentTestDialog(view: View) {
            // 공통 컴포넌트 테스트 화면
            CommonDialog.Builder(view.context)
                .setTitle("확인하실 UI를 선택하세요.")
                .setItems(
                    listOf(
                        "Label Component",
                        "Button Component",
                        "Icon Component",
                        "CheckBox Component",
                        "RadioButton Component",
                        "Color Token",
                        "Color Set",
                        "상품 유닛"
                    )
                ) { _, which ->
                    when (which) {
                        0 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            LabelComponentTestFragment.newInstance()
                        )
                        1 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            ButtonComponentTestFragment.newInstance()
                        )
                        2 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            IconComponentTestFragment.newInstance()
                        )
                        3 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            CheckBoxComponentTestFragment.newInstance()
                        )
                        4 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            RadioButtonComponentTestFragment.newInstance()
                        )
                        5 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            ColorTokenTestFragment.newInstance()
                        )
                        6 -> FragmentTagUtils.addScreen(
                            SsgApplication.sActivityContext,
                            ColorSetTestFragment.newInstance()
                        )
                        7 -> {
                            // In the nested chooser, item 1 maps to NON_FOOD, item 2 maps to FOOD,
                            // and item 0 or any other index falls to BASIC.
                            CommonDialog.Builder(view.context)
                                .setTitle("확인 하실 세트를 선택하세요.")
                                .setItems(
                                    listOf("기본 Set", "비식품군 Set", "이몰 Set")
                                ) { _, item ->
                                    FragmentTagUtils.addScreen(
                                        SsgApplication.sActivityContext,
                                        ProductUnitTestFragment.newInstance(
                                            when (item) {
                                                1 -> GlobalUnitSet.NON_FOOD
                                                2 -> GlobalUnitSet.FOOD
                                                else -> GlobalUnitSet.BASIC
                                            }
                                        )
                                    )
                                }
                                .setNegativeButton(R.string.cancel)
                                .show()
                        }
                    }
                }
                .setNegativeButton(R.string.cancel)
                .show()
        }

        private fun handleEmptyStackToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Touch-only; on a real tap the flag is stored and mirrored onto the helper's
            // empty-stack button.
            if (buttonView.isPressed) {
                AdminToolSetting.setShowEmptyStack(isChecked)

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showEmptyStackButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideEmptyStackButton()
                    }
                }
            }
        }

        private fun handleImageMonitorToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Touch-only; on a real tap the flag is stored and mirrored onto the helper's
            // image-monitor button.
            if (buttonView.isPressed) {
                AdminToolSetting.setImageMonitoring(isChecked)

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showImageMonitoringButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideImageMonitoringButton()
                    }
                }
            }
        }

        private fun handleImageDebugToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Saves, then restarts through AppControlUtil.restartApp from the fragment's activity
            // with no confirmation.
            AdminConfig.setShowImageDebug(isChecked)

            AppControlUtil.restartApp(fragment.activity, 0)
        }

        private fun handleRemoteImageToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Only reacts to touches. A failed checkOsVersion forces the switch back to unchecked
            // and shows an alert. Otherwise the mode is stored, RemoteImageViewSetting reloads its
            // settings, and a notice follows when turning on.
            if (buttonView.isPressed) {
                val view = RemoteImageViewSetting

                if (!view.checkOsVersion()) {
                    // Reverting here keeps the switch in line with the stored flag, which this
                    // branch leaves unchanged.
                    buttonView.isChecked = false

                    CommonDialog.Builder(fragment.context)
                        .setMessage(R.string.admin_menu_remote_image_alert)
                        .setPositiveButton(R.string.ok)
                        .setCancelable(true)
                        .show()
                } else {
                    AdminConfig.setRemoteImageViewMode(isChecked)

                    // reload setting
                    view.reloadAdminRemoteImageViewSetting()

                    if (isChecked) {
                        CommonDialog.Builder(fragment.context)
                            .setMessage(R.string.admin_menu_remote_image)
                            .setPositiveButton(R.string.ok)
                            .setCancelable(true)
                            .show()
                    }
                }
            }
        }

        private fun handleImgTestToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // The notice decision below reads the stored value back rather than using isChecked.
            AdminConfig.setImgTest(isChecked)

            if (AdminConfig.isImgTest()) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_img_optimize_test)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleTransForceToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // As with the image test, the stored value is re-read to decide on the notice.
            AdminToolSetting.setTransForceTest(isChecked)

            if (AdminToolSetting.isTransForceTest()) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_trans_force_test)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handlePerformanceToggle(view: CompoundButton, isChecked: Boolean) {
            // Passes the application context, not the fragment's context, to both start and stop.
            AdminConfig.setShowAppMonitoring(isChecked)

            if (isChecked) {
                PerformanceMonitor.start(SsgApplication.getContext())
            } else {
                PerformanceMonitor.stop(SsgApplication.getContext())
            }
        }

        private fun onResetAllClick(fragment: AdminSettingFragment, view: View) {
            // Confirm first. On OK, AppDataCleaner.clearAll runs and then the app restarts with
            // the given message resource.
            CommonDialog.Builder(fragment.context)
                .setTitle("앱 초기화")
                .setMessage(R.string.app_reinstall)
                .setPositiveButton(R.string.ok) { _, _ ->
                    AppDataCleaner.clearAll()
                    AppControlUtil.restartApp(fragment.activity, R.string.app_restart_and_completely_change_server_zone)
                }
                .setNegativeButton(R.string.cancel)
                .setCancelable(true)
                .show()
        }

        private fun onResetStaticJsonClick(fragment: AdminSettingFragment, view: View) {
            // Same dialog shape as reset-all, but the OK action only restarts the app.
            CommonDialog.Builder(fragment.context)
                .setTitle("앱 레이아웃 JSON 초기화")
                .setMessage(R.string.app_reset_static_json)
                .setPositiveButton(R.string.ok) { _, _ ->
                    AppControlUtil.restartApp(fragment.activity, R.string.app_restart_and_completely_change_server_zone)
                }
                .setNegativeButton(R.string.cancel)
                .setCancelable(true)
                .show()
        }

        private fun resetLoginCookies(fragment: AdminSettingFragment, view: View) {
            // Login is checked twice: here before showing the dialog, and again on OK, because the
            // session can end while the dialog is open. Only the second check guards the cookie
            // removal.
            if (!CookieUtil.isLogin()) {
                val msg = SsgApplication.getContext().getString(R.string.app_reset_fail_logout)
                ToastUtil.toast(msg)
                return
            } else {
                CommonDialog.Builder(fragment.context)
                    .setTitle("로그인 쿠키정보 초기화")
                    .setMessage(R.string.app_reset_login_cookies)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        if (CookieUtil.isLogin()) {
                            CookieUtil.removeAuthSessionCookies()
                            val msg = SsgApplication.getContext().getString(R.string.app_reset_login_success)
                            ToastUtil.toast(msg)
                        }
                    }
                    .setNegativeButton(R.string.cancel)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleTrackingLogToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // No touch guard: every change, including an onUpdateState resync, stores the flag and
            // shows or hides the tracking monitor button.
            TrackingLogSetting.setShowTrackingLog(isChecked)

            if (isChecked) {
                if (fragment.helper != null) {
                    fragment.helper!!.showTrackingMonitoringButton()
                }
            } else {
                if (fragment.helper != null) {
                    fragment.helper!!.hideTrackingMonitoringButton()
                }
            }
        }

        private fun handleReactingLogToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Touch-only, so onUpdateState's programmatic change to swReactingLog2 is ignored
            // here.
            if (buttonView.isPressed) {
                TrackingLogSetting.setShowNewReactingLog(isChecked)

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showReactMonitoringButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideReactMonitoringButton()
                    }
                }
            }
        }

        private fun handleAdLogToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Touch-only, so onUpdateState's programmatic change to swAdLog is ignored here.
            if (buttonView.isPressed) {
                TrackingLogSetting.setShowAdvertiseTrackingLog(isChecked)

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showAdPayMonitoringButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideAdPayMonitoringButton()
                    }
                }
            }
        }

        private fun handleExtSdkLogToggle(view: CompoundButton, isChecked: Boolean) {
            // Only stores the flag; the helper is not involved.
            TrackingLogSetting.setShowExtSdkLog(isChecked)
        }

        private fun handleLinkManagerToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Touch-only; a real tap stores the flag and mirrors it onto the helper's link-manager
            // test button.
            if (buttonView.isPressed) {
                AdminToolSetting.setShowLinkManagerTest(isChecked)

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showLinkManagerTestButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideLinkManagerTestButton()
                    }
                }
            }
        }

        private fun handleAppStaticToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Touch-only; a real tap stores the flag and mirrors it onto the helper's app-static
            // button.
            if (buttonView.isPressed) {
                AdminToolSetting.setShowAppStatic(isChecked)

                if (isChecked) {
                    if (fragment.helper != null) {
                        fragment.helper!!.showAppStaticButton()
                    }
                } else {
                    if (fragment.helper != null) {
                        fragment.helper!!.hideAppStaticButton()
                    }
                }
            }
        }

        private fun handleWebViewMaskingToggle(buttonView: CompoundButton, isChecked: Boolean) {
            AdminConfig.setMaskWebView(isChecked)

            // The snackbar is anchored to the switch and appears only when turning on.
            if (isChecked) Snackbar.make(buttonView, "웹뷰 영역은 빨간 색으로 마스킹 처리됩니다.", Snackbar.LENGTH_SHORT).show()
        }

        private fun handleChromeDebugToggle(buttonView: CompoundButton, isChecked: Boolean) {
            // The dialog is informational and does not block. setDebuggable below runs whether or
            // not the user acknowledges it.
            if (isChecked) {
                CommonDialog.Builder(buttonView.context)
                    .setTitle("알림")
                    .setMessage(
                        "PC Chrome 브라우저를 이용해서 웹뷰 디버깅을 할 수 있습니다.\n" +
                                "PC Chrome 브라우저 주소창에\n" +
                                "\"chrome://inspect\"\n" +
                                "입력 후 현재 디바이스에 연결하면 됩니다. "
                    )
                    .setPositiveButton("OK").show()
            }
            WebViewDebugSetting.setDebuggable(isChecked)
        }

        private fun handleWebViewJsDebugToggle(buttonView: CompoundButton, isChecked: Boolean) {
            AdminConfig.setWebviewJsDebug(isChecked)
        }

        private fun handleWebViewJsErrorToggle(buttonView: CompoundButton, isChecked: Boolean) {
            // Informational dialog on turning on; the flag is stored either way.
            if (isChecked) {
                CommonDialog.Builder(buttonView.context)
                    .setTitle("알림")
                    .setMessage("웹뷰 자바스크립트 오류를 디버깅 할 수 있습니다.")
                    .setPositiveButton("OK").show()
            }

            AdminConfig.setWebviewJsErrorDebug(isChecked)
        }

        private fun handleWebMessageToggle(buttonView: CompoundButton, isChecked: Boolean) {
            // Only stores the flag.
            AdminConfig.setShowWebViewWebMessage(isChecked)
        }

        private fun handleCustomUrlInfoToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Store first, then a notice only when turning on.
            AdminConfig.setShowCustomUrlInfo(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_show_custom_url)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        /**
         * 요청 실패 시 토스트 메시지
         */
        internal fun showRequestFailedToast() {
            // Shared by both failure paths of requestAdultVerifyClear and by
            // AdultVerifyClearCallback. Shown on sActivityContext for 3000 milliseconds, so it
            // doesn't depend on this fragment still being attached.
            CustomToast.getInstance().showToast(SsgApplication.sActivityContext, "실패하였습니다. 잠시 후 재시도 해주세요.", 3000L)
        }

        private fun handleWebViewCacheToggle(buttonView: CompoundButton, isChecked: Boolean) {
            // Only stores the flag.
            AdminConfig.setWebViewCache(isChecked)
        }

        private fun handleWebDataStorageToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // No touch guard, so a resync from onUpdateState also reaches the helper's web data
            // storage button.
            AdminToolSetting.setShowWebDataStorage(isChecked)

            if (isChecked) {
                if (fragment.helper != null) {
                    fragment.helper!!.showWebDataStorageButton()
                }
            } else {
                if (fragment.helper != null) {
                    fragment.helper!!.hideWebDataStorageButton()
                }
            }
        }

        private fun handleWebHistoryToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // No touch guard, so a resync from onUpdateState also reaches the helper's web history
            // button.
            AdminToolSetting.setShowWebHistory(isChecked)

            if (isChecked) {
                if (fragment.helper != null) {
                    fragment.helper!!.showWebHistoryButton()
                }
            } else {
                if (fragment.helper != null) {
                    fragment.helper!!.hideWebHistoryButton()
                }
            }
        }

        private fun showInAppSampleChooser(fragment: AdminSettingFragment, view: View) {
            // 샘플 웹 화면 열기
            val info = WebViewInfo("file:///android_asset/web/sample.html")

            // The dialog is built on sActivityContext rather than the fragment's context.
            BasicDialogBuilder(SsgApplication.sActivityContext)
                .setItems(
                    arrayOf<CharSequence?>("기본 웹뷰", "레이어 웹뷰", "바텀시트 웹뷰")
                ) { _, which ->
                    when (which) {
                        0 -> WebViewNavigator.addWebViewFragment(info, createBundle(fragment.displayMall))
                        1 -> WebViewNavigator.addLayerWebViewFragment(info, createBundle(fragment.displayMall))
                        2 -> WebViewNavigator.addBottomSheetWebViewFragment(info, createBundle(fragment.displayMall))
                    }
                }
                .show()
        }

        private fun handleCookieInfoToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // The stored value is re-read, not isChecked, to decide on the notice.
            AdminConfig.setShowCookieInfo(isChecked)

            if (AdminConfig.isShowCookieInfo()) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_cookie_info)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun showCopyInfoChooser(fragment: AdminSettingFragment, view: View) {
            // 공통 정보 복사 팝업창
            CommonDialog.Builder(view.context)
                .setTitle("복사 하실 정보를 선택하세요.")
                .setItems(
                    listOf(
                        "Push Token",
                        "공통 쿠키 정보",
                        "Push Token for Test",
                        "CKWHERE"
                    )
                ) { _, which ->
                    when (which) {
                        // 0 copies the stored token, 1 the common cookie summary, 2 fetches a
                        // fresh token from Firebase asynchronously, and 3 the CKWHERE value.
                        0 -> fragment.copyPushToken()
                        1 -> fragment.copyCommonCookieInfo()
                        2 -> {
                            fragment.fetchPushToken()
                        }
                        3 -> {
                            fragment.copyCkWhere()
                        }
                    }
                }
                .setNegativeButton(R.string.cancel)
                .show()
        }

        private fun showPushData(fragment: AdminSettingFragment, view: View) {
            // The cast throws if the activity is null or not a BaseActivity.
            PushDataShowFragment.newInstance().show(fragment.activity as BaseActivity)
        }

        // Template 유닛 디버그 모드 변경
        private fun handleTemplateUnitToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // Reached through bindTemplateUnitSwitch; stores first, then a notice only when
            // turning on.
            AdminConfig.setDebugTemplateUnit(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage(R.string.admin_action_bar_app_template_unit_info)
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun onAdultVerifyClearClick(fragment: AdminSettingFragment, view: View) {
            // Lets the click listener reach the fragment's private request method.
            fragment.requestAdultVerifyClear()
        }

        private fun handleClientDebugToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            ClientUnitDebugSetting.setDebugClientUnit(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage("클라이언트 모듈 유닛에 대한 정보를 볼 수 있습니다.")
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleClientLocalDataToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            ClientUnitDebugSetting.setShowLocalUnits(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage("Client Api를 사용하는 화면에서 데이터 로딩 시,\n로컬에 저장된 데이터가 추가되어 나옵니다.")
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun handleMetaDataToggle(fragment: AdminSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            SearchMetaDataSetting.setDisableUnit(isChecked)

            if (isChecked) {
                CommonDialog.Builder(fragment.context)
                    .setMessage("검색결과 메타데이터를 볼 수 있습니다.")
                    .setPositiveButton(R.string.ok)
                    .setCancelable(true)
                    .show()
            }
        }

        private fun openAdminBox(fragment: AdminSettingFragment, view: View) {
            // Starting an ACTION_VIEW intent throws ActivityNotFoundException when no installed
            // app can handle the URI.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://toolbox.admin.example/toolbox.php")
            fragment.startActivity(intent)
        }

        private fun onSetCurDateClick(fragment: AdminSettingFragment, view: View) {
            fragment.applyCurDate()
        }

        private fun handleCheckerToggle(buttonView: CompoundButton, isChecked: Boolean) {
            AdminConfig.setCheckerEnable(isChecked)
        }

        private fun onPushTokenResult(fragment: AdminSettingFragment, task: Task<String>) {
            // A failed token fetch is dropped without any message. On success, the token is copied
            // to the clipboard and shown in a dialog built from the fragment's context.
            if (!task.isSuccessful) return

            ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), task.result)
            CommonDialog.Builder(fragment.context)
                .setTitle(R.string.admin_action_bar_push_token_copy)
                .setMessage(task.result)
                .setPositiveButton(R.string.ok)
                .setCancelable(true)
                .show()
        }

        private fun onDetailTypeSelected(fragment: AdminSettingFragment, dialog: DialogInterface, which: Int) {
            // Stores the chooser index and relabels btnGo. The chooser offers only two items, so
            // which is 0 or 1, matching the two branches in openProductById.
            fragment.selectedType = which

            when (which) {
                0 -> fragment.binding.btnGo.text = "상품상세 바로가기"
                1 -> fragment.binding.btnGo.text = "기획전 바로가기"
            }
        }
    }

    /**
     * Two-step chain. ReqTalkToken for the top display mall's site returns the member ID, then
     * ReqAdultVerifyClear is sent with that ID and handled by AdultVerifyClearCallback. If the
     * user is not logged in, a toast is shown and the login screen opens instead.
     */
    private fun requestAdultVerifyClear() {

        if (CookieUtil.isLogin()) {
            val data = ReqTalkToken()
            data.send(
                FrontRequest.Site(DisplayMallUtils.getTopDisplayMall().siteNo),
                null,
                false,
                object : ApiResultListener.Adapter<ReqTalkToken?, AccountTokenData?>() {
                    override fun onResultSuccess(bCacheData: Boolean, request: ReqTalkToken?, response: AccountTokenData?) {
                        // A null response, or a null or empty mbrId, ends the chain here with the
                        // failure toast.
                        val mbrId = response?.mbrId
                        if (mbrId == null || mbrId.isEmpty()) {
                            showRequestFailedToast()
                            return
                        }

                        val data = ReqAdultVerifyClear(mbrId)
                        // The second request is sent only from the first one's success callback,
                        // which fixes the order of the two calls.
                        data.send(
                            FrontRequest.Site(""),
                            null,
                            false,
                            AdultVerifyClearCallback(this@AdminSettingFragment)
                        )
                    }

                    override fun onResultError(request: ReqTalkToken?, response: AccountTokenData?): Boolean {
                        // A token request error ends the chain with the same toast used for a
                        // missing member ID.
                        showRequestFailedToast()
                        return false
                    }
                })
        } else {
            CustomToast.getInstance().showToast(
                SsgApplication.sActivityContext,
                getString(R.string.admin_action_bar_mbrid_login),
                3000L
            )
            // After the toast, opens the login screen so the user can sign in and tap the button
            // again.
            FragmentTagUtils.showLoginScreen(SsgApplication.sActivityContext)
        }
    }

    private fun copyCkWhere() {
        // The CKWHERE cookie value is both copied to the clipboard and echoed in a dialog.
        val content = CookieUtil.getCkWhere()

        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), content)
        CommonDialog.Builder(context)
            .setTitle(R.string.admin_action_bar_ckwhere)
            .setMessage(content)
            .setPositiveButton(R.string.ok)
            .setCancelable(true)
            .show()
    }

    /**
     * Builds a multi-line key = value summary that ends with APP_GRP_NO. When the package-mall
     * check passes, only the group constant is used. Otherwise APP_GRP_NO carries extra lines, so
     * APP_BUILD_NO, APP_FUNC_NO and pushToken appear after it in the copied text. Example shape:
     * MOBIL_APP_NO, APL_VER, PCID, APP_OS_CD, APP_GRP_NO, then those extra lines.
     */
    fun copyCommonCookieInfo() {
        val MOBIL_APP_NO = AppInfo.getAppNo()
        val APL_VER = VersionUtil.getVersionName()
        val PCID = CookieUtil.getPcid()
        var APP_GRP_NO: String
        var APP_OS_CD = "10"

        if (DisplayMallUtils.getPackageMall().isEmartMall()) {
            APP_GRP_NO = CookieUtil.GRP_EMALL_APP
        } else {
            APP_GRP_NO = CookieUtil.GRP_SSG_APP
            // The cast requires the application context to be an SsgApplication.
            APP_GRP_NO += "\nAPP_BUILD_NO = " + (SsgApplication.getContext() as SsgApplication).buildNo
            APP_GRP_NO += "\nAPP_FUNC_NO = " + CookieUtil.getAppFuncNo()
            APP_GRP_NO += "\npushToken = " + FcmTokenStore.getNewFcmToken()
        }

        val content = ("MOBIL_APP_NO = " + MOBIL_APP_NO
                + "\nAPL_VER = " + APL_VER
                + "\nPCID = " + PCID
                + "\nAPP_OS_CD = " + APP_OS_CD
                + "\nAPP_GRP_NO = " + APP_GRP_NO)

        // The same text goes to the clipboard and to the dialog message.
        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), content)
        CommonDialog.Builder(context)
            .setTitle("공통 쿠키 정보")
            .setMessage(content)
            .setPositiveButton(R.string.ok)
            .setCancelable(true)
            .show()
    }

    private fun copyPushToken() {
        // Uses the token held by FcmTokenStore; fetchPushToken asks Firebase for a fresh one
        // instead.
        val content = FcmTokenStore.getNewFcmToken()

        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), content)
        CommonDialog.Builder(context)
            .setTitle(R.string.admin_action_bar_push_token_copy)
            .setMessage(content)
            .setPositiveButton(R.string.ok)
            .setCancelable(true)
            .show()
    }

    private fun fetchPushToken() {
        // Asynchronous: onPushTokenResult handles the outcome when the task completes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onPushTokenResult(this, task) }
    }

    /**
     * 상품 ID로 상품 상세 바로가기
     */
    private fun openProductById() {
        // An empty ID shows a toast. Otherwise the typed text is appended to the path chosen by
        // selectedType. For example, type 1 with text 1234 opens the plan-shop path with
        // dispCmptId=1234.
        if (binding.edtProdId.text.isNotEmpty()) {
            val host = FrontDomainProvider.getInstance().appsDomain

            when (selectedType) {
                // 상품상세
                0 -> UrlLauncher.openUrl("$host/item/itemView.ssg?itemId=" + binding.edtProdId.text)
                // 기획전
                1 -> UrlLauncher.openUrl("$host/planshop/planShopView.ssg?dispCmptId=" + binding.edtProdId.text)
            }

            // The keyboard hides whenever an ID was entered, even if selectedType matched neither
            // branch.
            KeyboardUtils.hide(activity)
        } else {
            Toast.makeText(context, "상품번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showDetailOrPlanChooser() {
        // The selection is handed to onDetailTypeSelected, which updates selectedType and btnGo's
        // label.
        CommonDialog.Builder(context)
            .setTitle("선택")
            .setItems(listOf("상품상세", "기획전")) { dialog, which -> onDetailTypeSelected(this, dialog, which) }
            .setNegativeButton(R.string.cancel)
            .show()
    }

    private fun bindTemplateUnitSwitch(binding: AdminDebugSettingBinding) {
        binding.swDebugTemplateUnit.isChecked = AdminConfig.isDebugTemplateUnit()
        // Follows the same order as initView: seed from AdminConfig first, then attach the
        // listener.
        binding.swDebugTemplateUnit.setOnCheckedChangeListener { buttonView, isChecked -> handleTemplateUnitToggle(this, buttonView, isChecked) }
    }
}
