package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ProgressBarApi, shared as one lazily created holder instance. get delegates
 * to the static provider, which asks ProgressBarModule for the value and throws
 * NullPointerException if the module returns null.
 */
public final class ProgressBarDataSourceFactory implements Factory<ProgressBarApi> {

    public static final class InstanceHolder {
        public static final ProgressBarDataSourceFactory INSTANCE = new ProgressBarDataSourceFactory();
    }

    public static ProgressBarDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProgressBarApi provideProgressBarDataSource() {
        return Preconditions.checkNotNullFromProvides(ProgressBarModule.INSTANCE.provideProgressBarDataSource());
    }

    @Override
    public ProgressBarApi get() {
        return provideProgressBarDataSource();
    }
}
