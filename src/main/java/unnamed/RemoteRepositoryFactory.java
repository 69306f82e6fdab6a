/*
 * Dagger factory that yields a ReviewInfoSource by asking the held UploadModule on every get call,
 * with no caching. A null result from the module throws an exception rather than being returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RemoteRepositoryFactory implements Factory<ReviewInfoSource> {
    public final UploadModule module;

    public RemoteRepositoryFactory(UploadModule module) {
        this.module = module;
    }

    public static RemoteRepositoryFactory create(UploadModule module) {
        return new RemoteRepositoryFactory(module);
    }

    public static ReviewInfoSource provideRemoteRepository(UploadModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteRepository());
    }

    @Override
    public ReviewInfoSource get() {
        return provideRemoteRepository(module);
    }
}
