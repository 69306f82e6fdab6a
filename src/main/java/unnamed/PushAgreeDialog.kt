/*
 * Shows a popup that asks the user to allow push notifications and, optionally,
 * marketing-information receipt, then sends the matching server requests. show builds a title-less
 * Dialog with a transparent window and inflates the popup binding. setupDialogViews wires the
 * buttons and sets the marketing switch from SsgPrefs. A yes tap goes to onAgreeClick, which
 * checks device notification permission and the switch before calling sendPushUpdate and, when
 * marketing is agreed, sendMktInfoReceive. Each request reports through a nested callback class,
 * which updates stored settings and shows a confirmation alert whose OK button runs the caller's
 * listener.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.api.abcmm.GetFrontCommonData
import com.api.abcmm.GetOCommonData
import com.api.push.ReqUpdateMktInfoRcvPush
import com.api.push.ReqUpdatePush
import com.api.push.data.entity.UpdatePushStatusDiData
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.ConfirmDialogHelper.ConfirmListener

class PushAgreeDialog {

    // 마케팅 정보 수신 동의 회신 콜백
    class MktInfoCallback(
        val activity: FragmentActivity,
        val listener: DialogInterface.OnClickListener?
    ) : RequestCallback<ReqUpdateMktInfoRcvPush, GetOCommonData<Any>>() {
        /**
         * On success, both private push and ad push are stored as enabled before the alert is
         * shown. A later setupDialogViews then hides the marketing group and pre-checks the
         * switch. The message formats today's dash-separated date into the resource string, and OK
         * runs the caller's listener, which may be null.
         */
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqUpdateMktInfoRcvPush,
            response: GetOCommonData<Any>
        ) {
            //수신동의시 true
            SsgPrefs.setPrivatePushEnable(true)
            //알림 동의 여부 true
            SsgPrefs.setPushAdEnable(true)

            var commonDialog = CustomAlertDialog.Builder(activity)
                .setTitle(activity.getString(StringResourceIds.setting_push_popup_allow_title))
                .setMessage(
                    activity.getString(
                        StringResourceIds.setting_push_popup_allow_msg,
                        DateUtil.getTodayUsingDash()
                    )
                )
                .setPositiveButton(
                    StringResourceIds.ok,
                    listener
                )
                .setCancelable(true)
            commonDialog.show()
        }
    }

    // 푸시 설정 업데이트 콜백
    class PushUpdateCallback(
        val isSkipAlert: Boolean,
        val activity: FragmentActivity,
        val listener: DialogInterface.OnClickListener?
    ) :
        RequestCallback<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqUpdatePush,
            response: GetFrontCommonData<UpdatePushStatusDiData>
        ) {
            // The response data is always handed to setSuccessSetting; only the alert depends on
            // isSkipAlert.
            ReqUpdatePush.setSuccessSetting(response.data)

            if (!isSkipAlert) {
                //성공 메세지 얼럿
                var msg = DateUtil.getTodayUsingDash() + activity.getResources()
                    .getString(StringResourceIds.push_popup_msg_12)
                var title = activity.getResources()
                    .getString(StringResourceIds.push_popup_title_01)
                val commonDialog = CustomAlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(
                        StringResourceIds.ok,
                        listener = listener
                    )
                commonDialog.show()
            }
        }
    }

    // 기기 알림 허용 여부와 마케팅 수신 동의 스위치에 따라 푸시 수신 동의를 처리한다.
    fun onAgreeClick(
        activity: FragmentActivity,
        dialog: Dialog,
        dialogCallback: DialogInterface.OnClickListener?,
        binding: PushMktInfoConfirmPopupBinding,
        isShowMktAllow: Boolean
    ) {
        // Device notification permission is checked first. When it is off, no request is sent, the
        // popup stays open, and OK on the alert opens the system notification settings.
        if (PushSettingSync.isNotificationEnabled()) {
            if (isShowMktAllow) {
                // With the switch on, the popup closes and two requests go out. The push update
                // skips its own alert, so the user sees only the marketing callback's alert, and
                // only that alert runs dialogCallback.
                if (binding.swMktAllow.isChecked) {
                    dialog.dismiss()
                    sendPushUpdate(activity, true)
                    sendMktInfoReceive(activity, dialogCallback)
                } else {
                    // With the switch off, nothing is sent. OK turns the switch on and closes just
                    // this alert, so the user must tap yes again in the still-open popup to send.
                    val commonDialog = CustomAlertDialog.Builder(activity)
                        .setMessage(
                            activity.getString(StringResourceIds.setting_push_popup_policies_privacy_msg)
                        )
                        .setPositiveButton(
                            StringResourceIds.ok
                        ) { dialog2: DialogInterface, id: Int ->
                            binding.swMktAllow.setChecked(true)
                            dialog2.dismiss()
                        }
                        .setNegativeButton(StringResourceIds.cancel)
                        .setCancelable(true)
                    commonDialog.show()
                }
            } else {
                dialog.dismiss()
                // With no marketing option, only the push update is sent, and its callback shows
                // the alert and runs dialogCallback.
                sendPushUpdate(activity, false, dialogCallback)
            }
        } else {
            val commonDialog = CustomAlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert)
                .setMessage(StringResourceIds.setting_alarm_area_device_alarm_desc)
                .setPositiveButton(
                    StringResourceIds.ok
                ) { dialog: DialogInterface, id: Int ->
                    //알림 설정 시스템 설정 화면 이동
                    PushSettingSync.moveDeviceAlarmSetting()
                }
                .setNegativeButton(StringResourceIds.cancel, null)
                .setCancelable(true)
            commonDialog.show()

        }
    }


    fun sendMktInfoReceive(
        activity: FragmentActivity,
        dialogCallback: DialogInterface.OnClickListener?
    ) {
        val params = RequestParams.create()
        // Both flags are always true, so this request can only report agreement, never refusal.
        ReqUpdateMktInfoRcvPush.putReceiveAgreeYn(params, true)
        ReqUpdateMktInfoRcvPush.putInfoRcvMediaCd50(params, true)

        // The site number is read from the top display mall at the moment of the call.
        ReqUpdateMktInfoRcvPush().send(
            ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            params,
            MktInfoCallback(activity, dialogCallback)
        )
    }

    fun sendPushUpdate(
        activity: FragmentActivity,
        isSkipAlert: Boolean = false,
        dialogCallback: DialogInterface.OnClickListener? = null
    ) {
        val pushParams = RequestParams.create()
        // Both fields are sent as the string "Y", marking push receipt on and changed by the user.
        pushParams.put("pushRcvChngUser", "Y")
        pushParams.put("pushRcvYn", "Y")

        ReqUpdatePush().send(
            ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            pushParams,
            PushUpdateCallback(isSkipAlert, activity, dialogCallback)
        )
    }

    /**
     * isShowMktAllow : 마케팅 동의 존재 여부에 따라 안보여준다.
     *
     */
    fun show(
        activity: FragmentActivity?,
        dialogCallback: DialogInterface.OnClickListener?,
        webCallback: ConfirmListener?,
        isShowMktAllow: Boolean
    ) {
        // With a null activity nothing is shown and no callback is invoked.
        if (activity != null) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = PushMktInfoConfirmPopupBinding.inflate(LayoutInflater.from(activity))
            // Listeners, text colouring and visibility are set on the binding before it becomes
            // the content view and the dialog is shown.
            setupDialogViews(
                activity,
                binding,
                dialog,
                dialogCallback,
                webCallback,
                isShowMktAllow
            )

            dialog.setContentView(binding.root)
            dialog.show()
        }
    }

    fun setupDialogViews(
        activity: FragmentActivity,
        binding: PushMktInfoConfirmPopupBinding,
        dialog: Dialog,
        dialogCallback: DialogInterface.OnClickListener?,
        webCallback: ConfirmListener?,
        isShowMktAllow: Boolean
    ) {
        // isSending mirrors onAgreeClick's send condition: notifications enabled, and either the
        // marketing option hidden or the switch checked. Example: notifications on, isShowMktAllow
        // true, switch off gives false, so webCallback is not called and the popup stays open.
        binding.btnYes.setOnClickListener { view: View? ->
            val isSending = PushSettingSync.isNotificationEnabled() &&
                (!isShowMktAllow || binding.swMktAllow.isChecked)
            onAgreeClick(activity, dialog, dialogCallback, binding, isShowMktAllow)
            // When webCallback is set, a tap that sends the consent closes the popup and calls
            // onConfirm.
            if (webCallback != null && isSending) {
                dialog.dismiss()
                webCallback.onConfirm()
            }
        }

        // Declining sends nothing to the server. dialogCallback, if set, receives this popup and
        // BUTTON_POSITIVE before the popup closes.
        binding.btnNo.setOnClickListener { view: View? ->
            if (dialogCallback != null) {
                dialogCallback.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }
            dialog.dismiss()
        }

        // Opens the agreement URL while leaving the popup open.
        binding.bcMktLink.setOnClickListener { view: View? ->
            LinkUtils.startLinkUrl(activity, MainMenuRepository.agreeUrl)
        }

        // 푸시알림 항목 -> primary color
        val spannedText = SpannableString.valueOf(binding.tvInfo1.getText())
        val primaryColor =
            ResourcesCompat.getColor(binding.tvInfo1.getResources(), R.color.primary, null)
        val title = binding.tvInfo1.context.getString(StringResourceIds.setting_alarm_title)
        // Recolours the occurrences of the setting_alarm_title text inside tvInfo1's current text
        // with the primary colour.
        binding.tvInfo1.setText(
            SpannableUtil.applyColor(
                spannedText,
                primaryColor,
                title
            )
        )

        // Stored consent hides the marketing group whatever isShowMktAllow says. Without stored
        // consent, the group follows isShowMktAllow.
        if (SsgPrefs.isPrivatePushEnable()) {
            binding.grMktAllow.visibility = View.GONE
        } else {
            binding.grMktAllow.visibility = if (isShowMktAllow) View.VISIBLE else View.GONE
        }

        // With consent already stored and isShowMktAllow true, the hidden switch is checked, so a
        // yes tap still takes the branch that sends both requests.
        binding.swMktAllow.setChecked(SsgPrefs.isPrivatePushEnable())
    }
}
