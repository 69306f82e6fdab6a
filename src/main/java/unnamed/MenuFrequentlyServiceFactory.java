/*
 * Dagger factory that builds the MenuRepository through FrequentlyModule.provideFrequentlyService.
 * It passes in the MenuService taken from the injected provider, so the repository depends only on
 * that data source binding.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrequentlyModule#provideFrequentlyService}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuFrequentlyServiceFactory implements Factory<MenuRepository> {
    private final Provider<MenuService> menuDataSourceProvider;

    public MenuFrequentlyServiceFactory(Provider<MenuService> menuDataSourceProvider) {
        this.menuDataSourceProvider = menuDataSourceProvider;
    }

    @Override
    public MenuRepository get() {
        // The provider is asked on every get and nothing is cached here, so whether one service is
        // shared depends on how the provider is bound.
        return provideFrequentlyService(menuDataSourceProvider.get());
    }

    public static MenuFrequentlyServiceFactory create(Provider<MenuService> menuDataSourceProvider) {
        return new MenuFrequentlyServiceFactory(menuDataSourceProvider);
    }

    public static MenuRepository provideFrequentlyService(MenuService menuDataSource) {
        // The provider method returns null here only by throwing an exception, never as a silent
        // value.
        return Preconditions.checkNotNullFromProvides(FrequentlyModule.INSTANCE.provideFrequentlyService(menuDataSource));
    }
}
