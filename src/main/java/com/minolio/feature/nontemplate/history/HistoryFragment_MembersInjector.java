/*
 * Sets the repository field of a HistoryFragment from a Dagger provider: injectMembers asks the
 * provider for one HistoryRequestService and hands it to injectRepository, which writes it onto
 * the instance.
 */
package com.minolio.feature.nontemplate.history;

import unnamed.HistoryRequestService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link HistoryFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
    /**
     * Queried once per injectMembers call; whether each call yields a fresh instance depends on
     * how the binding is scoped.
     */
    private final Provider<HistoryRequestService> repositoryProvider;

    public HistoryFragment_MembersInjector(Provider<HistoryRequestService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<HistoryRequestService> repositoryProvider) {
        return new HistoryFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.history.HistoryFragment.repository")
    public static void injectRepository(HistoryFragment instance, HistoryRequestService repository) {
        // Writes the field directly, so repository must stay non-private and reachable from this
        // package.
        instance.repository = repository;
    }
}
