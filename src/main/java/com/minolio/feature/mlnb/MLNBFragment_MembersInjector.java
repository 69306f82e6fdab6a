/*
 * Sets MLNBFragment's repository field from a Dagger provider of MenuRepository, writing the field
 * directly without a setter. The provider is kept from construction, and injectMembers takes one
 * instance per call and assigns it through the static injectRepository.
 */
package com.minolio.feature.mlnb;

import unnamed.MenuRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MLNBFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class MLNBFragment_MembersInjector implements MembersInjector<MLNBFragment> {
    private final Provider<MenuRepository> repositoryProvider;

    public MLNBFragment_MembersInjector(Provider<MenuRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MLNBFragment> create(Provider<MenuRepository> repositoryProvider) {
        return new MLNBFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(MLNBFragment instance) {
        // The provider is asked on every call, not once per injector.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.mlnb.MLNBFragment.repository")
    public static void injectRepository(MLNBFragment instance, MenuRepository repository) {
        instance.repository = repository;
    }
}
