package unnamed;

public final class InitDataSourceProvider implements Provider3<InitDataSource> {
  @Override
  public InitDataSource get() {
    return provideInitDataSource();
  }

  public static InitDataSourceProvider create() {
    return Holder.INSTANCE;
  }

  public static InitDataSource provideInitDataSource() {
    return Preconditions3.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInitDataSource());
  }

  public static final class Holder {
    public static final InitDataSourceProvider INSTANCE = new InitDataSourceProvider();
  }
}
