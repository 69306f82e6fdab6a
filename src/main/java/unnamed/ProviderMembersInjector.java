package unnamed;

import com.taltarex.alarm.SettingAlarmNewFragment;

public final class ProviderMembersInjector implements ofb<SettingAlarmNewFragment> {
    public final rke<PushApi> repositoryProvider;

    public ProviderMembersInjector(rke<PushApi> provider) {
        repositoryProvider = provider;
    }

    public static ofb<SettingAlarmNewFragment> create(rke<PushApi> provider) {
        return new ProviderMembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingAlarmNewFragment settingAlarmNewFragment) {
        injectRepository(settingAlarmNewFragment, repositoryProvider.get());
    }

    /**
     * Assigns the PushApi straight to the fragment's repository field. injectMembers asks the
     * provider once for each fragment it injects.
     */
    public static void injectRepository(SettingAlarmNewFragment settingAlarmNewFragment, PushApi pushApi) {
        settingAlarmNewFragment.repository = pushApi;
    }
}
