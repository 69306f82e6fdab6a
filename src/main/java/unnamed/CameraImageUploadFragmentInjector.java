/*
 * Dependency injector that fills the fragment's repository field. injectMembers asks the provider
 * for a LensImageUploader each time it runs and hands it to the static setter.
 */
package unnamed;

import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraImageUploadFragment;

public final class CameraImageUploadFragmentInjector implements InstanceInjector<SsgLensCameraImageUploadFragment> {
    public final Provider5<LensImageUploader> repositoryProvider;

    public CameraImageUploadFragmentInjector(Provider5<LensImageUploader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static InstanceInjector<SsgLensCameraImageUploadFragment> create(Provider5<LensImageUploader> repositoryProvider) {
        return new CameraImageUploadFragmentInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SsgLensCameraImageUploadFragment instance) {
        injectRepository(instance, (LensImageUploader) this.repositoryProvider.get());
    }

    /**
     * Static so a caller that already holds a repository can assign it directly; the field is
     * written as given.
     */
    public static void injectRepository(SsgLensCameraImageUploadFragment instance, LensImageUploader repository) {
        instance.repository = repository;
    }
}
