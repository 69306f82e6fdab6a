package com.minolio.base.presentation.titlebar.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox

import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ReqUpdatePush
import com.api.push.data.entity.GetUpdatePushStatus
import com.minolio.base.presentation.web.view.WebViewBaseFragment

import unnamed.AccessibilityUtils
import unnamed.EventSubscriber as ActivityHost
import unnamed.AppUrls
import unnamed.SsgPrefs as AppPrefs
import unnamed.BadgeManager
import unnamed.DataRequest
import unnamed.DateUtil as DateChecker
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.LogTags
import unnamed.Logger
import unnamed.MallManager
import unnamed.RequestParams
import unnamed.ToastManager
import unnamed.WebViewManager

/**
 *
 * 앱 메인(WebView) 의 푸시 알림 수신 활성화를 위한 알림 아이콘 버튼
 *
 * on, off 두개의 상태를 나타낸다.
 *
 */
class TitleBarAlarmSwitch : AppCompatCheckBox, CompoundButton.OnCheckedChangeListener, ActivityHost {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // 일단 button 아이콘은 삭제.
        buttonDrawable = null
        setBackgroundResource(R.drawable.toggle_titlebar_alarm)

        // The stored preference is applied before the listener is attached, so the initial state
        // never reaches onCheckedChanged.
        isChecked = AppPrefs.pushEnable
        setAccessibility(isChecked)
        setOnCheckedChangeListener(this)
        isClickable = true
    }

    /**
     * 접근성 컨텐츠 설명 설정.
     *
     * @param pushState true = 푸시 설정이 켜져있다. false = 푸시 설정이 꺼져있다.
     */
    private fun setAccessibility(pushState: Boolean) {
        contentDescription = context.getString(if (pushState) R.string.accessibility_push_off else R.string.accessibility_push_on)
    }

    /**
     * 푸시 설정을 읽어와 실제 버튼 상태 갱신.
     */
    fun refreshState() {
        isChecked = AppPrefs.pushEnable
        setAccessibility(isChecked)
        // This hides the loading view that updatePushSetting shows. When no screen is found, the
        // call is skipped.
        AccessibilityUtils.findViewTreeBridgeCallback(this)?.screen?.hideLoadingView()
    }

    /**
     * 화면의 모든 뱃지 수를 초기화.
     */
    fun clearBadgeCount() {
        // pushGnbCount(GNB 상의 뱃지 수) 와 pushIconCount 를 0 으로 초기화한다.
        AppPrefs.pushGnbCount = 0
        AppPrefs.pushIconCount = 0

        // 해당 값들을 참조하여 화면 전체 뱃지 재갱신 처리.
        BadgeManager.removeBadgeCountBroadcast(SsgApplication.getContext())
    }

    /**
     * 푸시 사용 여부 설정.
     *
     * @param pushState 푸시 알림 수신 여부, on = true, off = false
     */
    fun updatePushSetting(pushState: Boolean) {
        val fragment = AccessibilityUtils.findViewTreeBridgeCallback(this)?.screen
        // With no screen found, the request is still sent, just without a loading view.
        fragment?.showLoadingView()

        val reqUpdatePush = ReqUpdatePush()

        val siteInfo = ApiRequest.MallSiteInfo(MallManager.topDisplayMall.siteNo)

        val params: RequestParams = RequestParams.create()
        params.put("push_rcv_chng_user", "Y")
        // The server takes "Y"/"N" flags. "push_rcv_chng_user" is always "Y" from this path.
        params.put("push_rcv_yn", if (pushState) "Y" else "N")

        reqUpdatePush.send(siteInfo, params, object : DataRequest.ResultCallback<ReqUpdatePush, GetUpdatePushStatus>() {
            override fun onRetryCancel() {
                // When a retry is cancelled, no update is applied, so the switch re-reads the
                // stored preference and the loading view is hidden.
                refreshState()
            }

            override fun onResultError(req: ReqUpdatePush?, resp: GetUpdatePushStatus?): Boolean {
                refreshState()
                return super.onResultError(req, resp)
            }

            override fun onResultSuccess(isFromLocalCache: Boolean, req: ReqUpdatePush?, resp: GetUpdatePushStatus?) {
                ReqUpdatePush.setSuccessSetting(resp)

                // This is true only when the current screen is a WebViewBaseFragment whose URL
                // contains the path of pushAlarmURL. Any other screen, or no screen, gives false.
                val isUpdatedNow = AccessibilityUtils.findViewTreeBridgeCallback(this@TitleBarAlarmSwitch)?.screen?.let {
                    if (it is WebViewBaseFragment) {
                        val url = it.url
                        val pushUrl = Uri.parse(AppUrls.pushAlarmURL).path ?: ""

                        return@let url != null && url.contains(pushUrl)
                    } else {
                        return@let false
                    }
                } ?: false

                // 푸시 설정이 바뀌어 리프레시 된 경우는, 푸시 설정 페이지들만 처리한다.
                if (isUpdatedNow) {
                    AccessibilityUtils.findViewTreeBridgeCallback(this@TitleBarAlarmSwitch)?.screen?.let {
                        (it as WebViewBaseFragment).receiveRefreshData()
                    }
                } else {
                    // If the push settings page is not showing, it is loaded in the web view after
                    // the setting changes.
                    WebViewManager.get().loadUrl(AppUrls.pushAlarmURL)
                }

                // This runs after setSuccessSetting, so the switch and its description are read
                // from AppPrefs again, and the loading view from updatePushSetting is hidden.
                refreshState()
            }
        })
    }

    override fun getHashCode(): Int {
        // The identity hash keeps each instance distinct, whatever equals or hashCode do.
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This registers on attach and unregisters on detach, so UPDATE_PUSH_STATUS events reach
        // only an attached view.
        EventBus.get().register(this)
    }


    /**
     *
     * 외부 체크 상태 변경 리스너.
     *
     * @param buttonView CheckBox 종류.
     * @param isChecked  Check 된 상태 true = on, false = off
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only a pressed button counts as a user tap. refreshState and receiveNewPush set
        // isChecked from code, which also calls this listener, but those changes are ignored here
        // and never send a server update.
        if (buttonView != null && buttonView.isPressed) {
            // 버튼을 누르면, 무조건 해당 알림 수신 여부에 근거하여, 뱃지 제거 및 관련 화면 갱신 처리를 한다.
            clearBadgeCount()
            setAccessibility(isChecked)
            if (isChecked)
                // The toast shows for 3000 ms, and today's date is put into the message format.
                ToastManager.getInstance().showToast(context, String.format(resources.getString(R.string.push_popup_toast_msg), DateChecker.getTodayUsingDot()), 3000L)
            else
                ToastManager.getInstance().showToast(context, String.format(resources.getString(R.string.push_popup_toast_msg1), DateChecker.getTodayUsingDot()), 3000L)
            // 푸시 서버에 세팅 정보를 업데이트 한다.
            updatePushSetting(isChecked)
        }
    }

    override fun onDetachedFromWindow() {
        // eventbus 등록 해제.
        EventBus.get().unRegister(this)
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "UPDATE_PUSH_STATUS")
    fun receiveNewPush() {
        Logger.d(LogTags.LOG, "receiveNewPush()")
        // This change is made from code, so onCheckedChanged does not resend the setting.
        isChecked = AppPrefs.pushEnable
        setAccessibility(isChecked)
        // 현재 화면의 fragment 에서 WebViewBaseFragment 만 들어와야 한다... 일단.
        // site refresh 대상 페이지는 refresh 한다.
        AccessibilityUtils.findViewTreeBridgeCallback(this)?.screen?.takeIf {
            if (it is WebViewBaseFragment) {
                val url = it.url
                val pushUrl = Uri.parse(AppUrls.pushAlarmURL).path ?: ""
                return@takeIf url != null && url.contains(pushUrl)
            } else {
                return@takeIf false
            }
        }?.let {
            (it as WebViewBaseFragment).receiveRefreshData()
        }
    }

    /**
     * 객체 획득.
     * @return 현재 뷰.
     */
    override fun getObject(): Any {
        return this
    }

}
