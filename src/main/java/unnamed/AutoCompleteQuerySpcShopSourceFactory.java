/*
 * Supplies the ShopSearchService made by AutoCompleteQueryModule. With no dependencies, create
 * returns one shared factory, while each get asks the module for the service again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AutoCompleteQueryModule#provideAutoCompleteQuerySpcShopSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoCompleteQuerySpcShopSourceFactory implements Factory<ShopSearchService> {
    @Override
    public ShopSearchService get() {
        return provideAutoCompleteQuerySpcShopSource();
    }

    public static AutoCompleteQuerySpcShopSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ShopSearchService provideAutoCompleteQuerySpcShopSource() {
        // A null service from the module throws here, so injection fails at once and not on later
        // use.
        return Preconditions.checkNotNullFromProvides(AutoCompleteQueryModule.INSTANCE.provideAutoCompleteQuerySpcShopSource());
    }

    private static final class InstanceHolder {
        private static final AutoCompleteQuerySpcShopSourceFactory INSTANCE = new AutoCompleteQuerySpcShopSourceFactory();
    }
}
