/*
 * Builds the AutoSearchApi from four data sources. The injection graph passes in one provider per
 * source; each get pulls one value from each provider and hands all four to
 * AutoCompleteQueryModule.provideAutoCompleteQueryRepository. The factory keeps no result, so any
 * reuse of the sources or of the repository depends on the providers and on the component that
 * wraps this factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AutoCompleteQueryModule#provideAutoCompleteQueryRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoCompleteQueryRepositoryFactory implements Factory<AutoSearchApi> {
    /**
     * One provider per argument of the module method, kept in the order the module takes them.
     */
    private final Provider<AutoSearchKeywordSource> topKeywordDataSourceProvider;
    private final Provider<ShortcutDataSource> shortcutDataSourceProvider;
    private final Provider<ShopSearchService> spcShopDataSourceProvider;
    private final Provider<AutoSearchDataSource> modulePathDataSourceProvider;

    public AutoCompleteQueryRepositoryFactory(Provider<AutoSearchKeywordSource> topKeywordDataSourceProvider, Provider<ShortcutDataSource> shortcutDataSourceProvider, Provider<ShopSearchService> spcShopDataSourceProvider, Provider<AutoSearchDataSource> modulePathDataSourceProvider) {
        this.topKeywordDataSourceProvider = topKeywordDataSourceProvider;
        this.shortcutDataSourceProvider = shortcutDataSourceProvider;
        this.spcShopDataSourceProvider = spcShopDataSourceProvider;
        this.modulePathDataSourceProvider = modulePathDataSourceProvider;
    }

    @Override
    public AutoSearchApi get() {
        // The providers are read again on every call, so an unscoped provider gives new sources to
        // each repository built.
        return provideAutoCompleteQueryRepository(topKeywordDataSourceProvider.get(), shortcutDataSourceProvider.get(), spcShopDataSourceProvider.get(), modulePathDataSourceProvider.get());
    }

    public static AutoCompleteQueryRepositoryFactory create(Provider<AutoSearchKeywordSource> topKeywordDataSourceProvider, Provider<ShortcutDataSource> shortcutDataSourceProvider, Provider<ShopSearchService> spcShopDataSourceProvider, Provider<AutoSearchDataSource> modulePathDataSourceProvider) {
        return new AutoCompleteQueryRepositoryFactory(topKeywordDataSourceProvider, shortcutDataSourceProvider, spcShopDataSourceProvider, modulePathDataSourceProvider);
    }

    /**
     * Static form for callers that already hold the four sources; a null repository from the
     * module throws here as well.
     */
    public static AutoSearchApi provideAutoCompleteQueryRepository(AutoSearchKeywordSource topKeywordDataSource, ShortcutDataSource shortcutDataSource, ShopSearchService spcShopDataSource, AutoSearchDataSource modulePathDataSource) {
        return Preconditions.checkNotNullFromProvides(AutoCompleteQueryModule.INSTANCE.provideAutoCompleteQueryRepository(topKeywordDataSource, shortcutDataSource, spcShopDataSource, modulePathDataSource));
    }
}
