/*
 * Sets FrontTestUrlFragment's repository field from a Dagger provider. create only wraps the
 * provider; injectMembers then draws one value per call and stores it through the static
 * injectRepository.
 */
package com.admin.feature.front;

import unnamed.FrontTestUrlRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link FrontTestUrlFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class FrontTestUrlFragment_MembersInjector implements MembersInjector<FrontTestUrlFragment> {
    private final Provider<FrontTestUrlRepository> repositoryProvider;

    public FrontTestUrlFragment_MembersInjector(Provider<FrontTestUrlRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FrontTestUrlFragment> create(Provider<FrontTestUrlRepository> repositoryProvider) {
        return new FrontTestUrlFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(FrontTestUrlFragment instance) {
        // Each injection calls get() anew, so which instance is set depends on the provider's
        // binding, not on this class.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.admin.feature.front.FrontTestUrlFragment.repository")
    public static void injectRepository(FrontTestUrlFragment instance, FrontTestUrlRepository repository) {
        // Plain assignment: the field must be reachable from this package, and re-injecting
        // overwrites it.
        instance.repository = repository;
    }
}
