/*
 * Fills TripHotelFragment's repository: injectMembers gets one HotelDataRepository from the
 * provider and passes it to injectRepository for the assignment.
 */
package com.minolio.feature.nontemplate.trip.hotel;

import unnamed.HotelDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link TripHotelFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class TripHotelFragment_MembersInjector implements MembersInjector<TripHotelFragment> {
    /**
     * get runs once on each injectMembers call; scoping of the binding decides whether results
     * repeat.
     */
    private final Provider<HotelDataRepository> repositoryProvider;

    public TripHotelFragment_MembersInjector(Provider<HotelDataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TripHotelFragment> create(Provider<HotelDataRepository> repositoryProvider) {
        return new TripHotelFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TripHotelFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.trip.hotel.TripHotelFragment.repository")
    public static void injectRepository(TripHotelFragment instance, HotelDataRepository repository) {
        // Writes the field directly, so it must not be private.
        instance.repository = repository;
    }
}
