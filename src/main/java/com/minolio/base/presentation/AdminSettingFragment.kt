/*
 * Builds an admin debug-settings screen whose switches show stored preference flags and save each
 * change as soon as it is toggled, and whose rows open dialogs, test screens or web pages.
 * newInstance puts the display mall in the arguments and keeps the host's Callback, which toggles
 * use to show or hide toolbar and history buttons the host owns. onCreateView inflates the binding
 * and then calls initView, which wires every control, so binding is usable only after that call.
 * The fragment is registered with EventBus from onCreate until onDestroy, and two tagged handlers
 * resync switches when the host dismisses the matching history views. Copy actions put app, token,
 * member or device identifiers on the clipboard and also show them in a dialog.
 */
package com.minolio.base.presentation

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgtalk.ReqTalkToken
import com.minolio.base.data.entity.globalset.GlobalUnitSet
import com.minolio.base.data.entity.ssgtalk.AccountTokenData
import com.minolio.base.infrastructure.admin.fragment.component.button.ButtonComponentTestFragment
import com.minolio.base.infrastructure.admin.fragment.component.label.LabelComponentTestFragment
import com.minolio.base.infrastructure.admin.fragment.pdunit.ProductUnitTestFragment
import com.minolio.base.infrastructure.performance.PerformanceMonitor
import com.minolio.feature.product.detail.presentation.test.fragment.ProdAdminSettingFragment

import unnamed.AdminDebugSettingBinding
import unnamed.AlertDialogBuilder
import unnamed.AppAnimationSpec
import unnamed.AppController
import unnamed.AppDomainInfo
import unnamed.AppInfo
import unnamed.SsgPrefs as AppPrefs
import unnamed.AppStorage
import unnamed.AppToast
import unnamed.ClipboardUtils
import unnamed.CollectTemplateManager
import unnamed.DataRequest
import unnamed.DeviceInfoUtils as DeviceUtils2
import com.melvetix.data.DisplayMall
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FcmTokenStore
import unnamed.FragmentUtils
import kr.co.minolio.R
import unnamed.KeyboardUtils
import unnamed.LoginChecker
import unnamed.MallManager
import unnamed.RemoteImageSettings
import unnamed.TalkManager
import unnamed.ToastUtil
import unnamed.ToolbarHelper
import unnamed.TrackingLogSettings
import unnamed.WebViewManager
import unnamed.AdminDialogs

class AdminSettingFragment : BaseFragment() {

	/**
	 * Implemented by the host screen so this fragment can drive the host's toolbar and floating
	 * buttons. Every call goes through listener?., so with no listener the calls do nothing.
	 */
	interface Callback {
		fun showToolbar()
		fun hideToolbar()
		fun showReactHistoryButton()
		fun hideReactHistoryButton()
		fun showAdPayHistoryButton()
		fun hideAdPayHistoryButton()
		fun updateToolbar()
		fun showCollectTemplateButton()
		fun hideCollectTemplateButton()
		fun openCollectTemplateFragment(source: CollectTemplateManager.Source)
	}

	/**
	 * Assigned only in newInstance and not stored in the arguments, so a fragment rebuilt from its
	 * arguments alone has a null listener.
	 */
	private var listener: Callback? = null
	/**
	 * Chooses which page btnGo opens: 0 is the product detail page and 1 is the plan-shop page. It
	 * is written by showGoTargetDialog and read by goToProduct, and it starts at 0 to match the
	 * button's default target.
	 */
	private var goTargetIndex = 0
	/**
	 * Assigned in onCreateView before initView runs. The EventTag handlers also read it, so they
	 * fail with UninitializedPropertyAccessException if they run before the view is created.
	 */
	private lateinit var binding: AdminDebugSettingBinding

	companion object {
		@JvmStatic
		fun newInstance(displayMall: DisplayMall, callback: Callback): AdminSettingFragment {
			val fragment = AdminSettingFragment()
			fragment.arguments = BaseFragment.createBundle(displayMall)
			fragment.listener = callback
			return fragment
		}
	}

