/*
 * Fills the fragment's repository field. injectMembers asks the provider for a UrlInfoApi on each
 * call and passes it to the static injectRepository, which assigns it directly to the instance.
 */
package com.admin.feature.linkmgr;

import dagger.MembersInjector;
import dagger.internal.Provider;
import unnamed.UrlInfoApi;

public final class LinkManagerTestFragmentMembersInjector implements MembersInjector<LinkManagerTestFragment.TestFragment> {
    public final Provider<UrlInfoApi> repositoryProvider;

   public  LinkManagerTestFragmentMembersInjector(Provider<UrlInfoApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;

    }

    public static MembersInjector<LinkManagerTestFragment.TestFragment> create(Provider<UrlInfoApi> repositoryProvider) {
        return new LinkManagerTestFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(LinkManagerTestFragment.TestFragment instance) {
        injectRepository(instance, repositoryProvider.get());

    }

    /**
     * Static, so a caller that already holds a UrlInfoApi can assign it without a provider; any
     * earlier value is overwritten.
     */
    public static void injectRepository(LinkManagerTestFragment.TestFragment instance, UrlInfoApi repository) {
        instance.repository = repository;
    }


}
