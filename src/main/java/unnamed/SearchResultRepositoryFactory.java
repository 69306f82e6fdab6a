/*
 * Supplies the SearchResultService that SearchResultModule builds from a SearchResultApi. Each
 * create makes a new factory that holds the source's provider, and get or the static method ask
 * the module and throw on null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SearchResultModule#provideSearchResultRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultRepositoryFactory implements Factory<SearchResultService> {
    private final Provider<SearchResultApi> sourceProvider;

    public SearchResultRepositoryFactory(Provider<SearchResultApi> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SearchResultService get() {
        // The provider is asked for the source on every get, then the source is handed to the
        // module.
        return provideSearchResultRepository(sourceProvider.get());
    }

    public static SearchResultRepositoryFactory create(Provider<SearchResultApi> sourceProvider) {
        return new SearchResultRepositoryFactory(sourceProvider);
    }

    /**
     * Static form for callers that already hold a source and need no factory instance.
     */
    public static SearchResultService provideSearchResultRepository(SearchResultApi source) {
        return Preconditions.checkNotNullFromProvides(SearchResultModule.INSTANCE.provideSearchResultRepository(source));
    }
}
