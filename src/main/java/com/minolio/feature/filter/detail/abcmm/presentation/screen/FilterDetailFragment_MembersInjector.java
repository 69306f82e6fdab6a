/*
 * Fills three fields of a FilterDetailFragment (clientRepository, frontRepository and
 * brandFrontRepository) from Dagger providers. The constructor, or create, stores one provider per
 * field. injectMembers then asks each provider for an instance and passes it to the matching
 * static setter, which assigns the field directly. Each static setter can also be called on its
 * own with an instance obtained elsewhere.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.screen;

import unnamed.FilterDetailDataSource;
import unnamed.FilterDetailLoader;
import unnamed.FilterDetailLoader2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link FilterDetailFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailFragment_MembersInjector implements MembersInjector<FilterDetailFragment> {
    /**
     * Field names don't follow the types: clientRepositoryProvider supplies
     * FilterDetailDataSource, frontRepositoryProvider supplies FilterDetailLoader2 and
     * brandFrontRepositoryProvider supplies FilterDetailLoader, and the constructor takes them in
     * that order.
     */
    private final Provider<FilterDetailDataSource> clientRepositoryProvider;
    private final Provider<FilterDetailLoader2> frontRepositoryProvider;
    private final Provider<FilterDetailLoader> brandFrontRepositoryProvider;

    public FilterDetailFragment_MembersInjector(Provider<FilterDetailDataSource> clientRepositoryProvider, Provider<FilterDetailLoader2> frontRepositoryProvider, Provider<FilterDetailLoader> brandFrontRepositoryProvider) {
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.frontRepositoryProvider = frontRepositoryProvider;
        this.brandFrontRepositoryProvider = brandFrontRepositoryProvider;
    }

    public static MembersInjector<FilterDetailFragment> create(Provider<FilterDetailDataSource> clientRepositoryProvider, Provider<FilterDetailLoader2> frontRepositoryProvider, Provider<FilterDetailLoader> brandFrontRepositoryProvider) {
        return new FilterDetailFragment_MembersInjector(clientRepositoryProvider, frontRepositoryProvider, brandFrontRepositoryProvider);
    }

    @Override
    public void injectMembers(FilterDetailFragment instance) {
        // Fields are set in declaration order, each from its own get(), so a provider that throws
        // leaves the fields after it unset.
        injectClientRepository(instance, clientRepositoryProvider.get());
        injectFrontRepository(instance, frontRepositoryProvider.get());
        injectBrandFrontRepository(instance, brandFrontRepositoryProvider.get());
    }

    /**
     * The annotation names the fragment field that this setter writes.
     */
    @InjectedFieldSignature("com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment.clientRepository")
    public static void injectClientRepository(FilterDetailFragment instance, FilterDetailDataSource clientRepository) {
        instance.clientRepository = clientRepository;
    }

    @InjectedFieldSignature("com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment.frontRepository")
    public static void injectFrontRepository(FilterDetailFragment instance, FilterDetailLoader2 frontRepository) {
        instance.frontRepository = frontRepository;
    }

    @InjectedFieldSignature("com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment.brandFrontRepository")
    public static void injectBrandFrontRepository(FilterDetailFragment instance, FilterDetailLoader brandFrontRepository) {
        instance.brandFrontRepository = brandFrontRepository;
    }
}
