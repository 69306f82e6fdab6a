/*
 * Builds the plan shop data source from the category API and the list API. Both providers are
 * stored and are resolved only inside get. Each get therefore asks both providers for a value and
 * hands the two values to the module's provide method. Whether those values are shared depends on
 * how the providers are scoped. create and the constructor both return a new factory, unlike the
 * dependency-free factories, which hand out one shared instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripPlanShopModule#provideTripPlanShopService}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripPlanShopServiceFactory implements Factory<TripPlanShopDataSource> {
    private final Provider<TripPlanShopCategoryApi> ctgListDataSourceProvider;
    private final Provider<TripPlanShopApi> shopListDataSourceProvider;

    public TripPlanShopServiceFactory(Provider<TripPlanShopCategoryApi> ctgListDataSourceProvider, Provider<TripPlanShopApi> shopListDataSourceProvider) {
        this.ctgListDataSourceProvider = ctgListDataSourceProvider;
        this.shopListDataSourceProvider = shopListDataSourceProvider;
    }

    @Override
    public TripPlanShopDataSource get() {
        return provideTripPlanShopService(ctgListDataSourceProvider.get(), shopListDataSourceProvider.get());
    }

    public static TripPlanShopServiceFactory create(Provider<TripPlanShopCategoryApi> ctgListDataSourceProvider, Provider<TripPlanShopApi> shopListDataSourceProvider) {
        return new TripPlanShopServiceFactory(ctgListDataSourceProvider, shopListDataSourceProvider);
    }

    public static TripPlanShopDataSource provideTripPlanShopService(TripPlanShopCategoryApi ctgListDataSource, TripPlanShopApi shopListDataSource) {
        // A null from the module becomes an exception here, not a null data source for the caller.
        return Preconditions.checkNotNullFromProvides(TripPlanShopModule.INSTANCE.provideTripPlanShopService(ctgListDataSource, shopListDataSource));
    }
}
