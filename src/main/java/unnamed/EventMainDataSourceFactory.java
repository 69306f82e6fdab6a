/*
 * Supplies EventMainRequester to Dagger. Every get goes through provideEventMainDataSource, which
 * calls EventModule again each time and rejects a null result with a NullPointerException. The
 * factory itself has no state, so create returns one shared instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link EventModule#provideEventMainDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventMainDataSourceFactory implements Factory<EventMainRequester> {
    @Override
    public EventMainRequester get() {
        return provideEventMainDataSource();
    }

    public static EventMainDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventMainRequester provideEventMainDataSource() {
        return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideEventMainDataSource());
    }

    /**
     * The holder class is loaded only when create first runs, which gives one lazily built
     * instance without locking.
     */
    private static final class InstanceHolder {
        private static final EventMainDataSourceFactory INSTANCE = new EventMainDataSourceFactory();
    }
}
