package com.taltarex.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.AdvertiseHolder
import unnamed.AlarmInfoHolder
import unnamed.AlarmStateData
import unnamed.TaskCanceller as BaseRepository
import unnamed.BridgeCallback
import unnamed.DialogHelper
import unnamed.HolderInfo
import unnamed.NotificationUtil
import unnamed.AlarmMktInfoUpdater as PrivateAdvertiseWorker
import unnamed.PrivatePushHolder
import unnamed.PushHolder
import unnamed.PushSettings
import unnamed.SettingAlarmPushWorker as PushWorker
import unnamed.SettingAlarmContract
import unnamed.PushApi as SettingRepository
import kr.co.minolio.R
import unnamed.getFragmentActivity

/**
 * 설정 ViewModel
 */
class SettingAlarmViewModel(
    private val repository: SettingRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), SettingAlarmContract {
    /**
     * 기본 섹션
     */
    private val DEFAULT_SECTION_KEY = 0

    /**
     * 푸시 작업
     */
    private val pushWorker = PushWorker(repository, viewModelScope, bridgeCallback)

    /**
     * 개인화 작업
     */
    private val privateAdvertiseWorker = PrivateAdvertiseWorker(repository, viewModelScope, bridgeCallback)

    /**
     * Four holders are added to section 0 in a fixed order: push, private push, advertise, then
     * info.
     */
    override fun loadInit() {
        processVM {
            addHolderInfo(HolderInfo(PushHolder::class.java, ""), DEFAULT_SECTION_KEY)
            addHolderInfo(HolderInfo(PrivatePushHolder::class.java, ""), DEFAULT_SECTION_KEY)
            addHolderInfo(HolderInfo(AdvertiseHolder::class.java, ""), DEFAULT_SECTION_KEY)
            addHolderInfo(HolderInfo(AlarmInfoHolder::class.java, ""), DEFAULT_SECTION_KEY)
        }
    }

    override val iRepository: BaseRepository get() = repository

    override fun loadApi() {}

    /**
     * 알림 설정 상태 데이터
     */
    val alarmStateData = AlarmStateData(PushSettings.getPushEnable(), PushSettings.isPrivatePushEnable(), PushSettings.getPushAdEnable())

    /**
     * 푸시 알림 변경 콜백
     *
     * @param isAllow 푸시 허용 여부
     */
    override fun onCheckedPushAlarm(isAllow: Boolean) {
        alarmStateData.isPushChecked = isAllow
        // 푸시 알림 업데이트
        pushWorker.reqUpdatePush(isAllow)
    }

    /**
     * 개인화 광고 푸시 알림 콜백
     *
     * @param isAllow 개인화 광고 푸시 허용 여부
     */
    override fun onCheckedPrivatePushAlarm(isAllow: Boolean) {
        // 개인화 광고 푸시 설정
        alarmStateData.isPrivateChecked = isAllow
        // 광고 푸시 설정
        alarmStateData.isAdvertiseChecked = isAllow

        // 기기 알림이 켜져 있고 허용한 경우 앱 푸시 알림도 ON으로 변경
        if (NotificationUtil.isNotificationEnabled() && isAllow) {
            // Push is switched on only when the device allows notifications and the user turned
            // the option on. Turning it off leaves push unchanged.
            alarmStateData.isPushChecked = true
            pushWorker.reqUpdatePush(true, true)
        }
        // 업데이트 해야하는 Holder 검색 및변경
        processVM {
            // If the data list has no value yet, no holder is refreshed.
            getDataList().value?.filter { it.isUpdateHolder }?.forEach { holder ->
                updateHolderInfo(holder)
            }
        }
        // 개인화 푸시 알림 업데이트
        privateAdvertiseWorker.reqUpdateMktInfoPush(0, alarmStateData)
    }

    /**
     * 광고 푸시 알림 콜백
     *
     * @param isAllow 광고 푸시 허용 여부
     */
    override fun onCheckedAdvertisePushAlarm(isAllow: Boolean) {
        // The choice is stored even when device notifications are off. In that case the dialog
        // only offers a shortcut to the device settings.
        alarmStateData.isAdvertiseChecked = isAllow
        // 기기 알림이 켜져 있으면 앱 푸시 알림도 ON, 꺼져 있으면 기기 설정 이동 안내
        if (NotificationUtil.isNotificationEnabled()) {
            if (isAllow) {
                alarmStateData.isPushChecked = true
                pushWorker.reqUpdatePush(true, true)
            }
        } else {
            if (isAllow) {
                DialogHelper.DialogBuilder(bridgeCallback.getFragmentActivity())
                    .setTitle(R.string.alert)
                    .setMessage(R.string.setting_alarm_area_device_alarm_desc)
                    .setPositiveButton(R.string.ok) { _, _ -> NotificationUtil.moveDeviceAlarmSetting() }
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(true)
                    .show()
            }
        }
        // Holders are refreshed on every path, including when the dialog was shown.
        processVM {
            // 업데이트 해야하는 Holder 검색 및변경
            getDataList().value?.filter { it.isUpdateHolder }?.forEach { holder ->
                updateHolderInfo(holder)
            }
        }
        // 업데이트
        privateAdvertiseWorker.reqUpdateMktInfoPush(1, alarmStateData)
    }

    /**
     * Holder 가 업데이트되어야하는지 여부
     */
    private val HolderInfo.isUpdateHolder: Boolean get() = clazz == PushHolder::class.java || clazz == AdvertiseHolder::class.java || clazz == PrivateAdvertiseWorker::class.java
}
