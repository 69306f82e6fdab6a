/*
 * View holder for the private push-alarm setting. It has a switch whose user changes go to
 * viewModel.onCheckedPrivatePushAlarm, and a link that opens MainMenuRepository.agreeUrl. Both new
 * and duplicated data refresh the switch from alarmStateUiData.isPrivateChecked; the data argument
 * is not used.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CompoundButton

class PushAlarmViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    SettingAlarmHolder<SettingAlarmPrivateBinding, Any?>(
        SettingAlarmPrivateBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        buttonView?.run {
            viewModel.onCheckedPrivatePushAlarm(isChecked)
        }
    }

    init {
        binding.bcLink.setOnClickListener {
            UrlOpener.openUrl(MainMenuRepository.agreeUrl)
        }
    }

    /**
     * The listener is removed while isChecked is set, so a refresh is not reported back as a user
     * toggle, and then it is put back.
     */
    private fun updatePushAlarmSwitch(isChecked: Boolean) {
        binding.swPushAlarm.setOnCheckedChangeListener(null)
        binding.swPushAlarm.isChecked = isChecked
        binding.swPushAlarm.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun onDataChanged(data: Any?, position: Int) {
        updatePushAlarmSwitch(alarmStateUiData.isPrivateChecked)
    }

    override fun onDataDuplicated(data: Any?, position: Int) {
        updatePushAlarmSwitch(alarmStateUiData.isPrivateChecked)
    }
}
