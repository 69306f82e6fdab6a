package unnamed;

@SuppressWarnings("ALL")
public final class TripCategoryDataSourceFactory implements Provider3<TripCategoryDataSource> {
  @Override
  public TripCategoryDataSource get() {
    // Every call asks the module again. Nothing is cached in this factory.
    return provideTripCategoryDataSource();
  }

  public static TripCategoryDataSourceFactory create() {
    // One shared instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static TripCategoryDataSource provideTripCategoryDataSource() {
    return Preconditions3.checkNotNullFromProvides(TripCategoryModule.INSTANCE.provideTripCategoryDataSource());
  }

  public static final class InstanceHolder {
    public static final TripCategoryDataSourceFactory INSTANCE = new TripCategoryDataSourceFactory();
  }
}
