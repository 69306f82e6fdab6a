/*
 * Sends the user's private-info and advertising consent flags to the push API on a background
 * coroutine and reacts to each status the request emits. On success it shows a toast dated today
 * and then stores both flags in the app preferences. Loading and error results do nothing. The
 * push flag is never sent and only chooses the toast wording.
 */
package unnamed

import unnamed.SsgPrefs as AppPrefs
import com.api.push.ReqUpdateMktInfoRcvPush
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SettingAlarmStateData as SettingAlarmState

class AlarmMktInfoUpdater(
    private val repository: PushApi,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext,
) {
    /**
     * changeType 0 picks the private-info toast and 1 picks the advertising toast; any other value
     * shows no toast, but the preferences are still saved on success.
     */
    fun reqUpdateMktInfoPush(changeType: Int, alarmStateData: SettingAlarmState) {
        // The request and its collection run on Dispatchers.Default inside the supplied scope, so
        // cancelling that scope stops both.
        scope.launch(Dispatchers.Default) {
            val pushYn = alarmStateData.isPushChecked
            val privateYn = alarmStateData.isPrivateChecked
            val advertYn = alarmStateData.isAdvertiseChecked

            // Only privateYn and advertYn are written into the parameters; pushYn is read above
            // just for the toast text.
            val requestParams = RequestParams2.create()
            ReqUpdateMktInfoRcvPush.putReceiveAgreeYn(requestParams, privateYn)
            ReqUpdateMktInfoRcvPush.putInfoRcvMediaCd50(requestParams, advertYn)

            // collect runs the status handler once for every emitted resource, so a flow that
            // emits SUCCESS twice shows two toasts and saves twice.
            repository.reqUpdateMktInfoRvcPush(
                bridgeCallback.displayMall,
                requestParams
            ).collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        when (changeType) {
                            0 -> {
                                // For example, privateYn true with pushYn false gives the
                                // allow_only message, formatted with today's dash-separated date.
                                ToastManager.show(
                                    if (privateYn) {
                                        if (pushYn) {
                                            String.format(
                                                bridgeCallback.screen.getString(R.string.setting_push_private_popup_toast_msg_allow_all),
                                                DateUtil.getTodayUsingDash()
                                            )
                                        } else {
                                            String.format(
                                                bridgeCallback.screen.getString(R.string.setting_push_private_popup_toast_msg_allow_only),
                                                DateUtil.getTodayUsingDash()
                                            )
                                        }
                                    } else {
                                        String.format(
                                            bridgeCallback.screen.getString(R.string.setting_push_private_popup_toast_msg_disallow),
                                            DateUtil.getTodayUsingDash()
                                        )
                                    }
                                )
                            }

                            1 -> {
                                // Same choice as case 0, driven by advertYn. For example, advertYn
                                // false shows the disallow message whatever pushYn is.
                                ToastManager.show(
                                    if (advertYn) {
                                        if (pushYn) {
                                            String.format(
                                                bridgeCallback.screen.getString(R.string.setting_push_ad_popup_toast_msg_new_allow_all),
                                                DateUtil.getTodayUsingDash()
                                            )
                                        } else {
                                            String.format(
                                                bridgeCallback.screen.getString(R.string.setting_push_ad_popup_toast_msg_new_allow_only),
                                                DateUtil.getTodayUsingDash()
                                            )
                                        }
                                    } else {
                                        String.format(
                                            bridgeCallback.screen.getString(R.string.setting_push_ad_popup_toast_msg_new_disallow),
                                            DateUtil.getTodayUsingDash()
                                        )
                                    }
                                )
                            }
                        }

                        // Preferences change only after SUCCESS, so a failed request leaves the
                        // stored flags as they were.
                        AppPrefs.setPrivatePushEnable(privateYn)
                        AppPrefs.setPushAdEnable(advertYn)
                    }

                    // Loading and error are ignored: no toast, no preference change.
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.ERROR -> {}
                }
            }
        }
    }
}
