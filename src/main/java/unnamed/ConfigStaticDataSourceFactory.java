package unnamed;

public final class ConfigStaticDataSourceFactory implements Provider3<ConfigStaticSource> {

  public static final class InstanceHolder {
    public static final ConfigStaticDataSourceFactory INSTANCE = new ConfigStaticDataSourceFactory();
  }

  public static ConfigStaticDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigStaticSource provideConfigStaticDataSource() {
    return Preconditions3.checkNotNullFromProvides(
        ConfigDataSourceProvider.INSTANCE.provideConfigStaticDataSource());
  }

  @Override
  public ConfigStaticSource get() {
    return provideConfigStaticDataSource();
  }
}
