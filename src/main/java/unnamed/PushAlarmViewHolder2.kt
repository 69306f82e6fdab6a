/*
 * View holder for a settings row whose switch shows and changes the talk push alarm. Binding
 * copies the state from alarmStateUiData into the switch, and user toggles are passed to the view
 * model.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CompoundButton

class PushAlarmViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : SettingAlarmHolder<SsgTalkAlarmItemBinding, Any?>(
    SsgTalkAlarmItemBinding.inflate(getInflater(parent), parent, false),
    property
) {
    private val pushAlarmListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            handleCheckedChange(this, buttonView, isChecked)
        }

    companion object {
        @JvmStatic
        fun handleCheckedChange(holder: PushAlarmViewHolder2, button: CompoundButton?, checked: Boolean) {
            if (button != null) {
                holder.viewModel.onCheckedTalkPushAlarm(checked)
            }
        }
    }

    private fun applyPushAlarmState(isChecked: Boolean) {
        // The listener is detached while the state is set, so a programmatic setChecked does not
        // reach onCheckedTalkPushAlarm as if the user had toggled it.
        binding.swPushAlarm.setOnCheckedChangeListener(null)
        binding.swPushAlarm.setChecked(isChecked)
        binding.swPushAlarm.setOnCheckedChangeListener(pushAlarmListener)
    }

    override fun onDataChanged(data: Any?, position: Int) {
        applyPushAlarmState(alarmStateUiData.isTalkChecked)
    }

    override fun onDataDuplicated(data: Any?, position: Int) {
        applyPushAlarmState(alarmStateUiData.isTalkChecked)
    }
}
