/*
 * Supplies the SearchResultApi that SearchResultModule provides, through one shared, stateless
 * factory instance; get and the static provideSearchResultDataSource both ask the module each time
 * and throw if it returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SearchResultModule#provideSearchResultDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultDataSourceFactory implements Factory<SearchResultApi> {
    @Override
    public SearchResultApi get() {
        return provideSearchResultDataSource();
    }

    public static SearchResultDataSourceFactory create() {
        // The holder class builds the shared instance on first use, and class initialization makes
        // sure there is only one.
        return InstanceHolder.INSTANCE;
    }

    public static SearchResultApi provideSearchResultDataSource() {
        return Preconditions.checkNotNullFromProvides(SearchResultModule.INSTANCE.provideSearchResultDataSource());
    }

    private static final class InstanceHolder {
        private static final SearchResultDataSourceFactory INSTANCE = new SearchResultDataSourceFactory();
    }
}
