/*
 * Sets the repository field of SsgLensCameraImageUploadFragment for Dagger. Each injectMembers
 * call takes a value from the provider, so the provider's binding decides whether the uploader is
 * shared or new.
 */
package com.minolio.feature.ssglens.camera.presentation.screen;

import unnamed.LensImageUploader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link SsgLensCameraImageUploadFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class CameraImageUploadFragment_MembersInjector implements MembersInjector<SsgLensCameraImageUploadFragment> {
    /**
     * Asked only when a fragment is injected, not when the injector is built.
     */
    private final Provider<LensImageUploader> repositoryProvider;

    public CameraImageUploadFragment_MembersInjector(Provider<LensImageUploader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Factory the component calls; same as the constructor.
     */
    public static MembersInjector<SsgLensCameraImageUploadFragment> create(Provider<LensImageUploader> repositoryProvider) {
        return new CameraImageUploadFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SsgLensCameraImageUploadFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraImageUploadFragment.repository")
    public static void injectRepository(SsgLensCameraImageUploadFragment instance, LensImageUploader repository) {
        // Writes the field directly, so the field must not be private.
        instance.repository = repository;
    }
}
