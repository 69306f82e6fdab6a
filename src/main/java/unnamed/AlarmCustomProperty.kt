/*
 * Wraps a push-alarm listener, an optional close callback and alarm state into one view-holder
 * custom property.
 */
package unnamed

import unnamed.BaseUnitViewHolder.CustomProperty
import unnamed.SettingAlarmStateData as SettingAlarmState

class AlarmCustomProperty(
    val iVM: PushAlarmListener,
    val closeCallback: Task2?,
    val alarmStateUiData: SettingAlarmState,
) : CustomProperty()
