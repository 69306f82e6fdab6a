/*
 * Gives a FamilyTemplateFragment its FamilyHeaderRepository. injectMembers asks the provider for a
 * repository each time it runs and passes it to the static injectRepository, whose only job is the
 * field assignment. The static form also serves callers that want to set the field with an
 * instance they supply.
 */
package com.minolio.feature.brandstore.template.family;

import unnamed.FamilyHeaderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link FamilyTemplateFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class FamilyTemplateFragment_MembersInjector implements MembersInjector<FamilyTemplateFragment> {
    /**
     * The provider is kept, not its value, so each injection resolves anew.
     */
    private final Provider<FamilyHeaderRepository> repositoryProvider;

    public FamilyTemplateFragment_MembersInjector(Provider<FamilyHeaderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FamilyTemplateFragment> create(Provider<FamilyHeaderRepository> repositoryProvider) {
        return new FamilyTemplateFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(FamilyTemplateFragment instance) {
        // Calling injectMembers twice replaces the field with whatever the provider returns the
        // second time.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.template.family.FamilyTemplateFragment.repository")
    public static void injectRepository(FamilyTemplateFragment instance, FamilyHeaderRepository repository) {
        // Requires a repository field the fragment leaves open to this package.
        instance.repository = repository;
    }
}
