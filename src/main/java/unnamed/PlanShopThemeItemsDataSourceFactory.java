/*
 * Dagger factory for the plan shop theme data source. get and providePlanShopThemeItemsDataSource
 * both call PlanShopModule's provider and throw if it returns null. create always returns the one
 * shared factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link PlanShopModule#providePlanShopThemeItemsDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanShopThemeItemsDataSourceFactory implements Factory<PlanShopThemeDataSource> {
    @Override
    public PlanShopThemeDataSource get() {
        return providePlanShopThemeItemsDataSource();
    }

    public static PlanShopThemeItemsDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlanShopThemeDataSource providePlanShopThemeItemsDataSource() {
        return Preconditions.checkNotNullFromProvides(PlanShopModule.INSTANCE.providePlanShopThemeItemsDataSource());
    }

    /**
     * Initialised on the first call to create, so the single factory is built lazily and once,
     * under JVM class-initialisation locking.
     */
    private static final class InstanceHolder {
        private static final PlanShopThemeItemsDataSourceFactory INSTANCE = new PlanShopThemeItemsDataSourceFactory();
    }
}