	/**
	 * Each switch is first set from its stored value and only then given a listener. If the order
	 * were reversed, opening the screen would fire the listener, write the preference again and
	 * show its notice dialog.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private fun initView() {
		binding.ivBack.setOnClickListener { FragmentUtils.back(activity) }
		binding.lyServerSetting.setOnClickListener { AppController.changeServerMode(fragmentActivity) }
		binding.swCacheSetting.isChecked = AppPrefs.isServerNoCache()
		binding.swCacheSetting.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
			AppPrefs.setServerNoCache(isChecked)
		}
		binding.swHttpToHttps.isChecked = AppPrefs.isSecureMapi()
		binding.swHttpToHttps.setOnCheckedChangeListener { _, isChecked ->
			AppPrefs.setSecureMapi(isChecked)
			// Lets the host redraw its toolbar after the secure-API flag changes.
			listener?.updateToolbar()
		}
		binding.lyUrlLanding.setOnClickListener { AdminDialogs.showAdminInputDialog(this) }
		binding.lyTestCustomUrl.setOnClickListener {
			// Loads a fixed page into the shared web view and then pops this screen so the page is
			// visible.
			WebViewManager.get().loadUrl("http://toolbox.example/service_util/custom_action/custom_url.php")
			FragmentUtils.back(activity)
		}
		binding.swReplaceDataMode.isChecked = AppPrefs.isApplyReplaceData()
		binding.swReplaceDataMode.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
			AppPrefs.setApplyReplaceData(isChecked)
		}
		binding.lyPcid.setOnClickListener { showPcidInputDialog() }
		binding.swProductUnitInfo.isChecked = AppPrefs.isShowProductInfo()
		binding.swProductUnitInfo.setOnCheckedChangeListener { _, isChecked ->
			AppPrefs.setShowProductInfo(isChecked)
			// The explanatory dialog appears only when the option is turned on; turning it off
			// just saves the flag.
			if (isChecked) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_actiong_bar_show_product_info)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
			}
		}
		binding.swViewHolderNm.isChecked = AppPrefs.isShowViewHolderName()
		binding.swViewHolderNm.setOnCheckedChangeListener { _, isChecked ->
			AppPrefs.setShowViewHolderName(isChecked)
			if (isChecked) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_app_viewholder_name_noti)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
			}
		}
		binding.swWebViewMasking.isChecked = AppPrefs.isMaskWebView()
		binding.swWebViewMasking.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
			AppPrefs.setMaskWebView(isChecked)
			if (isChecked) {
				Snackbar.make(button, "웹뷰 영역은 빨간 색으로 마스킹 처리됩니다.", Snackbar.LENGTH_SHORT)
					.show()
			}
		}
		binding.swRemoteImage.isChecked = AppPrefs.isRemoteImageViewMode()
		binding.swRemoteImage.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
			if (button.isPressed) {
				// When the OS check fails, the preference is not written, the switch is forced
				// back to off and an alert explains why.
				if (RemoteImageSettings.checkOsVersion()) {
					AppPrefs.setRemoteImageViewMode(isChecked)
					// Reloads the remote-image setting right after saving, so the new mode is
					// picked up without reopening the screen.
					RemoteImageSettings.getInstance().reloadAdminRemoteImageViewSetting()
					if (isChecked) {
						AlertDialogBuilder(context)
							.setMessage(R.string.admin_menu_remote_image)
							.setPositiveButton(R.string.ok)
							.setCancelable(true)
							.show()
					}
				} else {
					button.isChecked = false
					AlertDialogBuilder(context)
						.setMessage(R.string.admin_menu_remote_image_alert)
						.setPositiveButton(R.string.ok)
						.setCancelable(true)
						.show()
				}
			}
		}
		binding.swShowUnitData.isChecked = AppPrefs.isShowingUnitData()
		binding.swShowUnitData.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
			AppPrefs.setShowUnitData(isChecked)
			if (isChecked) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_app_unit_data)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
			}
		}
		binding.swApiMonitor.isChecked = AppPrefs.isApiMonitoring()
		binding.swApiMonitor.setOnCheckedChangeListener { _, isChecked ->
			AppPrefs.setApiMonitoring(isChecked)
			// Saving the flag is followed at once by an app restart that carries a message
			// resource.
			AppController.restartApp(activity, R.string.admin_menu_api_capture)
		}
		// The first chooser maps item index 0 to the label test screen, 1 to the button test
		// screen and 2 to a second chooser. In that second chooser, index 1 opens the unit test
		// with NON_FOOD and any other index opens it with BASIC.
		binding.lyComponentTest.setOnClickListener { view ->
			AlertDialogBuilder(view.context)
				.setTitle("확인하실 UI를 선택하세요.")
				.setItems(listOf("Label Component", "Button Component", "상품 유닛"))
				{ _: DialogInterface?, which: Int ->
					when (which) {
						//testing for label component
						0 -> FragmentUtils.addScreen(SsgApplication.sActivityContext, LabelComponentTestFragment.newInstance())
						//testing button component
						1 -> FragmentUtils.addScreen(SsgApplication.sActivityContext, ButtonComponentTestFragment.newInstance())
						//testing for product unit
						2 -> {
							AlertDialogBuilder(view.context)
								.setTitle("확인 하실 세트를 선택하세요.")
								.setItems(listOf("기본 Set", "비식품군 Set"))
								{ _: DialogInterface?, which: Int ->
									FragmentUtils.addScreen(
										SsgApplication.sActivityContext,
										ProductUnitTestFragment.newInstance(if (which == 1) GlobalUnitSet.NON_FOOD else GlobalUnitSet.BASIC)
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
		binding.swSection.isChecked = AppPrefs.isShowingSectionInfo()
		binding.swSection.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
			AppPrefs.setShowSectionInfo(isChecked)
		}
		binding.swImageDebug.isChecked = AppPrefs.isShowingImageDebug()
		binding.swImageDebug.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
			AppPrefs.setShowImageDebug(isChecked)
			// Restarts the app right after saving, passing 0 instead of a message resource.
			AppController.restartApp(activity, 0)
		}
		binding.swPerformance.isChecked = AppPrefs.isShowAppMonitoring()
		binding.swPerformance.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
			AppPrefs.setShowAppMonitoring(isChecked)
			if (isChecked) {
				// The monitor is started or stopped with the application context, not with this
				// fragment's activity.
				PerformanceMonitor.start(SsgApplication.getContext())
			} else {
				PerformanceMonitor.stop(SsgApplication.getContext())
				(activity as AppCompatActivity?)!!.supportActionBar!!.subtitle =
					SsgApplication.getContext().getString(R.string.admin_action_bar_app_monitoring_disable_noti)
			}
		}
		// Only after confirmation, this clears all stored app data, then calls the talk-device
		// completion hook, and restarts the app last so both earlier steps finish first.
		binding.lyResetAll.setOnClickListener {
			AlertDialogBuilder(context)
				.setTitle("앱 초기화")
				.setMessage(R.string.app_reinstall)
				.setPositiveButton(R.string.ok) { _, _ ->
					AppStorage.getInstance().clearAll()
					TalkManager.getInstance().whenTalkDeviceAuthCompletion(SsgApplication.getContext())
					AppController.restartApp(activity, R.string.app_restart_and_completely_change_server_zone)
				}
				.setNegativeButton(R.string.cancel)
				.setCancelable(true)
				.show()
		}
		binding.lyResetLoginCookie.setOnClickListener {
			// Login is checked here and again when the user confirms, because the session may end
			// while the dialog is open.
			if (!LoginChecker.isLogin()) {
				AppToast.toast(SsgApplication.getContext().getString(R.string.app_reset_fail_logout))
			} else {
				AlertDialogBuilder(context)
					.setTitle("로그인 쿠키정보 초기화")
					.setMessage(R.string.app_reset_login_cookies)
					.setPositiveButton(R.string.ok) { _, _ ->
						if (LoginChecker.isLogin()) {
							LoginChecker.removeAuthSessionCookies()
							AppToast.toast(SsgApplication.getContext().getString(R.string.app_reset_login_success))
						}
					}
					.setNegativeButton(R.string.cancel)
					.setCancelable(true)
					.show()
			}
		}
		binding.swTrackingLog.isChecked = TrackingLogSettings.isShowTrackingLog()
		binding.swTrackingLog.setOnCheckedChangeListener { button, isChecked: Boolean ->
			TrackingLogSettings.setShowTrackingLog(isChecked)
		}
		binding.swReactingLog.isChecked = TrackingLogSettings.isShowReactingLog()
		binding.swReactingLog.setOnCheckedChangeListener { button, isChecked: Boolean ->
			TrackingLogSettings.setShowReactingLog(isChecked)
		}
		//“임시 반응로그 확인 버튼 노출 여부 처리”
		binding.swReactingLog2.isChecked = TrackingLogSettings.isShowNewReactingLog()
		// Also shows or hides the host's react-history button. onDismissReact later syncs the
		// switch again from the stored setting.
		binding.swReactingLog2.setOnCheckedChangeListener { _, isChecked: Boolean ->
			TrackingLogSettings.setShowNewReactingLog(isChecked)
			if (isChecked) {
				listener?.showReactHistoryButton()
			} else {
				listener?.hideReactHistoryButton()
			}
		}
		binding.swAdLog.isChecked = TrackingLogSettings.isShowAdvertiseTrackingLog()
		// Mirrors the switch above for the ad-pay history button, which onDismissAdPay syncs
		// again.
		binding.swAdLog.setOnCheckedChangeListener { _, isChecked: Boolean ->
			TrackingLogSettings.setShowAdvertiseTrackingLog(isChecked)
			if (isChecked) {
				listener?.showAdPayHistoryButton()
			} else {
				listener?.hideAdPayHistoryButton()
			}
		}

		binding.swShowHttpCookieInfo.isChecked = AppPrefs.isShowCookieInfo()
		binding.swShowHttpCookieInfo.setOnCheckedChangeListener { _, isChecked ->
			AppPrefs.setShowCookieInfo(isChecked)
			// Reads the preference back after saving it. Right after the write it equals
			// isChecked, so the dialog appears only when the option is turned on.
			if (AppPrefs.isShowCookieInfo()) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_cookie_info)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
			}
		}
		binding.swWebViewJs.isChecked = AppPrefs.isWebviewJsDebug()
		binding.swWebViewJs.setOnCheckedChangeListener { _, isChecked ->
			AppPrefs.setWebviewJsDebug(isChecked)
		}
		binding.swShowCustomUrl.isChecked = AppPrefs.isShowCustomUrlInfo()
		binding.swShowCustomUrl.setOnCheckedChangeListener { _, isChecked: Boolean ->
			AppPrefs.setShowCustomUrlInfo(isChecked)
			if (isChecked) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_show_custom_url)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
			}
		}
		// Item indexes map in order to the copy actions. Index 0 copies the stored push token,
		// while index 4 asks Firebase for a fresh one.
		binding.lyCopyCommonInfo.setOnClickListener { view ->
			AlertDialogBuilder(view.context)
				.setTitle("복사 하실 정보를 선택하세요.")
				.setItems(listOf("Push Token", "공통 쿠키 정보", "로그인 MbrId", "Device UUID", "Push Token for Test"))
				{ _, which: Int ->
					when (which) {
						0 -> copyPushToken()
						1 -> copyCommonInfo()
						2 -> copyMbrId()
						3 -> copyDeviceUuid()
						4 -> requestPushToken()
					}
				}
				.setNegativeButton(R.string.cancel)
				.show()
		}
		binding.btnGo.setOnClickListener { goToProduct() }
		// Returning true consumes the long press, so the regular click handler does not also run.
		binding.btnGo.setOnLongClickListener {
			showGoTargetDialog()
			true
		}
		binding.lyTestCaseProd.setOnClickListener {
			FragmentUtils.addScreen(
				SsgApplication.sActivityContext,
				ProdAdminSettingFragment.newInstance()
			)
		}

		// Relabels the date button to match what pressing it would do. Null or empty text means
		// pressing it resets the date; any other text means pressing it saves that text.
		// applyCurDate uses the same empty test.
		binding.editCurDate.addTextChangedListener(object : TextWatcher {
			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun afterTextChanged(edt: Editable?) {
				if (edt != null) {
					if (edt.isEmpty()) {
						binding.btnSetCurDate.text = "초기화"
					} else {
						binding.btnSetCurDate.text = "세팅"
					}
				} else {
					binding.btnSetCurDate.text = "초기화"
				}
			}

		})
		// Runs once at setup so the hint shows the date already stored.
		refreshCurDateHint()
		binding.btnSetCurDate.setOnClickListener {
			applyCurDate()
		}

		// The neutral button hides the toolbar only for now. The positive button first sets
		// ToolbarHelper's force-hide flag and then hides the toolbar.
		binding.lyHideToolbar.setOnClickListener {
			AlertDialogBuilder(context)
				.setTitle(R.string.admin_action_bar_hide_toolbar_title)
				.setMessage(R.string.admin_action_bar_hide_msg)
				.setNeutralButton(R.string.admin_action_bar_close_just_one) { _, _ ->
					listener?.hideToolbar()
				}
				.setPositiveButton(R.string.admin_action_bar_force_close) { _, _ ->
					ToolbarHelper.setForceHideToolbar(true)
					// Calls the host after the force flag is set, so the host sees the flag
					// already on when it hides the toolbar.
					listener?.hideToolbar()
				}
				.setNegativeButton(R.string.cancel)
				.show()
		}
		// Wires the template switches last, passing the same binding this method used.
		bindTemplateToggles(binding)
	}

	/**
	 * Non-empty text is saved as the template date and the field is then cleared. Empty text saves
	 * an empty string, which clears the stored date. In both cases the hint is refreshed and the
	 * keyboard is closed.
	 */
	private fun applyCurDate() {
		if (0 < binding.editCurDate.text.length) {
			AppPrefs.setTemplateCurDate(binding.editCurDate.text.toString())
			Toast.makeText(
				context,
				R.string.admin_action_bar_template_curdate_setting_complete_message,
				Toast.LENGTH_SHORT
			).show()
			// Clearing the field fires the TextWatcher, which sets the button back to its reset
			// label, and the hint then shows the date just saved.
			binding.editCurDate.setText(null)
		} else {
			AppPrefs.setTemplateCurDate("")
			Toast.makeText(
				context,
				R.string.admin_action_bar_template_curdate_setting_reset_message,
				Toast.LENGTH_SHORT
			).show()
		}
		refreshCurDateHint()
		KeyboardUtils.hide(activity)
	}

