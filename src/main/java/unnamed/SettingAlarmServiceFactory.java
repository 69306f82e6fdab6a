/*
 * Dagger factory that produces a PushApi. get pulls one instance from each of the three providers
 * and passes them to provideSettingAlarmService, which delegates to the SettingAlarmModule
 * singleton. A null result from the module is rejected by Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class SettingAlarmServiceFactory implements Factory<PushApi> {
    public final Provider<PushUpdateService> pushUpdateServiceApiProvider;

    public final Provider<MktInfoRvcPushApi> mktInfoRvcPushApiProvider;

    public final Provider<PushSettingRemoteSource> pushSettingRemoteSourceProvider;

    public SettingAlarmServiceFactory(Provider<PushUpdateService> pushUpdateServiceApiProvider,
                                      Provider<MktInfoRvcPushApi> mktInfoRvcPushApiProvider,
                                      Provider<PushSettingRemoteSource> pushSettingRemoteSourceProvider) {
        this.pushUpdateServiceApiProvider = pushUpdateServiceApiProvider;
        this.mktInfoRvcPushApiProvider = mktInfoRvcPushApiProvider;
        this.pushSettingRemoteSourceProvider = pushSettingRemoteSourceProvider;
    }

    /**
     * Static equivalent of the constructor; it only stores the three providers and resolves
     * nothing yet.
     */
    public static SettingAlarmServiceFactory create(Provider<PushUpdateService> pushUpdateServiceApiProvider,
                                                    Provider<MktInfoRvcPushApi> mktInfoRvcPushApiProvider,
                                                    Provider<PushSettingRemoteSource> pushSettingRemoteSourceProvider) {
        return new SettingAlarmServiceFactory(pushUpdateServiceApiProvider, mktInfoRvcPushApiProvider, pushSettingRemoteSourceProvider);
    }

    /**
     * Usable without a factory instance when the three dependencies are already resolved; throws a
     * NullPointerException if the module method returns null.
     */
    public static PushApi provideSettingAlarmService(PushUpdateService pushUpdateServiceApi, MktInfoRvcPushApi mktInfoRvcPushApi, PushSettingRemoteSource pushSettingRemoteSource) {
        return Preconditions.checkNotNullFromProvides(SettingAlarmModule.INSTANCE.provideSettingAlarmService(pushUpdateServiceApi, mktInfoRvcPushApi, pushSettingRemoteSource));
    }

    @Override
    public PushApi get() {
        // Every call to get asks each provider again, so whether instances are shared between
        // calls depends on those providers.
        return provideSettingAlarmService(pushUpdateServiceApiProvider.get(), mktInfoRvcPushApiProvider.get(), pushSettingRemoteSourceProvider.get());
    }
}
