/*
 * Dagger factory for PlanShopDataSource. get() takes one info and one theme data source from their
 * providers and passes them to the static providePlanShopService, which delegates to
 * PlanShopModule and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class PlanShopServiceFactory implements Factory<PlanShopDataSource> {
  public final Provider<PlanShopInfoDataSource> infoDataSourceProvider;

  public final Provider<PlanShopThemeDataSource> themeDataSourceProvider;

  public PlanShopServiceFactory(Provider<PlanShopInfoDataSource> infoDataSourceProvider,
      Provider<PlanShopThemeDataSource> themeDataSourceProvider) {
    this.infoDataSourceProvider = infoDataSourceProvider;
    this.themeDataSourceProvider = themeDataSourceProvider;
  }

  @Override
  public PlanShopDataSource get() {
    // Both providers are queried on every call, so any reuse depends on how they are scoped.
    return providePlanShopService(infoDataSourceProvider.get(), themeDataSourceProvider.get());
  }

  public static PlanShopServiceFactory create(
      Provider<PlanShopInfoDataSource> infoDataSourceProvider,
      Provider<PlanShopThemeDataSource> themeDataSourceProvider) {
    return new PlanShopServiceFactory(infoDataSourceProvider, themeDataSourceProvider);
  }

  public static PlanShopDataSource providePlanShopService(PlanShopInfoDataSource infoDataSource,
      PlanShopThemeDataSource themeDataSource) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PlanShopModule.INSTANCE.providePlanShopService(infoDataSource, themeDataSource));
  }
}
