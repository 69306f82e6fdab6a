package unnamed

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.api.abcmm.GetFrontCommonData
import com.api.push.ReqUpdatePush
import com.api.push.data.entity.UpdatePushStatusDiData
import com.environs.SsgApplication
import unnamed.ApiCallback.ApiRequestCallback
import unnamed.BaseApiRequest.ViewSiteParam

/**
 * 푸시 동의 여부의 서버 전송과 OS 설정창 이동 후의 화면 동기화 부분을 구현한다.
 *
 * 환경설정의 푸시 설정은 NotificationManagerCompat.from(context).areNotificationsEnabled() 와
 * 저장된 푸시 설정 값을 비교하여 다를 경우 저장 된 값을 API를 이용해서 서버에 업데이트 한다.
 * API 를 성공하면 저장된 값을 갱신한다.
 */
object PushSettingSync {
    /**
     * Set by onPause and cleared only when a resume finds the device notification setting changed.
     */
    private var paused = false
    /**
     * Snapshot from onPause. The next resume compares against it to detect a toggle made in the OS
     * settings screen.
     */
    private var notificationEnabledAtPause = false

    /**
     * 전달된 설정값으로 서버 업데이트 한다.
     */
    fun updatePushSetting(pushYn: String, pushAdYn: String) {
        // Sent without retry and without a success callback. The stored value changes only when
        // the server answers.
        val params = RequestParams2.create()
        params.put("pushRcvChngUser", "N")
        params.put("pushRcvYn", pushYn)
        params.put("advertPushRcvYn", pushAdYn)
        callUpdatePushApi(params, false, null)
    }

    /**
     * 푸시 동의 여부 서버 업데이트 API 를 호출 한다.
     * @param onSuccess API 성공 콜백
     */
    fun callUpdatePushApi(
        params: RequestParams2,
        isRetryAble: Boolean,
        onSuccess: (() -> Unit)? = null
    ) {
        ReqUpdatePush().send(
            ViewSiteParam(
                MallManager.topDisplayMall.siteNo
            ),
            params,
            isRetryAble,
            object : ApiRequestCallback<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqUpdatePush,
                    response: GetFrontCommonData<UpdatePushStatusDiData>?
                ) {
                    // With no activity context the response is dropped, so the stored value is not
                    // updated.
                    if (SsgApplication.sActivityContext == null) {
                        return
                    }

                    if (response != null && response.data != null) {
                        val data = response.data
                        if (data != null) {
                            // The stored flag follows pushRcvYn from the server's answer, not the
                            // value that was requested.
                            SsgPrefs.pushEnable = "Y" == data.pushRcvYn
                        } // 업데이트 된 정보 저장
                        onSuccess?.invoke() // 성공 콜백 이 있으면 호출
                    }
                }
            })
    }

    fun isNotificationEnabled(): Boolean {
        var res = false
        try {
            // A null activity context throws inside the try, so it reports false, the same as
            // disabled.
            res = NotificationManagerCompat.from(SsgApplication.sActivityContext!!).areNotificationsEnabled()
        } catch (ignored: Exception) {
        }

        return res
    }

    /**
     * 디바이스 설정 앱 으로 이동 시킨다.
     */
    fun moveDeviceAlarmSetting() {
        val packageName = SsgApplication.sActivityContext!!.getPackageName()
        val uid = SsgApplication.sActivityContext!!.getApplicationInfo().uid

        val intent: Intent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", uid)
        }


        // NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        SsgApplication.sActivityContext!!.startActivity(intent)
    }

    fun onPause() {
        paused = true
        // Must run before the user can leave for the OS settings screen, or the resume comparison
        // has no baseline.
        notificationEnabledAtPause = isNotificationEnabled()
    }

    /**
     * 디바이스 설정 창에서 푸시 설정 토글 변경 후 돌아 왔을때 처리를 한다.
     */
    fun syncOnResumePush() {
        val notificationEnabled: Boolean =
            isNotificationEnabled()

        val persistedPushEnabled = SsgPrefs.pushEnable
        val persistedPushCommandEnabled = SsgPrefs.getPushCommandEnable()

        // If the setting is unchanged, paused stays true and the old snapshot is kept until the
        // next onPause.
        if (paused && notificationEnabled != notificationEnabledAtPause) {
            // 푸시 설정창 에서 작업 했던 경우
            paused = false

            // 디바이스 알림 설정 변경 이벤트 전송
            EventBus.get().send("SETTING_DEVICE_ALARM_UPDATE")

            // Example: device enabled, stored push off, command push on. Command push is cleared
            // and "Y" is sent.
            val mainPush = if (notificationEnabled) { // 디바이스 설정이 활성화
                if (!persistedPushEnabled) { // 저장된 값이 허용 아님
                    if (!persistedPushCommandEnabled) { // 명령 푸시도 허용 아님
                        "N"
                    } else { // 명령 푸시만 사용 했던 사용자라면 명령 푸시를 해제한다
                        SsgPrefs.setPushCommandEnable(false)
                        "Y"
                    }
                } else { // 저장된 값은 이미 허용한 상태
                    "Y"
                }
            } else { // 디바이스 설정이 비활성화
                "N"
            }

            // Ad consent is resent as stored. Only the main push value can change here.
            updatePushSetting(
                mainPush,
                if (SsgPrefs.getPushAdEnable()) "Y" else "N"
            )
        } else if (notificationEnabled != persistedPushEnabled) { // 평소 포그라운드로 앱 복귀시
            updatePushSetting(
                "N",
                if (SsgPrefs.getPushAdEnable()) "Y" else "N"
            )
        }
    }
}
