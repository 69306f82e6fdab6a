/*
 * Assigns TripFlightFragment's repository: injectMembers takes one TripRequestApi from the stored
 * provider and injectRepository writes it onto the fragment.
 */
package com.minolio.feature.nontemplate.trip.flight;

import unnamed.TripRequestApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link TripFlightFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class TripFlightFragment_MembersInjector implements MembersInjector<TripFlightFragment> {
    /**
     * Asked once per injection; a scoped binding returns the same object each time.
     */
    private final Provider<TripRequestApi> repositoryProvider;

    public TripFlightFragment_MembersInjector(Provider<TripRequestApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TripFlightFragment> create(Provider<TripRequestApi> repositoryProvider) {
        return new TripFlightFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TripFlightFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.trip.flight.TripFlightFragment.repository")
    public static void injectRepository(TripFlightFragment instance, TripRequestApi repository) {
        // Direct field access, so the field needs at least package visibility.
        instance.repository = repository;
    }
}
