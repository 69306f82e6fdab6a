/*
 * Hands Dagger an EventListSource. Both get and the static provideEventListDataSource ask
 * EventModule for the value on every call, and throw a NullPointerException if EventModule returns
 * null. create always returns one shared factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link EventModule#provideEventListDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventListDataSourceFactory implements Factory<EventListSource> {
    @Override
    public EventListSource get() {
        return provideEventListDataSource();
    }

    public static EventListDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventListSource provideEventListDataSource() {
        return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideEventListDataSource());
    }

    /**
     * The JVM initializes this holder on the first create call, so the single factory is built
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final EventListDataSourceFactory INSTANCE = new EventListDataSourceFactory();
    }
}
