/*
 * Dagger factory that hands out the push setting remote source built by RepositoryModule, throwing
 * NullPointerException through Preconditions if the module returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link RepositoryModule#providePushSettingDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushSettingDataSourceProvider implements Factory<PushSettingRemoteSource> {
    @Override
    public PushSettingRemoteSource get() {
        // Each call asks the module again; this factory keeps no instance of the source.
        return providePushSettingDataSource();
    }

    public static PushSettingDataSourceProvider create() {
        // One shared factory, created on first use when the JVM initializes InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static PushSettingRemoteSource providePushSettingDataSource() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePushSettingDataSource());
    }

    private static final class InstanceHolder {
        private static final PushSettingDataSourceProvider INSTANCE = new PushSettingDataSourceProvider();
    }
}
