package unnamed;

public final class PlanShopServiceFactory implements Factory<PlanShopDataSource> {
  public final Provider5<PlanShopInfoDataSource> infoDataSourceProvider;

  public final Provider5<PlanShopThemeDataSource> themeDataSourceProvider;

  public PlanShopServiceFactory(Provider5<PlanShopInfoDataSource> infoDataSourceProvider,
      Provider5<PlanShopThemeDataSource> themeDataSourceProvider) {
    this.infoDataSourceProvider = infoDataSourceProvider;
    this.themeDataSourceProvider = themeDataSourceProvider;
  }

  @Override
  public PlanShopDataSource get() {
    // Fetches both data sources on every call, so each get builds a new service.
    return providePlanShopService(infoDataSourceProvider.get(), themeDataSourceProvider.get());
  }

  /**
   * Static entry point that only stores the two providers.
   */
  public static PlanShopServiceFactory create(
      Provider5<PlanShopInfoDataSource> infoDataSourceProvider,
      Provider5<PlanShopThemeDataSource> themeDataSourceProvider) {
    return new PlanShopServiceFactory(infoDataSourceProvider, themeDataSourceProvider);
  }

  public static PlanShopDataSource providePlanShopService(PlanShopInfoDataSource infoDataSource,
      PlanShopThemeDataSource themeDataSource) {
    // A null from the module method throws here instead of reaching consumers.
    return Preconditions3.checkNotNullFromProvides(PlanShopModule.INSTANCE.providePlanShopService(infoDataSource, themeDataSource));
  }
}
