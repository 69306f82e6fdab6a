/*
 * Dagger factory that builds a LensImageUploader from an UploadDataSource supplied by a provider.
 * Each get call pulls a value from sourceProvider and passes it to LensImageUploadModule's
 * singleton. A null result throws through checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SsgLensImageUploadRepositoryFactory implements Factory<LensImageUploader> {
    public final Provider<UploadDataSource> sourceProvider;

    public SsgLensImageUploadRepositoryFactory(Provider<UploadDataSource> provider5) {
        this.sourceProvider = provider5;
    }

    public static SsgLensImageUploadRepositoryFactory create(Provider<UploadDataSource> provider5) {
        return new SsgLensImageUploadRepositoryFactory(provider5);
    }

    public static LensImageUploader provideSsgLensImageUploadRepository(UploadDataSource uploadDataSource) {
        return Preconditions.checkNotNullFromProvides(
            LensImageUploadModule.INSTANCE.provideSsgLensImageUploadRepository(uploadDataSource)
        );
    }

    @Override
    public LensImageUploader get() {
        // Whether the source is shared or new on each call depends on the provider's scope.
        return provideSsgLensImageUploadRepository((UploadDataSource) this.sourceProvider.get());
    }
}
