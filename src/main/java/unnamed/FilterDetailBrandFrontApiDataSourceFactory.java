/*
 * Supplies Dagger with the FilterDetailRepository that FilterDetailModule2 provides for the brand
 * front API data source. get and the static provide method both end in the module call.
 * checkNotNullFromProvides turns a null from the module into a NullPointerException. With no
 * dependencies, create hands out one shared factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FilterDetailModule2#provideFilterDetailBrandFrontApiDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailBrandFrontApiDataSourceFactory implements Factory<FilterDetailRepository> {
    @Override
    public FilterDetailRepository get() {
        return provideFilterDetailBrandFrontApiDataSource();
    }

    public static FilterDetailBrandFrontApiDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Nothing is cached here; each call asks the module again.
     */
    public static FilterDetailRepository provideFilterDetailBrandFrontApiDataSource() {
        return Preconditions.checkNotNullFromProvides(FilterDetailModule2.INSTANCE.provideFilterDetailBrandFrontApiDataSource());
    }

    private static final class InstanceHolder {
        private static final FilterDetailBrandFrontApiDataSourceFactory INSTANCE = new FilterDetailBrandFrontApiDataSourceFactory();
    }
}
