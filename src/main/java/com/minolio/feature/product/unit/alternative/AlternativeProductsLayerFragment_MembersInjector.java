/*
 * Sets the repository field of an AlternativeProductsLayerFragment from a provider. The
 * constructor or create keeps the provider, and each injectMembers call asks it for an
 * AlternativeProductApi and hands that to the static injectRepository, which writes the field
 * directly.
 */
package com.minolio.feature.product.unit.alternative;

import unnamed.AlternativeProductApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link AlternativeProductsLayerFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class AlternativeProductsLayerFragment_MembersInjector implements MembersInjector<AlternativeProductsLayerFragment> {
    private final Provider<AlternativeProductApi> repositoryProvider;

    public AlternativeProductsLayerFragment_MembersInjector(Provider<AlternativeProductApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AlternativeProductsLayerFragment> create(Provider<AlternativeProductApi> repositoryProvider) {
        return new AlternativeProductsLayerFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(AlternativeProductsLayerFragment instance) {
        // The provider is asked again on every injection, so injecting the same fragment twice
        // replaces its repository with whatever the provider returns then.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment.repository")
    public static void injectRepository(AlternativeProductsLayerFragment instance, AlternativeProductApi repository) {
        // This is a plain field write with no null check, so the fragment's repository field
        // cannot be private.
        instance.repository = repository;
    }
}
