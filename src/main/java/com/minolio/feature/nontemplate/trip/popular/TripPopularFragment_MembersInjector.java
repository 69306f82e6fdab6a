/*
 * Sets TripPopularFragment's repository field: injectMembers pulls one TripRepository from the
 * held provider and injectRepository assigns it to the instance.
 */
package com.minolio.feature.nontemplate.trip.popular;

import unnamed.TripRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link TripPopularFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class TripPopularFragment_MembersInjector implements MembersInjector<TripPopularFragment> {
    /**
     * Queried on every injection; the binding's scope decides whether instances are shared.
     */
    private final Provider<TripRepository> repositoryProvider;

    public TripPopularFragment_MembersInjector(Provider<TripRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TripPopularFragment> create(Provider<TripRepository> repositoryProvider) {
        return new TripPopularFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TripPopularFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.trip.popular.TripPopularFragment.repository")
    public static void injectRepository(TripPopularFragment instance, TripRepository repository) {
        // Plain assignment, so repository must stay visible from this package.
        instance.repository = repository;
    }
}
