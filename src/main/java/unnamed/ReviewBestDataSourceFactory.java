/*
 * Dagger factory that supplies a ReviewBestDataSource from FrequentlyModule2.INSTANCE and rejects
 * a null result through checkNotNullFromProvides. create hands out one shared instance kept in
 * InstanceHolder.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewBestDataSourceFactory implements Factory<ReviewBestDataSource> {
  @Override
  public ReviewBestDataSource get() {
    return provideReviewBestDataSource();
  }

  public static ReviewBestDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewBestDataSource provideReviewBestDataSource() {
    return Preconditions.checkNotNullFromProvides(FrequentlyModule2.INSTANCE.provideReviewBestDataSource());
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final ReviewBestDataSourceFactory INSTANCE = new ReviewBestDataSourceFactory();
  }
}
