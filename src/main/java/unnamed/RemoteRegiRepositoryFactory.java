/*
 * Supplies ReviewRequester2 by calling provideRemoteRegiRepository on the UploadModule instance
 * given at creation. Unlike factories that call an object module, it depends on that instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link UploadModule#provideRemoteRegiRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteRegiRepositoryFactory implements Factory<ReviewRequester2> {
    private final UploadModule module;

    public RemoteRegiRepositoryFactory(UploadModule module) {
        this.module = module;
    }

    @Override
    public ReviewRequester2 get() {
        // Each get asks the same module instance again, and nothing is cached here.
        return provideRemoteRegiRepository(module);
    }

    public static RemoteRegiRepositoryFactory create(UploadModule module) {
        return new RemoteRegiRepositoryFactory(module);
    }

    public static ReviewRequester2 provideRemoteRegiRepository(UploadModule instance) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteRegiRepository());
    }
}
