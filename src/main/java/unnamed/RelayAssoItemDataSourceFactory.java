/*
 * Supplies RelayAssoDataSource by sending every get to the object instance of RelayAssoModule. The
 * factory holds no state, so create hands out one shared instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link RelayAssoModule#provideRelayAssoItemDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelayAssoItemDataSourceFactory implements Factory<RelayAssoDataSource> {
    @Override
    public RelayAssoDataSource get() {
        return provideRelayAssoItemDataSource();
    }

    public static RelayAssoItemDataSourceFactory create() {
        // InstanceHolder is initialised only on first access, so the JVM creates the shared
        // factory lazily and only once.
        return InstanceHolder.INSTANCE;
    }

    public static RelayAssoDataSource provideRelayAssoItemDataSource() {
        return Preconditions.checkNotNullFromProvides(RelayAssoModule.INSTANCE.provideRelayAssoItemDataSource());
    }

    private static final class InstanceHolder {
        private static final RelayAssoItemDataSourceFactory INSTANCE = new RelayAssoItemDataSourceFactory();
    }
}
