package unnamed;

public final class GnbMallDataSourceFactory implements Provider3<GnbMallDataService> {

    public static GnbMallDataSourceFactory create() {
        return GnbMallDataSourceFactory.InstanceHolder.INSTANCE;
    }

    public static GnbMallDataService provideGnbMallDataSource() {
        return Preconditions3.checkNotNullFromProvides(GnbMallModule.INSTANCE.provideGnbMallDataSource());
    }

    @Override
    public GnbMallDataService get() {
        return provideGnbMallDataSource();
    }

    public static final class InstanceHolder {
        public static final GnbMallDataSourceFactory INSTANCE = new GnbMallDataSourceFactory();
    }
}
