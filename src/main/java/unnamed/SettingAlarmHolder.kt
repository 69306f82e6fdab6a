/*
 * Abstract base for alarm-setting view holders that reads a listener, an optional close callback
 * and the alarm state from the holder property, and leaves onDataChanged to subclasses.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.SettingAlarmStateData as SettingAlarmState
import unnamed.AlarmCustomProperty as SettingAlarmCustomHolderProperty

abstract class SettingAlarmHolder<VDB:ViewBinding, DATA>(
    vBinding: VDB, property: ViewHolderProperty
) : BindingViewHolder2<VDB, DATA>(vBinding, property){

    /**
     * Each of these casts runs at construction and fails unless property.customProperty is an
     * AlarmCustomProperty.
     */
    val viewModel: PushAlarmListener = (property.customProperty as SettingAlarmCustomHolderProperty).iVM
    val closeCallback : Task2? = (property.customProperty as SettingAlarmCustomHolderProperty).closeCallback
    val alarmStateUiData: SettingAlarmState = (property.customProperty as SettingAlarmCustomHolderProperty).alarmStateUiData

    abstract override fun onDataChanged(data: DATA, position: Int)
}
