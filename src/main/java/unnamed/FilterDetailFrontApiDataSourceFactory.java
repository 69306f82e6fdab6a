/*
 * Supplies the FilterDetailRequester from FilterDetailModule to Dagger through a factory that
 * takes no inputs and keeps no state. Both get and the static provide method call the module's
 * INSTANCE, and checkNotNullFromProvides throws if the module returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FilterDetailModule#provideFilterDetailFrontApiDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailFrontApiDataSourceFactory implements Factory<FilterDetailRequester> {
    @Override
    public FilterDetailRequester get() {
        return provideFilterDetailFrontApiDataSource();
    }

    /**
     * Every call returns the same shared instance. The holder class builds it on first use, which
     * is possible because the factory carries no state.
     */
    public static FilterDetailFrontApiDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterDetailRequester provideFilterDetailFrontApiDataSource() {
        return Preconditions.checkNotNullFromProvides(FilterDetailModule.INSTANCE.provideFilterDetailFrontApiDataSource());
    }

    private static final class InstanceHolder {
        private static final FilterDetailFrontApiDataSourceFactory INSTANCE = new FilterDetailFrontApiDataSourceFactory();
    }
}
