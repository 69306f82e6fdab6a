/*
 * Sets the repository of a BrandStoreTemplateFragment to a FamilyHeaderRepository. injectMembers
 * draws one instance from the provider for each call and forwards it to the static
 * injectRepository, which stores it in the field. The static method can be called on its own to
 * set a repository without the provider.
 */
package com.minolio.feature.brandstore.template.normal;

import unnamed.FamilyHeaderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BrandStoreTemplateFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BrandStoreTemplateFragment_MembersInjector implements MembersInjector<BrandStoreTemplateFragment> {
    /**
     * Not resolved at construction; get waits for the first injectMembers call.
     */
    private final Provider<FamilyHeaderRepository> repositoryProvider;

    public BrandStoreTemplateFragment_MembersInjector(Provider<FamilyHeaderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BrandStoreTemplateFragment> create(Provider<FamilyHeaderRepository> repositoryProvider) {
        return new BrandStoreTemplateFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BrandStoreTemplateFragment instance) {
        // Sharing between fragments depends on how the provider is bound, not on this class.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment.repository")
    public static void injectRepository(BrandStoreTemplateFragment instance, FamilyHeaderRepository repository) {
        // Plain assignment, which breaks if the fragment makes repository private.
        instance.repository = repository;
    }
}
