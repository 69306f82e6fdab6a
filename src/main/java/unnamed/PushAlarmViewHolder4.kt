package unnamed

import android.view.ViewGroup
import android.widget.CompoundButton

/**
 * The advertising push row of the alarm settings. Its switch follows
 * alarmStateUiData.isAdvertiseChecked, and user toggles go to onCheckedAdvertisePushAlarm. The
 * view model rebinds it together with the push row, since turning advertising on also turns push
 * on.
 */
class PushAlarmViewHolder4(parent: ViewGroup, property: ViewHolderProperty) :
    SettingAlarmHolder<ItemSettingAlarmPushBinding, Any?>(
        ItemSettingAlarmPushBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    /**
     * Forwards only user-driven changes, because updatePushAlarmSwitch removes this listener while
     * it sets the state.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        buttonView?.run {
            viewModel.onCheckedAdvertisePushAlarm(isChecked)
        }
    }

    init {
        // The row shares the push row's layout, so its own texts are set here.
        binding.tvTitle.setText(StringResourceIds.setting_alarm_area_ad_push_title)
        binding.tvContent.setText(StringResourceIds.setting_alarm_area_ad_push_desc)
    }

    private fun updatePushAlarmSwitch(isChecked: Boolean) {
        binding.swPushAlarm.setOnCheckedChangeListener(null)
        binding.swPushAlarm.isChecked = isChecked
        binding.swPushAlarm.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun onDataChanged(data: Any?, position: Int) {
        updatePushAlarmSwitch(alarmStateUiData.isAdvertiseChecked)
    }

    override fun onDataDuplicated(data: Any?, position: Int) {
        updatePushAlarmSwitch(alarmStateUiData.isAdvertiseChecked)
    }
}
