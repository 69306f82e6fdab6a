package unnamed;

public final class ProgressBarDataSourceFactory implements InstanceFactory<ProgressBarLocalDataSource> {

    public static final class InstanceHolder {
        public static final ProgressBarDataSourceFactory INSTANCE = new ProgressBarDataSourceFactory();
    }

    public static ProgressBarDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProgressBarLocalDataSource provideProgressBarDataSource() {
        return ProvisionChecks.checkNotNullFromProvides(ProgressBarModule.INSTANCE.provideProgressBarDataSource());
    }

    @Override
    public ProgressBarLocalDataSource get() {
        return provideProgressBarDataSource();
    }
}
