/*
 * Fills a BlossomTemplateFragment's repository field with a FamilyHeaderRepository, the same type
 * the family, normal and sub template injectors use. injectMembers fetches one instance per call
 * from the provider and passes it to the static injectRepository, which only assigns it. Callers
 * can use the static method directly with their own instance.
 */
package com.minolio.feature.brandstore.template.blossom;

import unnamed.FamilyHeaderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BlossomTemplateFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BlossomTemplateFragment_MembersInjector implements MembersInjector<BlossomTemplateFragment> {
    /**
     * Held until injection; no repository exists before injectMembers runs.
     */
    private final Provider<FamilyHeaderRepository> repositoryProvider;

    public BlossomTemplateFragment_MembersInjector(Provider<FamilyHeaderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BlossomTemplateFragment> create(Provider<FamilyHeaderRepository> repositoryProvider) {
        return new BlossomTemplateFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BlossomTemplateFragment instance) {
        // Whether this is a fresh or a shared repository is decided by the provider's binding.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment.repository")
    public static void injectRepository(BlossomTemplateFragment instance, FamilyHeaderRepository repository) {
        // Direct write, so the field must stay visible here.
        instance.repository = repository;
    }
}
