package unnamed;

public final class LensImageUploadDataSourceFactory implements Provider3<UploadDataSource> {

    public static LensImageUploadDataSourceFactory create() {
        // Always returns the same instance, created when SingletonHolder is first accessed.
        return SingletonHolder.INSTANCE;
    }

    public static UploadDataSource provideSsgLensImageUploadDataSource() {
        // Asks the module again on each call, and a null result is rejected here.
        return Preconditions3.checkNotNullFromProvides(LensImageUploadModule.INSTANCE.provideSsgLensImageUploadDataSource());
    }

    @Override
    public UploadDataSource get() {
        return provideSsgLensImageUploadDataSource();
    }

    public static final class SingletonHolder {
        public static final LensImageUploadDataSourceFactory INSTANCE = new LensImageUploadDataSourceFactory();
    }
}
