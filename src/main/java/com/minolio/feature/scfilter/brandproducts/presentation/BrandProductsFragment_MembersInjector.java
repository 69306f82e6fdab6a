/*
 * Fills the repository field of a BrandProductsFragment. The provider passed to the constructor or
 * to create is kept, and each injectMembers call fetches a BrandProductTaskApi from it and assigns
 * it through the static injectRepository.
 */
package com.minolio.feature.scfilter.brandproducts.presentation;

import unnamed.BrandProductTaskApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BrandProductsFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BrandProductsFragment_MembersInjector implements MembersInjector<BrandProductsFragment> {
    private final Provider<BrandProductTaskApi> repositoryProvider;

    public BrandProductsFragment_MembersInjector(Provider<BrandProductTaskApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BrandProductsFragment> create(Provider<BrandProductTaskApi> repositoryProvider) {
        return new BrandProductsFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BrandProductsFragment instance) {
        // The provider is asked once per injection, so a fragment injected twice has its field
        // overwritten by the second value.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.scfilter.brandproducts.presentation.BrandProductsFragment.repository")
    public static void injectRepository(BrandProductsFragment instance, BrandProductTaskApi repository) {
        // This is a direct field write with no null check on repository, so the field must not be
        // private.
        instance.repository = repository;
    }
}
