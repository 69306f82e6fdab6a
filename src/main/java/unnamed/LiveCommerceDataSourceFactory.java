/*
 * Dagger factory that gets the LiveCommerceDataSource from LiveCommerceProvider. It keeps no
 * fields, so one shared instance serves every caller, and a null from the provider method fails at
 * once.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link LiveCommerceProvider#provideLiveCommerceDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveCommerceDataSourceFactory implements Factory<LiveCommerceDataSource> {
    @Override
    public LiveCommerceDataSource get() {
        return provideLiveCommerceDataSource();
    }

    public static LiveCommerceDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LiveCommerceDataSource provideLiveCommerceDataSource() {
        return Preconditions.checkNotNullFromProvides(LiveCommerceProvider.INSTANCE.provideLiveCommerceDataSource());
    }

    /**
     * Holder class: the JVM creates INSTANCE on the first call to create, with no explicit
     * locking.
     */
    private static final class InstanceHolder {
        private static final LiveCommerceDataSourceFactory INSTANCE = new LiveCommerceDataSourceFactory();
    }
}
