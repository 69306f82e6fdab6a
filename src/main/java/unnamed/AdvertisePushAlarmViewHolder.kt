/*
 * Renders one settings row with the advertising push switch. A data change or a duplicate redraws
 * it from alarmStateUiData. The switch is set with its listener detached, so only user taps reach
 * viewModel.onCheckedAdvertisePushAlarm through checkedChangeListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import unnamed.AccessibilityUtils as AccessibilityUtil

class AdvertisePushAlarmViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty) :
    SettingAlarmHolder<PushAlarmItemBinding, Any?>(
        vBinding = PushAlarmItemBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {

    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onCheckedAdvertisePushAlarm(isChecked)
    }

    override fun onDataChanged(data: Any?, position: Int) {
        refreshView()
    }

    override fun onDataDuplicated(data: Any?, position: Int) {
        refreshView()
    }

    fun setSwitchChecked(isChecked: Boolean) {
        // Detach the listener so the programmatic change is not reported as a user action
        binding.swPushAlarm.setOnCheckedChangeListener(null)
        binding.swPushAlarm.isChecked = isChecked
        binding.swPushAlarm.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun refreshView() {
        alarmStateUiData.run {
            with(binding) {
                setSwitchChecked(isAdvertiseChecked)
                // The dim overlay covers the ad row whenever isPrivateChecked is false; when it is
                // true, the overlay is GONE.
                vDimAlarmAd.visibility = if (!isPrivateChecked) View.VISIBLE else View.GONE
                // Screen readers hear the ad push title resource followed by a fixed Korean
                // suffix.
                AccessibilityUtil.setContentDescription(vDimAlarmAd, ResourceUtil.getString(StringResources.setting_alarm_area_ad_push_title) + " 비활성화 영역 입니다.")
            }
        }
    }

}
