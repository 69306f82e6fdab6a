/*
 * Puts a BrandStoreLoader into the repository field of a BrandStoreSubCategoryNewFragment.
 * injectMembers pulls one loader from the provider for each call and passes it on. The static
 * injectRepository does the assignment and can also be used on its own with a loader already in
 * hand.
 */
package com.minolio.feature.brandstore.scfilter.categorynew;

import unnamed.BrandStoreLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BrandStoreSubCategoryNewFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BrandStoreSubCategoryNewFragment_MembersInjector implements MembersInjector<BrandStoreSubCategoryNewFragment> {
    /**
     * Kept as a provider, so no loader exists until the first injection.
     */
    private final Provider<BrandStoreLoader> repositoryProvider;

    public BrandStoreSubCategoryNewFragment_MembersInjector(Provider<BrandStoreLoader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BrandStoreSubCategoryNewFragment> create(Provider<BrandStoreLoader> repositoryProvider) {
        return new BrandStoreSubCategoryNewFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BrandStoreSubCategoryNewFragment instance) {
        // A second injection of the same fragment asks the provider again and overwrites the
        // field.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.scfilter.categorynew.BrandStoreSubCategoryNewFragment.repository")
    public static void injectRepository(BrandStoreSubCategoryNewFragment instance, BrandStoreLoader repository) {
        // Writing the field directly needs repository to be non-private in the fragment.
        instance.repository = repository;
    }
}
