/*
 * Dagger factory that returns the data source from PlanShopModule's single instance, throwing
 * instead of returning null; create always returns one shared factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanShopInfoDataSourceFactory implements Factory<PlanShopInfoDataSource> {
  @Override
  public PlanShopInfoDataSource get() {
    return providePlanShopInfoDataSource();
  }

  public static PlanShopInfoDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlanShopInfoDataSource providePlanShopInfoDataSource() {
    return Preconditions.checkNotNullFromProvides(PlanShopModule.INSTANCE.providePlanShopInfoDataSource());
  }

  /**
   * The holder class builds that shared factory when INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final PlanShopInfoDataSourceFactory INSTANCE = new PlanShopInfoDataSourceFactory();
  }
}
