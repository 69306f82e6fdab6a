package unnamed;

import com.taltarex.alarm.SettingAlarmNewFragment;

/** Entry point through which the fragment component injects SettingAlarmNewFragment. */
public interface SettingAlarmNewFragmentComponent {
    void injectSettingAlarmNewFragment(SettingAlarmNewFragment settingAlarmNewFragment);
}
