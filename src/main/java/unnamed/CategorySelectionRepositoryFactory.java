/*
 * Dagger factory that passes the CategorySelectionApi from its provider to
 * CategorySelectionModule.INSTANCE and returns the CategorySelectionApi2 the module builds.
 * Because it holds a provider, create returns a new factory on each call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CategorySelectionModule#provideCategorySelectionRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategorySelectionRepositoryFactory implements Factory<CategorySelectionApi2> {
    private final Provider<CategorySelectionApi> sourceProvider;

    public CategorySelectionRepositoryFactory(Provider<CategorySelectionApi> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public CategorySelectionApi2 get() {
        // The provider is asked for a source on every get, before the module method runs. The
        // module's result is null-checked, so a null throws instead of being returned.
        return provideCategorySelectionRepository(sourceProvider.get());
    }

    public static CategorySelectionRepositoryFactory create(Provider<CategorySelectionApi> sourceProvider) {
        return new CategorySelectionRepositoryFactory(sourceProvider);
    }

    public static CategorySelectionApi2 provideCategorySelectionRepository(CategorySelectionApi source) {
        return Preconditions.checkNotNullFromProvides(CategorySelectionModule.INSTANCE.provideCategorySelectionRepository(source));
    }
}
