package unnamed;

/**
 * Each get() fetches both providers and builds a repository through EventModule.
 */
public final class EventRepositoryFactory implements ky5<EventRequestService> {
    public final rke<EventMainRequester> localSource;

    public final rke<EventListSource> remoteSource;

    public EventRepositoryFactory(rke<EventMainRequester> localSource, rke<EventListSource> remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public EventRequestService get() {
        return provideEventRepository(localSource.get(), remoteSource.get());
    }

    public static EventRepositoryFactory create(rke<EventMainRequester> localSource, rke<EventListSource> remoteSource) {
        return new EventRepositoryFactory(localSource, remoteSource);
    }

    public static EventRequestService provideEventRepository(EventMainRequester localSource, EventListSource remoteSource) {
        // A null returned by the module fails here, at provision time, rather than later where the
        // repository is used.
        return cjd.checkNotNullFromProvides(EventModule.INSTANCE.provideEventRepository(localSource, remoteSource));
    }
}
