/*
 * Dagger factory that hands out one shared stateless instance and, on each get(), asks
 * ConfigDataSourceProvider.INSTANCE for a ConfigStaticSource, failing through
 * Preconditions.checkNotNullFromProvides when the provider returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStaticDataSourceFactory implements Factory<ConfigStaticSource> {

  public static final class InstanceHolder {
    public static final ConfigStaticDataSourceFactory INSTANCE = new ConfigStaticDataSourceFactory();
  }

  public static ConfigStaticDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigStaticSource provideConfigStaticDataSource() {
    return Preconditions.checkNotNullFromProvides(
        ConfigDataSourceProvider.INSTANCE.provideConfigStaticDataSource());
  }

  @Override
  public ConfigStaticSource get() {
    return provideConfigStaticDataSource();
  }
}
