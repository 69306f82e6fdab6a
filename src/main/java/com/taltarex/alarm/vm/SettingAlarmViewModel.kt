package com.taltarex.alarm.vm

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.AlarmMktInfoUpdater
import unnamed.SsgPrefs as AlarmPrefs
import unnamed.CustomAlertDialog
import unnamed.HolderInfo
import unnamed.PushAlarmListener
import unnamed.PushAlarmViewHolder
import unnamed.PushAlarmViewHolder2
import unnamed.PushAlarmViewHolder3
import unnamed.PushAlarmViewHolder4
import unnamed.PushApi
import unnamed.PushSettingSync
import unnamed.ScreenContext
import unnamed.SettingAlarmPushWorker
import unnamed.SettingAlarmStateData as SettingAlarmState
import unnamed.SettingAlarmTalkWorker
import unnamed.StringResourceIds
import unnamed.SsgTalkManager as TalkNotificationManager
import unnamed.TaskCanceller

class SettingAlarmViewModel(
        private val repository: PushApi,
        bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback), PushAlarmListener {
    
    /**
     * Every row is added under this one section key.
     */
    private var DEFAULT_SECTION_KEY = 0
    
    private val pushWorker = SettingAlarmPushWorker(repository, viewModelScope, bridgeCallback)
    private val privateAdvertiseWorker = AlarmMktInfoUpdater(repository, viewModelScope, bridgeCallback)
    private val talkWorker = SettingAlarmTalkWorker(repository, viewModelScope, bridgeCallback)

    /**
     * Switch states are read once, when the view model is built. Device setting changes made later
     * are not picked up until a new instance is created.
     */
    val alarmStateData: SettingAlarmState = SettingAlarmState(
            AlarmPrefs.getPushEnable(),
            AlarmPrefs.isPrivatePushEnable(),
            AlarmPrefs.getPushAdEnable(),
            TalkNotificationManager.isEnabledPushNotification()
    )

    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadInit() {
        processVM {
            addHolderInfo(HolderInfo(PushAlarmViewHolder::class.java, ""), DEFAULT_SECTION_KEY)
            addHolderInfo(HolderInfo(PushAlarmViewHolder3::class.java, ""), DEFAULT_SECTION_KEY)
            addHolderInfo(HolderInfo(PushAlarmViewHolder4::class.java, ""), DEFAULT_SECTION_KEY)
            addHolderInfo(HolderInfo(PushAlarmViewHolder2::class.java, ""), DEFAULT_SECTION_KEY)
        }
    }

    override fun loadApi() {
        // DEFAULT
    }

    override fun onCheckedPushAlarm(isAllow: Boolean) {
        alarmStateData.isPushChecked = isAllow

        pushWorker.apply {
            reqUpdatePush(isAllow)
        }
    }

    /**
     * 광고 푸시 알람 체크 처리
     * Push Notification 비활성일 때 안내 메세지 호출
     */
    override fun onCheckedAdvertisePushAlarm(isAllow: Boolean) {
        // state data 값 세팅
        alarmStateData.isAdvertiseChecked = isAllow

        // Notification Manager Enable
        if (PushSettingSync.isNotificationEnabled()) {
            // 동의 시 푸시 사용 제어
            if (isAllow) {
                // Only turning advertising on forces the main push switch on. Turning it off
                // leaves main push as it was.
                alarmStateData.isPushChecked = true
                pushWorker.reqUpdatePush(true, true)
            }
        }
        else {
            // 체크 시 시스템 푸시 미설정 시 알림 설정하게 유도
            if (isAllow) {
                // When device notifications are off, main push is not forced on. The user is
                // offered the system settings instead, but the advertising state is still
                // refreshed and sent.
                CustomAlertDialog.Builder(bridgeCallback.fragmentActivity)
                        .setTitle(StringResourceIds.alert)
                        .setMessage(StringResourceIds.setting_alarm_area_device_alarm_desc)
                        .setPositiveButton(StringResourceIds.ok) { _: DialogInterface?, _: Int ->

                            // 시스템 세팅으로 이동
                            PushSettingSync.moveDeviceAlarmSetting()
                        }
                        .setNegativeButton(StringResourceIds.cancel, null)
                        .setCancelable(true).show()
            }
        }


        // 마케팅 푸시 유무에 따라 데이터 bind 재처리
        processVM {
            // UPDATE PUSH NOTIFICATION VIEW
            dataList.value?.filter { isUpdateHolder(it) }?.forEach { updateHolderInfo(it) }
        }

        // API 진행
        privateAdvertiseWorker.reqUpdateMktInfoPush(1, alarmStateData)
    }

    /**
     * Push Notification을 핸들링하는 부분은 Non Private Push Notification과 동일하게
     * Private Push Notification Enable > ADVERTISE 활성화
     * Private Push Notification Disable > ADVERTISE 비활성 / Private Push Notification 비활성
     */
    override fun onCheckedPrivatePushAlarm(isAllow: Boolean) {
        // Advertising always follows the private value, so turning private off also clears
        // advertising. Unlike the advertising handler, no device-settings dialog is shown here.
        alarmStateData.isPrivateChecked = isAllow
        // PRIVATE PUSH NOTIFICATION쪽이 활성화가 되면
        // ADVERTISE 자동으로 활성화 함
        alarmStateData.isAdvertiseChecked = isAllow

        // Notification Manager Enable
        if (PushSettingSync.isNotificationEnabled()) {
            // 동의 시 푸시 사용 제어
            if (isAllow) {
                // Same rule as the advertising handler: enabling forces main push on only while
                // device notifications are enabled.
                alarmStateData.isPushChecked = true
                pushWorker.reqUpdatePush(true, true)
            }
        }

        // 마케팅 푸시 유무에 따라 데이터 bind 재처리
        processVM {
            // UPDATE PUSH NOTIFICATION VIEW
            dataList.value?.filter { isUpdateHolder(it) }?.forEach { updateHolderInfo(it) }
        }

        // API 진행
        privateAdvertiseWorker.reqUpdateMktInfoPush(0, alarmStateData)
    }

    /**
     * The talk switch is updated on its own, without touching the push or advertising states.
     */
    override fun onCheckedTalkPushAlarm(isAllow: Boolean) {
        alarmStateData.isTalkChecked = isAllow
        talkWorker.reqUpdateTalk(isAllow)
    }

    /**
     * Push Notification과 연결되어 있는 뷰홀더의 데이터를 업데이트 하기 위함
     */
    private fun isUpdateHolder(holderInfo: HolderInfo): Boolean {
        // Exact class match, so subclasses do not count. Holders 2 and 3 are never rebound by the
        // checkbox handlers.
        return holderInfo.clazz == PushAlarmViewHolder::class.java ||
                holderInfo.clazz == PushAlarmViewHolder4::class.java
    }
}
