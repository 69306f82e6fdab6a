/*
 * Builds a SearchKeyInRepository3 for Dagger from the SearchKeyInRepository2 its provider yields,
 * through SearchKeyModule.INSTANCE. Nothing is cached here, so each get asks the provider and the
 * module again. The static provide method lets generated code call the module without a factory
 * instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SearchKeyModule#provideSearchKeyInModuleRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchKeyInModuleRepositoryFactory implements Factory<SearchKeyInRepository3> {
    private final Provider<SearchKeyInRepository2> sourceProvider;

    public SearchKeyInModuleRepositoryFactory(Provider<SearchKeyInRepository2> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SearchKeyInRepository3 get() {
        return provideSearchKeyInModuleRepository(sourceProvider.get());
    }

    public static SearchKeyInModuleRepositoryFactory create(Provider<SearchKeyInRepository2> sourceProvider) {
        return new SearchKeyInModuleRepositoryFactory(sourceProvider);
    }

    public static SearchKeyInRepository3 provideSearchKeyInModuleRepository(SearchKeyInRepository2 source) {
        // If the module returns null, this throws a NullPointerException instead of handing null
        // to the class being injected.
        return Preconditions.checkNotNullFromProvides(SearchKeyModule.INSTANCE.provideSearchKeyInModuleRepository(source));
    }
}
