/*
 * Supplies Dagger with the FilterDetailService that FilterDetailModule3 provides for the client
 * API data source. get and the static provide method both end in the module call. A null from the
 * module throws NullPointerException. create always returns the same factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FilterDetailModule3#provideFilterDetailClientApiDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailClientApiDataSourceFactory implements Factory<FilterDetailService> {
    @Override
    public FilterDetailService get() {
        return provideFilterDetailClientApiDataSource();
    }

    public static FilterDetailClientApiDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterDetailService provideFilterDetailClientApiDataSource() {
        return Preconditions.checkNotNullFromProvides(FilterDetailModule3.INSTANCE.provideFilterDetailClientApiDataSource());
    }

    /**
     * The holder class is initialized only when create first reads INSTANCE, so the shared factory
     * is built once and lazily.
     */
    private static final class InstanceHolder {
        private static final FilterDetailClientApiDataSourceFactory INSTANCE = new FilterDetailClientApiDataSourceFactory();
    }
}
