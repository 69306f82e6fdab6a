/*
 * Sends a push consent change on a background coroutine and reacts to the result stream.
 * reqUpdatePush builds the request parameters, calls the push API for the current display mall,
 * and passes each emitted resource to PushStatusCollector. On success the collector stores the
 * result and, unless told to skip, shows a toast dated today. Loading and error emissions are
 * ignored.
 */
package unnamed

import com.api.push.ReqUpdatePush
import com.api.push.data.entity.UpdatePushStatusDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.RequestParams as HttpParams

/**
 * Push 수신 동의 여부를 업데이트하기 위해 필요한 정보와 로직을 묶어놓은 클래스.
 */
internal class SettingAlarmPushWorker(
    private val repository: PushApi,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext
) {

    /** Push 수신 동의/거부 업데이트 요청. */
    fun reqUpdatePush(rcvYn: Boolean, isSkipToast: Boolean = false) {
        scope.launch(Dispatchers.Default) {
            val params = HttpParams.create().apply {
                // The change flag is always sent as Y; only pushRcvYn depends on rcvYn.
                put("pushRcvChngUser", "Y")
                put("pushRcvYn", if (rcvYn) "Y" else "N")
            }

            repository
                .reqUpdatePush(bridgeCallback.displayMall, params)
                .collect(PushStatusCollector(isSkipToast, this@SettingAlarmPushWorker))
        }
    }

    /** Push 수신 동의/거부 상태값을 포함하는 Flow 핸들러. */
    private class PushStatusCollector(
        private val isSkipToast: Boolean,
        private val worker: SettingAlarmPushWorker
    ) : FlowCollector<Resource<UpdatePushStatusDiData>> {

        override suspend fun emit(value: Resource<UpdatePushStatusDiData>) = when (value.status) {
            ResourceStatus.SUCCESS -> {
                // The success setting is stored even when the toast is skipped.
                ReqUpdatePush.setSuccessSetting(value.data)
                if (!isSkipToast) {
                    worker.let {
                        // The message depends on the returned pushRcvYn, not on the requested
                        // rcvYn.
                        val message = if (value.data?.pushRcvYn.isTrueY()) {
                            String.format(
                                it.bridgeCallback.screen.getString(StringResourceIds.setting_push_popup_toast_msg),
                                DateUtil.getTodayUsingDash()
                            )
                        } else {
                            String.format(
                                it.bridgeCallback.screen.getString(StringResourceIds.setting_push_popup_toast_msg1),
                                DateUtil.getTodayUsingDash()
                            )
                        }
                        ToastManager.show(message)
                    }
                }

                // Unit gives every when branch the same type, so emit returns Unit.
                Unit
            }

            ResourceStatus.LOADING, ResourceStatus.ERROR -> {
                Unit
            }
        }
    }
}
