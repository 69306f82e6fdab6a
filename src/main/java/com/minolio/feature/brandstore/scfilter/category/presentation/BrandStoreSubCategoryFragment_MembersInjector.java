/*
 * Fills the repository field of a BrandStoreSubCategoryFragment. injectMembers takes one instance
 * from the provider and hands it to the static injectRepository, which only assigns it. Code that
 * already holds a data source can call injectRepository directly and skip the provider.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation;

import unnamed.BrandStoreSubCategoryDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BrandStoreSubCategoryFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BrandStoreSubCategoryFragment_MembersInjector implements MembersInjector<BrandStoreSubCategoryFragment> {
    /**
     * Held unresolved until injectMembers runs.
     */
    private final Provider<BrandStoreSubCategoryDataSource> repositoryProvider;

    public BrandStoreSubCategoryFragment_MembersInjector(Provider<BrandStoreSubCategoryDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BrandStoreSubCategoryFragment> create(Provider<BrandStoreSubCategoryDataSource> repositoryProvider) {
        return new BrandStoreSubCategoryFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BrandStoreSubCategoryFragment instance) {
        // get is called on every injection, so whether two fragments share one data source depends
        // on how the provider is bound.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment.repository")
    public static void injectRepository(BrandStoreSubCategoryFragment instance, BrandStoreSubCategoryDataSource repository) {
        // A direct field write, so repository must stay visible to this package.
        instance.repository = repository;
    }
}
