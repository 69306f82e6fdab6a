/*
 * Dagger factory for an EventRequestService: each get() pulls one EventMainRequester and one
 * EventListSource from the injected providers and passes them to
 * EventModule.INSTANCE.provideEventRepository, so the module is called again on every get().
 */
package unnamed;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventRepositoryFactory implements Factory<EventRequestService> {
    public final Provider<EventMainRequester> localSource;

    public final Provider<EventListSource> remoteSource;

    public EventRepositoryFactory(Provider<EventMainRequester> localSource, Provider<EventListSource> remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public EventRequestService get() {
        return provideEventRepository(localSource.get(), remoteSource.get());
    }

    public static EventRepositoryFactory create(Provider<EventMainRequester> localSource, Provider<EventListSource> remoteSource) {
        return new EventRepositoryFactory(localSource, remoteSource);
    }

    /**
     * Static entry point that needs no factory instance; checkNotNullFromProvides throws if the
     * module returns null, so callers never receive null.
     */
    public static EventRequestService provideEventRepository(EventMainRequester localSource, EventListSource remoteSource) {
        return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideEventRepository(localSource, remoteSource));
    }
}
