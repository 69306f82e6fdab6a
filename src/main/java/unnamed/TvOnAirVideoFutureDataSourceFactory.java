/*
 * Supplies a TvOnAirVideoFutureRequester to Dagger by asking TemplateUnitModule's provider each
 * time get runs; nothing here caches the result. The factory itself is one instance, held in a
 * nested class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TemplateUnitModule#provideTvOnAirVideoFutureDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvOnAirVideoFutureDataSourceFactory implements Factory<TvOnAirVideoFutureRequester> {
    @Override
    public TvOnAirVideoFutureRequester get() {
        return provideTvOnAirVideoFutureDataSource();
    }

    public static TvOnAirVideoFutureDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TvOnAirVideoFutureRequester provideTvOnAirVideoFutureDataSource() {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null requester.
        return Preconditions.checkNotNullFromProvides(TemplateUnitModule.INSTANCE.provideTvOnAirVideoFutureDataSource());
    }

    private static final class InstanceHolder {
        /**
         * The JVM builds this when InstanceHolder is first loaded, which is on the first create
         * call.
         */
        private static final TvOnAirVideoFutureDataSourceFactory INSTANCE = new TvOnAirVideoFutureDataSourceFactory();
    }
}