	/**
	 * Shows the stored date as the hint when there is one; otherwise the hint is the default
	 * instruction string.
	 */
	private fun refreshCurDateHint() {
		val curDate = AppPrefs.getTemplateCurDate()
		if (!curDate.isNullOrEmpty()) {
			binding.editCurDate.hint = AppPrefs.getTemplateCurDate()
		} else {
			binding.editCurDate.hint =
				SsgApplication.getContext().resources.getString(R.string.admin_action_bar_template_curdate_setting_hint)
		}
	}

	/**
	 * Builds a URL from the app domain and the entered text, inserted as typed. For example,
	 * entering 123 with goTargetIndex 0 loads domain + "/item/itemView.ssg?itemId=123". Any other
	 * index loads nothing but still closes the keyboard and the screen. An empty field only shows
	 * a toast.
	 */
	private fun goToProduct() {
		if (0 < binding.edtProdId.text.length) {
			val domain = AppDomainInfo.getAppDomain()
			if (goTargetIndex == 0) {
				val url =
					"$domain/item/itemView.ssg?itemId=${binding.edtProdId.text}"
				WebViewManager.get().loadUrl(url)
			} else if (goTargetIndex == 1) {
				val url =
					"$domain/planshop/planShopView.ssg?dispCmptId=${binding.edtProdId.text}"
				WebViewManager.get().loadUrl(url)
			}
			KeyboardUtils.hide(activity)
			FragmentUtils.back(activity)
		} else {
			Toast.makeText(context, "상품번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Copies the token held in FcmTokenStore without contacting Firebase. requestPushToken is the
	 * path that fetches a fresh token.
	 */
	private fun copyPushToken() {
		val token = FcmTokenStore.getInstance().getOldFcmToken()
		ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), token)
		AlertDialogBuilder(context)
			.setTitle(R.string.admin_action_bar_push_token_copy)
			.setMessage(token)
			.setPositiveButton(R.string.ok)
			.setCancelable(true)
			.show()
	}

	private fun copyMbrId() {
		if (LoginChecker.isLogin()) {
			// Requests account token data for the top display mall's site. An error shows a
			// failure toast. A non-null result has its member id copied and shown, and a null
			// result does nothing. Without a login, no request is sent and a login toast is shown.
			ReqTalkToken().send(
				ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().siteNo),
				null,
				false,
				object : DataRequest.ResultCallback<ReqTalkToken?, AccountTokenData?> {
					override fun onResultError(request: ReqTalkToken?, err: AccountTokenData?): Boolean {
						ToastUtil.showPDToastNormal(
							SsgApplication.getContext().resources.getString(R.string.admin_action_bar_mbrid_fail)
						)
						return false
					}

					override fun onResultSuccess(
						fromCache: Boolean,
						request: ReqTalkToken?,
						result: AccountTokenData?
					) {
						if (result != null) {
							ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), result.mbrIdText)
							AlertDialogBuilder(context)
								.setTitle(R.string.admin_action_bar_mbrid_copy)
								.setMessage(result.mbrIdText)
								.setPositiveButton(R.string.ok)
								.setCancelable(true)
								.show()
						}
					}
				}
			)
		} else {
			ToastUtil.showPDToastNormal(SsgApplication.getContext().resources.getString(R.string.admin_action_bar_mbrid_login))
		}
	}

	/**
	 * Joins app number, version, PCID, build number, function number and push token with two fixed
	 * literal fields into key = value lines. The whole text is then copied and shown.
	 */
	private fun copyCommonInfo() {
		val appNo = AppInfo.getInstance().appNo
		val appVer = DeviceUtils2.getVersionName()
		val pcid = LoginChecker.getPcid()
		// The cast requires the application context to be SsgApplication; any other context type
		// throws ClassCastException.
		val buildNo = (SsgApplication.getContext() as SsgApplication).buildNo
		val appFuncNo = LoginChecker.getAppFuncNo()
		val token = FcmTokenStore.getInstance().getOldFcmToken()
		val cookieInfo = "MOBILE_APP_NO = $appNo\n" +
				"APP_VER = $appVer\n" +
				"PCID = $pcid\n" +
				"APP_OS_CD = 10\n" +
				"APP_GRP_NO = 1\n" +
				"APP_BUILD_NO = $buildNo\n" +
				"APP_FUNC_NO = $appFuncNo\n" +
				"pushToken = $token"
		ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), cookieInfo)
		AlertDialogBuilder(context)
			.setTitle("공통 쿠키 정보")
			.setMessage(cookieInfo)
			.setPositiveButton(R.string.ok)
			.setCancelable(true)
			.show()
	}

	private fun copyDeviceUuid() {
		val uuid = AppPrefs.getUuid()
		ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), uuid)
		AlertDialogBuilder(context)
			.setTitle(R.string.admin_action_bar_device_uuid_copy)
			.setMessage(uuid)
			.setPositiveButton(R.string.ok)
			.setCancelable(true)
			.show()
	}

	/**
	 * Registers before super.onCreate. The matching unregister is in onDestroy, so the fragment
	 * receives tagged events for its whole lifetime, not just while its view exists.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		EventBus.get().register(this)
		super.onCreate(savedInstanceState)
	}

	/**
	 * Leaving this empty means the fragment runs no enter animation.
	 */
	override fun onCreateEnterAnimation(mutex: AppAnimationSpec) {
		// nop
	}

	/**
	 * Returning null means the fragment runs no exit animation.
	 */
	override fun onCreateExitAnimation(): AnimatorSet? {
		return null
	}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, group, savedInstanceState)
		// Inflates without attaching to the parent, because the framework attaches the returned
		// root itself.
		binding = AdminDebugSettingBinding.inflate(inflater, group, false)
		initView()
		return binding.root
	}

	override fun onDestroy() {
		EventBus.get().unRegister(this)
		super.onDestroy()
	}

	/**
	 * Runs when the host posts this tag and re-reads the stored setting. If the value differs, the
	 * switch's own listener fires, saves the same value and tells the host to show or hide the
	 * ad-pay button.
	 */
	@EventTag(eventTag = "ADMIN_ADPAY_DISMISS")
	fun onDismissAdPay() {
		binding.swAdLog.isChecked = TrackingLogSettings.isShowAdvertiseTrackingLog()
	}

	/**
	 * Same resync as onDismissAdPay, for the react-history switch and its host button.
	 */
	@EventTag(eventTag = "ADMIN_REACT_DISMISS")
	fun onDismissReact() {
		binding.swReactingLog2.isChecked = TrackingLogSettings.isShowNewReactingLog()
	}

	/**
	 * Fetches the current token from Firebase asynchronously. A failed task returns without any
	 * message. On success, the token is copied and shown in a dialog built at completion time.
	 */
	private fun requestPushToken() {
		FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
			if (!task.isSuccessful) {
				return@addOnCompleteListener
			}

			val newToken = task.result
			ClipboardUtils.setClipBoardCopy(SsgApplication.getContext(), newToken)
			AlertDialogBuilder(context)
				.setTitle(R.string.admin_action_bar_push_token_copy)
				.setMessage(newToken)
				.setPositiveButton(R.string.ok)
				.setCancelable(true)
				.show()
		}
	}

	/**
	 * The parameter shadows the binding field, and initView passes that same object.
	 */
	private fun bindTemplateToggles(binding: AdminDebugSettingBinding) {
		binding.swDebugTemplateUnit.isChecked = AppPrefs.isDebugTemplateUnit()
		binding.swDebugTemplateUnit.setOnCheckedChangeListener { _, isChecked: Boolean ->
			AppPrefs.setDebugTemplateUnit(isChecked)
			if (isChecked) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_app_template_unit_info)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
			}
		}
		// This switch's state comes from CollectTemplateManager, not a plain preference. Turning
		// it on stores collect status 2, shows a notice and shows the host's collect button.
		// Turning it off stores 0, resets collected templates and hides the button.
		binding.swDebugCollectTemplate.isChecked = CollectTemplateManager.isShownCollectView()
		binding.swDebugCollectTemplate.setOnCheckedChangeListener { _, isChecked: Boolean ->
			if (isChecked) {
				AppPrefs.setCollectTemplateStatus(2)
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_collect_template_info)
					.setPositiveButton(R.string.ok)
					.setCancelable(true)
					.show()
				listener?.showCollectTemplateButton()
			} else {
				AppPrefs.setCollectTemplateStatus(0)
				CollectTemplateManager.reset()
				AppToast.toast(SsgApplication.getContext().getString(R.string.admin_action_bar_collect_template_delete))
				listener?.hideCollectTemplateButton()
			}
		}

		// 템플릿 테스트베드 페이지 열기
		binding.lyTemplateAdminSetting.setOnClickListener {
			// When the collect view is already on, the user chooses whether to reset collected
			// templates before the testbed opens. Both choices set status 2 if collecting is not
			// on, load the testbed and pop this screen.
			if (CollectTemplateManager.isShownCollectView()) {
				AlertDialogBuilder(context)
					.setMessage(R.string.admin_action_bar_template_admin_setting_collect_on)
					.setPositiveButton(R.string.popup_yes) { _, _ ->
						if (!CollectTemplateManager.isCollectStatusON()) {
							AppPrefs.setCollectTemplateStatus(2)
						}
						CollectTemplateManager.reset()
						WebViewManager.get().loadUrl("http://m.shop.example/page/testbed.html?mGnbYn=N")
						FragmentUtils.back(activity)
					}
					.setNegativeButton(R.string.popup_no) { _, _ ->
						if (!CollectTemplateManager.isCollectStatusON()) {
							AppPrefs.setCollectTemplateStatus(2)
						}
						WebViewManager.get().loadUrl("http://m.shop.example/page/testbed.html?mGnbYn=N")
						FragmentUtils.back(activity)
					}
					.setCancelable(true)
					.show()
			} else {
				// Setting the switch fires its listener, which stores status 2, shows the notice
				// and shows the host's collect button before the testbed loads.
				binding.swDebugCollectTemplate.isChecked = true
				WebViewManager.get().loadUrl("http://m.shop.example/page/testbed.html?mGnbYn=N")
				FragmentUtils.back(activity)
			}
		}

		// 로컬에서 (이전에 수집된) 템플릿 정보 받기
		binding.lyTemplateLocalSetting.setOnClickListener {
			// Only builds that pass the check can load locally collected templates. This screen is
			// popped before the host opens the collect-template fragment.
			if (CollectTemplateManager.checkBuildTypeForLocalSetting()) {
				FragmentUtils.back(activity)
				listener?.openCollectTemplateFragment(CollectTemplateManager.Source.ADMIN_SETTING)
			} else {
				AppToast.toast(AppToast.getString(R.string.admin_action_bar_template_localsetting_build_type_error))
			}
		}
	}

	/**
	 * Both the dialog's positive button and the keyboard Done action call savePcid with the typed
	 * text. The Done path does not dismiss the dialog itself.
	 */
	private fun showPcidInputDialog() {
		val inflater = LayoutInflater.from(SsgApplication.getContext())
		val view = inflater.inflate(R.layout.layout_admin_pcid_input, null)
		val tvInput = view.findViewById<EditText>(R.id.tv_input)
		tvInput.hint = "32bit PCID 입력"
		tvInput.setHintTextColor(Color.GRAY)
		val dialog: Dialog = AlertDialogBuilder(context)
			.setTitle(SsgApplication.getContext().getString(R.string.input_pcid))
			.setView(view)
			.setPositiveButton(
				SsgApplication.getContext().getString(R.string.save_restart_pcid)
			) { _: DialogInterface?, _: Int -> savePcid(tvInput.text.toString()) }
			.setCancelable(true)
			.create()
		tvInput.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				savePcid(tvInput.text.toString())
				return@setOnEditorActionListener true
			}
			false
		}
		dialog.show()
	}

	/**
	 * Stores the chosen index for goToProduct and relabels btnGo to match. Cancel leaves both
	 * unchanged.
	 */
	private fun showGoTargetDialog() {
		AlertDialogBuilder(context)
			.setTitle("선택")
			.setItems(listOf("상품상세", "기획전"))
			{ _: DialogInterface?, i: Int ->
				goTargetIndex = i
				when (i) {
					0 -> binding.btnGo.text = "상품상세 바로가기"
					1 -> binding.btnGo.text = "기획전 바로가기"
				}
			}
			.setNegativeButton(R.string.cancel)
			.show()
	}

	/**
	 * Accepts only text of exactly 32 characters. Anything else shows a toast and opens a new
	 * input dialog. A valid PCID is saved, and the app restart is posted to the main looper 100 ms
	 * later instead of running inline.
	 */
	private fun savePcid(pcid: String) {
		if (TextUtils.isEmpty(pcid) || pcid.length != 32) {
			Toast.makeText(
				context,
				SsgApplication.getContext().getString(R.string.input_pcid2),
				Toast.LENGTH_SHORT
			).show()
			showPcidInputDialog()
		} else {
			AppPrefs.setPcid(pcid)
			Handler(Looper.getMainLooper()).postDelayed({ AppController.restartApp(activity, 0) }, 100L)
		}
	}
}
