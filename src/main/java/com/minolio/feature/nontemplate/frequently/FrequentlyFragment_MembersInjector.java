/*
 * Sets FrequentlyFragment's repository field from a Dagger provider of FrequentlyItemRepository.
 * The provider is held from construction. Every injectMembers call obtains one instance and passes
 * it to the static injectRepository, which writes the field directly and can be used alone when an
 * instance is already at hand.
 */
package com.minolio.feature.nontemplate.frequently;

import unnamed.FrequentlyItemRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link FrequentlyFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class FrequentlyFragment_MembersInjector implements MembersInjector<FrequentlyFragment> {
    private final Provider<FrequentlyItemRepository> repositoryProvider;

    public FrequentlyFragment_MembersInjector(Provider<FrequentlyItemRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FrequentlyFragment> create(Provider<FrequentlyItemRepository> repositoryProvider) {
        return new FrequentlyFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(FrequentlyFragment instance) {
        // Nothing is checked here: whatever the provider returns is assigned as it is.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.frequently.FrequentlyFragment.repository")
    public static void injectRepository(FrequentlyFragment instance, FrequentlyItemRepository repository) {
        instance.repository = repository;
    }
}
