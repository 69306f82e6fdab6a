/*
 * Sets the repository field of a LiveCommerceMultiFragment: injectMembers takes one
 * LiveCommerceMultiRepository from the provider given at construction and passes it to
 * injectRepository, which assigns it.
 */
package com.minolio.feature.nontemplate.livecommerce;

import unnamed.LiveCommerceMultiRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link LiveCommerceMultiFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class LiveCommerceMultiFragment_MembersInjector implements MembersInjector<LiveCommerceMultiFragment> {
    /**
     * Held for the injector's lifetime; get is called once per injectMembers, and scoping of the
     * binding decides whether instances repeat.
     */
    private final Provider<LiveCommerceMultiRepository> repositoryProvider;

    public LiveCommerceMultiFragment_MembersInjector(Provider<LiveCommerceMultiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<LiveCommerceMultiFragment> create(Provider<LiveCommerceMultiRepository> repositoryProvider) {
        return new LiveCommerceMultiFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(LiveCommerceMultiFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.livecommerce.LiveCommerceMultiFragment.repository")
    public static void injectRepository(LiveCommerceMultiFragment instance, LiveCommerceMultiRepository repository) {
        // Plain field write, so the fragment's repository field must stay non-private and visible
        // within this package.
        instance.repository = repository;
    }
}
