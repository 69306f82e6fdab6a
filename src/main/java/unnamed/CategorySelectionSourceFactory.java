/*
 * Dagger factory with no dependencies for the CategorySelectionApi that
 * CategorySelectionModule.INSTANCE provides. get and the static provide method make the same
 * null-checked module call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CategorySelectionModule#provideCategorySelectionSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategorySelectionSourceFactory implements Factory<CategorySelectionApi> {
    @Override
    public CategorySelectionApi get() {
        return provideCategorySelectionSource();
    }

    public static CategorySelectionSourceFactory create() {
        // The holder class is initialized on first use, so every call returns one shared factory,
        // created lazily without explicit locking.
        return InstanceHolder.INSTANCE;
    }

    public static CategorySelectionApi provideCategorySelectionSource() {
        return Preconditions.checkNotNullFromProvides(CategorySelectionModule.INSTANCE.provideCategorySelectionSource());
    }

    private static final class InstanceHolder {
        private static final CategorySelectionSourceFactory INSTANCE = new CategorySelectionSourceFactory();
    }
}
