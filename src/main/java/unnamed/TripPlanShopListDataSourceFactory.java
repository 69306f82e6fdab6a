/*
 * Supplies the plan shop list API to Dagger in the same way. Each get calls the module's provide
 * method afresh, and with no dependencies a single shared factory instance is enough.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripPlanShopModule#provideTripPlanShopListDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripPlanShopListDataSourceFactory implements Factory<TripPlanShopApi> {
    @Override
    public TripPlanShopApi get() {
        return provideTripPlanShopListDataSource();
    }

    public static TripPlanShopListDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TripPlanShopApi provideTripPlanShopListDataSource() {
        return Preconditions.checkNotNullFromProvides(TripPlanShopModule.INSTANCE.provideTripPlanShopListDataSource());
    }

    /**
     * The holder class is loaded only on the first create call, so the single instance is built
     * lazily and once, under the JVM's class-initialization lock.
     */
    private static final class InstanceHolder {
        private static final TripPlanShopListDataSourceFactory INSTANCE = new TripPlanShopListDataSourceFactory();
    }
}
