/*
 * Supplies the PushSettingRemoteSource from SettingAlarmModule.INSTANCE through Dagger's Factory
 * interface. get and the static provide method both call the module on every request, so whether
 * an instance is reused depends on the module alone.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SettingAlarmModule#providePushSettingDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingAlarmPushSettingDataSourceFactory implements Factory<PushSettingRemoteSource> {
    @Override
    public PushSettingRemoteSource get() {
        return providePushSettingDataSource();
    }

    public static SettingAlarmPushSettingDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PushSettingRemoteSource providePushSettingDataSource() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never returns null.
        return Preconditions.checkNotNullFromProvides(SettingAlarmModule.INSTANCE.providePushSettingDataSource());
    }

    /**
     * Created once, on the first call to create, under the JVM's class initialization rules.
     */
    private static final class InstanceHolder {
        private static final SettingAlarmPushSettingDataSourceFactory INSTANCE = new SettingAlarmPushSettingDataSourceFactory();
    }
}
