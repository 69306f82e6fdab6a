/*
 * Dagger factory that supplies a VerticalLnbService from VerticalLnbProvider.INSTANCE and rejects
 * a null result through checkNotNullFromProvides. create hands out one shared instance kept in
 * InstanceHolder.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerticalLnbDataSourceFactory implements Factory<VerticalLnbService> {
  @Override
  public VerticalLnbService get() {
    return provideVerticalLnbDataSource();
  }

  public static VerticalLnbDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalLnbService provideVerticalLnbDataSource() {
    return Preconditions.checkNotNullFromProvides(VerticalLnbProvider.INSTANCE.provideVerticalLnbDataSource());
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final VerticalLnbDataSourceFactory INSTANCE = new VerticalLnbDataSourceFactory();
  }
}
