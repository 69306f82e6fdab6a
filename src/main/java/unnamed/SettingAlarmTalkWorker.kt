/*
 * Sends a push-setting change for talk to the server on the Default dispatcher. When a response
 * reports SUCCESS, it updates SsgTalkManager's stored state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SettingAlarmTalkWorker(
    private val repository: PushApi,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext
) {

    fun reqUpdateTalk(
        pushed: Boolean
    ) {
        scope.launch(Dispatchers.Default) {
            val params = RequestParams2.create()
            // When push is turned off, the device id and FCM token are sent as null together with
            // disablePushNotification=true.
            val pcid = if (pushed) LoginChecker.appPcid()  else null
            val fcmToken = if (pushed) FcmTokenManager.getNewFcmToken() else null

            params.put("disablePushNotification", !pushed)
            params.put("deviceId", pcid)
            params.put("fcmToken", fcmToken)

            // Every response the flow emits is checked, and each SUCCESS repeats the local update.
            repository.reqUpdateSsgTalkPushSetting(params).collect { res ->
                if (res.status == ResourceStatus.SUCCESS) {
                    SsgTalkManager.updateTalkInfo(pushed)
                    // TODO: 브릿지 콜백 처리 확인해야함
                }
            }
        }// launch
    }
}
