package unnamed;

import com.taltarex.SettingAlarmNewFragment;

/** Entry point through which the fragment component injects SettingAlarmNewFragment. */
public interface SettingAlarmNewComponent {
    void injectSettingAlarmNewFragment(SettingAlarmNewFragment settingAlarmNewFragment);
}
