/*
 * Sets PlanShopDetailFragment's repository: injectMembers asks the provider for one
 * PlanShopDataSource and injectRepository assigns it onto the given instance.
 */
package com.minolio.feature.nontemplate.planshopdetail;

import unnamed.PlanShopDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link PlanShopDetailFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class PlanShopDetailFragment_MembersInjector implements MembersInjector<PlanShopDetailFragment> {
    /**
     * Kept for the injector's whole life; each injectMembers call invokes get once, and the
     * binding's scope decides whether the object is shared.
     */
    private final Provider<PlanShopDataSource> repositoryProvider;

    public PlanShopDetailFragment_MembersInjector(Provider<PlanShopDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PlanShopDetailFragment> create(Provider<PlanShopDataSource> repositoryProvider) {
        return new PlanShopDetailFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(PlanShopDetailFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment.repository")
    public static void injectRepository(PlanShopDetailFragment instance, PlanShopDataSource repository) {
        // Field write, so repository must stay non-private and visible in this package.
        instance.repository = repository;
    }
}
