/*
 * Binds a push alarm switch to shared alarm state and passes user toggles to the view model. If
 * the user turns the switch on while device notifications are off, the state and the switch go
 * back to off. A dialog then offers the device's alarm settings instead. On each bind, changed or
 * repeated, the switch is set from alarmStateUiData.isPushChecked.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CompoundButton

class PushAlarmViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : SettingAlarmHolder<ItemSettingAlarmPushBinding, Any?>(
    vBinding = ItemSettingAlarmPushBinding.inflate(
        parent.getInflater(), parent, false
    ),
    property
) {

    private val pushSwitchListener =
        CompoundButton.OnCheckedChangeListener { button, boolean ->
            if (button != null) {
                if (boolean && !PushSettingSync.isNotificationEnabled()) {
                    alarmStateUiData.isPushChecked = false
                    updatePushSwitch(false)
                    CustomAlertDialog
                        .Builder(button.context)
                        .setTitle(StringResources.alert)
                        .setMessage(StringResources.setting_alarm_area_device_alarm_desc)
                        .setPositiveButton(StringResources.ok) { di, i ->
                            PushSettingSync.moveDeviceAlarmSetting()
                        }
                        .setNegativeButton(StringResources.cancel)
                        .setCancelable(true)
                        .show()
                } else {
                    viewModel.onCheckedPushAlarm(boolean)
                }
            }
        }

    private fun updatePushSwitch(isChecked: Boolean) {
        binding.swPushAlarm.apply {
            // Detaching the listener first keeps this programmatic change from reaching the
            // listener, so the view model is not called and the dialog does not reopen.
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            setOnCheckedChangeListener(pushSwitchListener)
        }
    }

    override fun onDataChanged(data: Any?, position: Int) {
        updatePushSwitch(alarmStateUiData.isPushChecked)
    }

    override fun onDataDuplicated(data: Any?, position: Int) {
        updatePushSwitch(alarmStateUiData.isPushChecked)
    }
}
