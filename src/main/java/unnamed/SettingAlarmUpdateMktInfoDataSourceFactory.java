/*
 * Supplies the MktInfoRvcPushApi from SettingAlarmModule.INSTANCE through Dagger's Factory
 * interface. get delegates to the static provide method, which asks the module on every call.
 * create always hands back the same factory object.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SettingAlarmModule#provideSettingAlarmUpdateMktInfoDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingAlarmUpdateMktInfoDataSourceFactory implements Factory<MktInfoRvcPushApi> {
    @Override
    public MktInfoRvcPushApi get() {
        return provideSettingAlarmUpdateMktInfoDataSource();
    }

    public static SettingAlarmUpdateMktInfoDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MktInfoRvcPushApi provideSettingAlarmUpdateMktInfoDataSource() {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // injected repository.
        return Preconditions.checkNotNullFromProvides(SettingAlarmModule.INSTANCE.provideSettingAlarmUpdateMktInfoDataSource());
    }

    /**
     * The nested holder delays building the shared factory until create first touches INSTANCE.
     */
    private static final class InstanceHolder {
        private static final SettingAlarmUpdateMktInfoDataSourceFactory INSTANCE = new SettingAlarmUpdateMktInfoDataSourceFactory();
    }
}
