package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RemoteRepositoryFactory implements Factory<ReviewInfoDataSource> {
    public final UploadModule module;

    public RemoteRepositoryFactory(UploadModule module) {
        this.module = module;
    }

    public static RemoteRepositoryFactory create(UploadModule module) {
        return new RemoteRepositoryFactory(module);
    }

    public static ReviewInfoDataSource provideRemoteRepository(UploadModule module) {
        // A null result from the module is rejected here, so get never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteRepository());
    }

    @Override
    public ReviewInfoDataSource get() {
        // The module is asked on every call; nothing is cached.
        return provideRemoteRepository(module);
    }
}
