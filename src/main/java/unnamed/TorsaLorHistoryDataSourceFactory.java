/*
 * Dagger provider for TorsaLorHistoryApi, with the same shape as the data source factory. get and
 * provideTorsaLorHistoryDataSource both go to TorsaLorModule and reject a null result with an
 * exception. create always returns the same factory object, held in InstanceHolder.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TorsaLorModule#provideTorsaLorHistoryDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TorsaLorHistoryDataSourceFactory implements Factory<TorsaLorHistoryApi> {
    @Override
    public TorsaLorHistoryApi get() {
        // Each get calls the module again and does not keep the value it returns.
        return provideTorsaLorHistoryDataSource();
    }

    public static TorsaLorHistoryDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TorsaLorHistoryApi provideTorsaLorHistoryDataSource() {
        return Preconditions.checkNotNullFromProvides(TorsaLorModule.INSTANCE.provideTorsaLorHistoryDataSource());
    }

    /**
     * INSTANCE is set when this nested class is first initialized, which class loading does once,
     * so no locking is needed.
     */
    private static final class InstanceHolder {
        private static final TorsaLorHistoryDataSourceFactory INSTANCE = new TorsaLorHistoryDataSourceFactory();
    }
}
