/*
 * Supplies the CategoryModuleRepository that CategoryModuleProvider.INSTANCE builds, as a Dagger
 * factory with no dependencies. create hands out one shared factory kept in a lazily loaded holder
 * class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CategoryModuleProvider#provideCategoryModuleSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryModuleSourceFactory implements Factory<CategoryModuleRepository> {
    @Override
    public CategoryModuleRepository get() {
        return provideCategoryModuleSource();
    }

    public static CategoryModuleSourceFactory create() {
        // Every call returns the same instance.
        return InstanceHolder.INSTANCE;
    }

    public static CategoryModuleRepository provideCategoryModuleSource() {
        // checkNotNullFromProvides throws if the provider returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(CategoryModuleProvider.INSTANCE.provideCategoryModuleSource());
    }

    private static final class InstanceHolder {
        private static final CategoryModuleSourceFactory INSTANCE = new CategoryModuleSourceFactory();
    }
}
