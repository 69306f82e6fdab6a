/*
 * Supplies CategoryModuleLoader to the Dagger graph. It takes a CategoryModuleRepository from
 * sourceProvider and passes it through the module's provides method.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CategoryModuleProvider#provideCategoryModuleRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryModuleRepositoryFactory implements Factory<CategoryModuleLoader> {
    private final Provider<CategoryModuleRepository> sourceProvider;

    public CategoryModuleRepositoryFactory(Provider<CategoryModuleRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    /**
     * Each call asks sourceProvider again and runs the provides method again.
     */
    @Override
    public CategoryModuleLoader get() {
        return provideCategoryModuleRepository(sourceProvider.get());
    }

    public static CategoryModuleRepositoryFactory create(Provider<CategoryModuleRepository> sourceProvider) {
        return new CategoryModuleRepositoryFactory(sourceProvider);
    }

    /**
     * If the provides method returns null, this throws NullPointerException instead of handing
     * null to the graph.
     */
    public static CategoryModuleLoader provideCategoryModuleRepository(CategoryModuleRepository source) {
        return Preconditions.checkNotNullFromProvides(CategoryModuleProvider.INSTANCE.provideCategoryModuleRepository(source));
    }
}
