/*
 * Injects a BaroQuickLnbApi into a BaroQuickLnbFragment's repository field. injectMembers asks the
 * provider for one instance on every call and hands it to the static injectRepository, which just
 * stores it. The static setter works without the provider when an instance is already at hand.
 */
package com.minolio.feature.brandstore.template.baroquick.lnb;

import unnamed.BaroQuickLnbApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BaroQuickLnbFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BaroQuickLnbFragment_MembersInjector implements MembersInjector<BaroQuickLnbFragment> {
    /**
     * Nothing is created until injectMembers calls get.
     */
    private final Provider<BaroQuickLnbApi> repositoryProvider;

    public BaroQuickLnbFragment_MembersInjector(Provider<BaroQuickLnbApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BaroQuickLnbFragment> create(Provider<BaroQuickLnbApi> repositoryProvider) {
        return new BaroQuickLnbFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BaroQuickLnbFragment instance) {
        // Injecting the same fragment again fetches another value from the provider and replaces
        // the earlier one.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment.repository")
    public static void injectRepository(BaroQuickLnbFragment instance, BaroQuickLnbApi repository) {
        // The assignment needs repository to be non-private so this package can write it.
        instance.repository = repository;
    }
}
