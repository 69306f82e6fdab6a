/*
 * Dagger factory that builds a FrequentlyItemRepository from four data sources. Each get asks
 * every provider for a value and passes the four, in a fixed order, to
 * FrequentlyModule2.provideFrequentlyService. The static provideFrequentlyService can be called
 * directly with ready values. Unlike the no-argument factories, it has no singleton holder: create
 * makes a new factory for each set of providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrequentlyModule2#provideFrequentlyService}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrequentlyLayerRepositoryFactory implements Factory<FrequentlyItemRepository> {
    /**
     * Providers are stored rather than resolved, so the data sources are obtained only when get
     * runs.
     */
    private final Provider<FrequentlyDataRepository> dataDataSourceProvider;
    private final Provider<FrequentlyItemDataSource> itemDataSourceProvider;
    private final Provider<RepurchaseBestDataSource> repurchaseBestDataSourceProvider;
    private final Provider<ReviewBestDataSource> reviewBestDataSourceProvider;

    public FrequentlyLayerRepositoryFactory(Provider<FrequentlyDataRepository> dataDataSourceProvider, Provider<FrequentlyItemDataSource> itemDataSourceProvider, Provider<RepurchaseBestDataSource> repurchaseBestDataSourceProvider, Provider<ReviewBestDataSource> reviewBestDataSourceProvider) {
        this.dataDataSourceProvider = dataDataSourceProvider;
        this.itemDataSourceProvider = itemDataSourceProvider;
        this.repurchaseBestDataSourceProvider = repurchaseBestDataSourceProvider;
        this.reviewBestDataSourceProvider = reviewBestDataSourceProvider;
    }

    @Override
    public FrequentlyItemRepository get() {
        // Argument order must match provideFrequentlyService: data, item, repurchase best, then
        // review best.
        return provideFrequentlyService(dataDataSourceProvider.get(), itemDataSourceProvider.get(), repurchaseBestDataSourceProvider.get(), reviewBestDataSourceProvider.get());
    }

    public static FrequentlyLayerRepositoryFactory create(Provider<FrequentlyDataRepository> dataDataSourceProvider, Provider<FrequentlyItemDataSource> itemDataSourceProvider, Provider<RepurchaseBestDataSource> repurchaseBestDataSourceProvider, Provider<ReviewBestDataSource> reviewBestDataSourceProvider) {
        // The providers are kept as given; a null provider would fail only later, at get.
        return new FrequentlyLayerRepositoryFactory(dataDataSourceProvider, itemDataSourceProvider, repurchaseBestDataSourceProvider, reviewBestDataSourceProvider);
    }

    public static FrequentlyItemRepository provideFrequentlyService(FrequentlyDataRepository dataDataSource, FrequentlyItemDataSource itemDataSource, RepurchaseBestDataSource repurchaseBestDataSource, ReviewBestDataSource reviewBestDataSource) {
        // A null from the module becomes a NullPointerException here, because the provision is
        // declared non-null.
        return Preconditions.checkNotNullFromProvides(FrequentlyModule2.INSTANCE.provideFrequentlyService(dataDataSource, itemDataSource, repurchaseBestDataSource, reviewBestDataSource));
    }
}
