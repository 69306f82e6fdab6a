package unnamed;

/**
 * Builds a PushApi from SettingAlarmModule. Each get() asks all three providers for fresh values,
 * so each PushApi gets whatever instances those providers hand out.
 */
public final class SettingAlarmServiceFactory implements Factory3<PushApi> {
    public final Provider5<PushUpdateServiceApi> pushUpdateServiceApiProvider;

    public final Provider5<MktInfoRvcPushApi> mktInfoRvcPushApiProvider;

    public final Provider5<PushSettingRemoteSource> pushSettingRemoteSourceProvider;

    public SettingAlarmServiceFactory(Provider5<PushUpdateServiceApi> pushUpdateServiceApiProvider,
                                      Provider5<MktInfoRvcPushApi> mktInfoRvcPushApiProvider,
                                      Provider5<PushSettingRemoteSource> pushSettingRemoteSourceProvider) {
        this.pushUpdateServiceApiProvider = pushUpdateServiceApiProvider;
        this.mktInfoRvcPushApiProvider = mktInfoRvcPushApiProvider;
        this.pushSettingRemoteSourceProvider = pushSettingRemoteSourceProvider;
    }

    /**
     * Static entry point equal to the constructor. The three providers are stored as given and not
     * called until get().
     */
    public static SettingAlarmServiceFactory create(Provider5<PushUpdateServiceApi> pushUpdateServiceApiProvider,
                                                    Provider5<MktInfoRvcPushApi> mktInfoRvcPushApiProvider,
                                                    Provider5<PushSettingRemoteSource> pushSettingRemoteSourceProvider) {
        return new SettingAlarmServiceFactory(pushUpdateServiceApiProvider, mktInfoRvcPushApiProvider, pushSettingRemoteSourceProvider);
    }

    public static PushApi provideSettingAlarmService(PushUpdateServiceApi pushUpdateServiceApi, MktInfoRvcPushApi mktInfoRvcPushApi, PushSettingRemoteSource pushSettingRemoteSource) {
        // Module result goes through checkNotNullFromProvides before it is returned.
        return Preconditions3.checkNotNullFromProvides(SettingAlarmModule.INSTANCE.provideSettingAlarmService(pushUpdateServiceApi, mktInfoRvcPushApi, pushSettingRemoteSource));
    }

    @Override
    public PushApi get() {
        // Argument order must match provideSettingAlarmService.
        return provideSettingAlarmService(pushUpdateServiceApiProvider.get(), mktInfoRvcPushApiProvider.get(), pushSettingRemoteSourceProvider.get());
    }
}
