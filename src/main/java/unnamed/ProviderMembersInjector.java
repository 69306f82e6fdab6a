/*
 * Dagger members injector that sets the repository field of a SettingAlarmNewFragment to a PushApi
 * taken from the stored provider. injectMembers fetches the value, and the public static
 * injectRepository does the bare field assignment for any PushApi it is given.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.taltarex.alarm.SettingAlarmNewFragment;

public final class ProviderMembersInjector implements MembersInjector<SettingAlarmNewFragment> {
    public final Provider<PushApi> repositoryProvider;

    public ProviderMembersInjector(Provider<PushApi> provider) {
        repositoryProvider = provider;
    }

    public static MembersInjector<SettingAlarmNewFragment> create(Provider<PushApi> provider) {
        return new ProviderMembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingAlarmNewFragment settingAlarmNewFragment) {
        // get() is called on every injection, so the provider's own scoping decides whether
        // fragments share one instance.
        injectRepository(settingAlarmNewFragment, repositoryProvider.get());
    }

    public static void injectRepository(SettingAlarmNewFragment settingAlarmNewFragment, PushApi pushApi) {
        settingAlarmNewFragment.repository = pushApi;
    }
}
