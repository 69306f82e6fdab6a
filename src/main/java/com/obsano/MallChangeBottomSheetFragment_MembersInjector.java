/*
 * Copies a GnbMallDataService from the provider into the fragment's service field. create builds
 * the injector, and injectMembers asks the provider for an instance on each call and hands it to
 * injectService, which callers can also use directly.
 */
package com.obsano;

import unnamed.GnbMallDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MallChangeBottomSheetFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class MallChangeBottomSheetFragment_MembersInjector implements MembersInjector<MallChangeBottomSheetFragment> {
    private final Provider<GnbMallDataService> serviceProvider;

    public MallChangeBottomSheetFragment_MembersInjector(Provider<GnbMallDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<MallChangeBottomSheetFragment> create(Provider<GnbMallDataService> serviceProvider) {
        return new MallChangeBottomSheetFragment_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(MallChangeBottomSheetFragment instance) {
        // Fetches the service at injection time, not when the injector is built.
        injectService(instance, serviceProvider.get());
    }

    @InjectedFieldSignature("com.obsano.MallChangeBottomSheetFragment.service")
    public static void injectService(MallChangeBottomSheetFragment instance, GnbMallDataService service) {
        // Writes the field directly, so the field must be visible from this package and not
        // private.
        instance.service = service;
    }
}
