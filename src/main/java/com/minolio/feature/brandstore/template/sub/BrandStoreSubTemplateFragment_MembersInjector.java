/*
 * Supplies a BrandStoreSubTemplateFragment with a FamilyHeaderRepository in its repository field.
 * injectMembers resolves one instance from the provider per call and passes it to the static
 * injectRepository, which does nothing but assign it. The static setter lets callers bypass the
 * provider when they already own an instance.
 */
package com.minolio.feature.brandstore.template.sub;

import unnamed.FamilyHeaderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BrandStoreSubTemplateFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BrandStoreSubTemplateFragment_MembersInjector implements MembersInjector<BrandStoreSubTemplateFragment> {
    /**
     * Kept unresolved so the repository is made only when a fragment is injected.
     */
    private final Provider<FamilyHeaderRepository> repositoryProvider;

    public BrandStoreSubTemplateFragment_MembersInjector(Provider<FamilyHeaderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BrandStoreSubTemplateFragment> create(Provider<FamilyHeaderRepository> repositoryProvider) {
        return new BrandStoreSubTemplateFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BrandStoreSubTemplateFragment instance) {
        // A repeated injection fetches again and overwrites the earlier value.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment.repository")
    public static void injectRepository(BrandStoreSubTemplateFragment instance, FamilyHeaderRepository repository) {
        // Needs the fragment's repository field to be visible from this package.
        instance.repository = repository;
    }
}
