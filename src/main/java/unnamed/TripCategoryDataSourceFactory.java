/*
 * Dagger factory whose get calls TripCategoryModule.INSTANCE's provider on every call. create
 * returns one shared factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class TripCategoryDataSourceFactory implements Factory<TripCategoryDataSource> {
  @Override
  public TripCategoryDataSource get() {
    return provideTripCategoryDataSource();
  }

  public static TripCategoryDataSourceFactory create() {
    // InstanceHolder is initialized on first access through class loading, giving one instance
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static TripCategoryDataSource provideTripCategoryDataSource() {
    // checkNotNullFromProvides throws if the provider returns null.
    return Preconditions.checkNotNullFromProvides(TripCategoryModule.INSTANCE.provideTripCategoryDataSource());
  }

  public static final class InstanceHolder {
    public static final TripCategoryDataSourceFactory INSTANCE = new TripCategoryDataSourceFactory();
  }
}
