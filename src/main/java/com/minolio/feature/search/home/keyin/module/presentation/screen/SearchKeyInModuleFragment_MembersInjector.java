/*
 * Dagger members injector for the fragment's repository field. create wraps a provider; each
 * injectMembers call takes a fresh value from that provider and hands it to the static
 * injectRepository, which writes the fragment's field directly. Callers can also use
 * injectRepository on its own to set the field without a provider.
 */
package com.minolio.feature.search.home.keyin.module.presentation.screen;

import unnamed.SearchKeyInRepository3;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link SearchKeyInModuleFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class SearchKeyInModuleFragment_MembersInjector implements MembersInjector<SearchKeyInModuleFragment> {
    private final Provider<SearchKeyInRepository3> repositoryProvider;

    public SearchKeyInModuleFragment_MembersInjector(Provider<SearchKeyInRepository3> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SearchKeyInModuleFragment> create(Provider<SearchKeyInRepository3> repositoryProvider) {
        return new SearchKeyInModuleFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SearchKeyInModuleFragment instance) {
        // Reads the provider at injection time, not at construction, so the provider decides
        // whether each fragment gets a new or a shared repository.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.search.home.keyin.module.presentation.screen.SearchKeyInModuleFragment.repository")
    public static void injectRepository(SearchKeyInModuleFragment instance, SearchKeyInRepository3 repository) {
        instance.repository = repository;
    }
}
