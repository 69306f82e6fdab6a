/*
 * Supplies the PushUpdateService from SettingAlarmModule.INSTANCE through Dagger's Factory
 * interface. get and the static method both ask the module each time. create returns one factory
 * object that is shared by all callers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SettingAlarmModule#provideSettingAlarmUpdatePushDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingAlarmUpdatePushDataSourceFactory implements Factory<PushUpdateService> {
    @Override
    public PushUpdateService get() {
        return provideSettingAlarmUpdatePushDataSource();
    }

    public static SettingAlarmUpdatePushDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PushUpdateService provideSettingAlarmUpdatePushDataSource() {
        // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingAlarmModule.INSTANCE.provideSettingAlarmUpdatePushDataSource());
    }

    /**
     * INSTANCE is built when InstanceHolder is first initialized, which happens on the first
     * create call.
     */
    private static final class InstanceHolder {
        private static final SettingAlarmUpdatePushDataSourceFactory INSTANCE = new SettingAlarmUpdatePushDataSourceFactory();
    }
}
