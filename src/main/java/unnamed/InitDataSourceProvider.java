/*
 * Dagger factory that supplies the init data source from RepositoryModule.INSTANCE, failing
 * through checkNotNullFromProvides if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitDataSourceProvider implements Factory<SsgTalkInitDataSource> {
  @Override
  public SsgTalkInitDataSource get() {
    return provideInitDataSource();
  }

  public static InitDataSourceProvider create() {
    return Holder.INSTANCE;
  }

  public static SsgTalkInitDataSource provideInitDataSource() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInitDataSource());
  }

  /**
   * The holder class creates the single shared factory only when create() first reads INSTANCE.
   */
  public static final class Holder {
    public static final InitDataSourceProvider INSTANCE = new InitDataSourceProvider();
  }
}
