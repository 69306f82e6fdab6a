/*
 * Supplies the plan shop category API to Dagger. Each get calls the module's provide method again,
 * so nothing is cached here. The factory has no dependencies, so one shared instance serves every
 * caller.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripPlanShopModule#provideTripPlanShopCategoryDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripPlanShopCategoryDataSourceFactory implements Factory<TripPlanShopCategoryApi> {
    @Override
    public TripPlanShopCategoryApi get() {
        return provideTripPlanShopCategoryDataSource();
    }

    public static TripPlanShopCategoryDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TripPlanShopCategoryApi provideTripPlanShopCategoryDataSource() {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null API from this factory.
        return Preconditions.checkNotNullFromProvides(TripPlanShopModule.INSTANCE.provideTripPlanShopCategoryDataSource());
    }

    private static final class InstanceHolder {
        private static final TripPlanShopCategoryDataSourceFactory INSTANCE = new TripPlanShopCategoryDataSourceFactory();
    }
}
