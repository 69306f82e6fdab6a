package unnamed;

public final class RemoteRepositoryFactory implements ky5<RemoteRepository> {
    public final RepositoryModule module;

    public RemoteRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RemoteRepositoryFactory create(RepositoryModule module) {
        return new RemoteRepositoryFactory(module);
    }

    public static RemoteRepository provideRemoteRepository(RepositoryModule module) {
        // A null result from the module is rejected here, so get never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteRepository());
    }

    @Override
    public RemoteRepository get() {
        // The module is asked on every call; nothing is cached.
        return provideRemoteRepository(module);
    }
}
