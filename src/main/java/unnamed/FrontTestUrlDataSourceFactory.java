/*
 * Dagger factory that supplies FrontTestUrlSource: create returns one shared instance, and each
 * get calls FrontTestUrlModule.provideFrontTestUrlDataSource again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrontTestUrlModule#provideFrontTestUrlDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrontTestUrlDataSourceFactory implements Factory<FrontTestUrlSource> {
    @Override
    public FrontTestUrlSource get() {
        return provideFrontTestUrlDataSource();
    }

    public static FrontTestUrlDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FrontTestUrlSource provideFrontTestUrlDataSource() {
        // A null from the module becomes a NullPointerException here, because the provision is
        // declared non-null.
        return Preconditions.checkNotNullFromProvides(FrontTestUrlModule.INSTANCE.provideFrontTestUrlDataSource());
    }

    private static final class InstanceHolder {
        /**
         * The holder class delays building the single instance until create first touches it.
         */
        private static final FrontTestUrlDataSourceFactory INSTANCE = new FrontTestUrlDataSourceFactory();
    }
}
