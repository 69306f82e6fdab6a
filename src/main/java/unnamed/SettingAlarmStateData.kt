/*
 * Holds four mutable checked flags that describe the alarm settings state.
 */
package unnamed

data class SettingAlarmStateData(
    var isPushChecked: Boolean,
    var isPrivateChecked: Boolean,
    var isAdvertiseChecked: Boolean,
    var isTalkChecked: Boolean
)
