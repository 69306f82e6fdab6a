/*
 * Fills UrlTestCaseFragment's repository field from a Dagger provider: injectMembers takes one
 * value from the provider per call and hands it to the static injectRepository, which does the
 * store.
 */
package com.admin.feature.urltest.presentation.fragment;

import unnamed.UrlTestCaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link UrlTestCaseFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class UrlTestCaseFragment_MembersInjector implements MembersInjector<UrlTestCaseFragment> {
    private final Provider<UrlTestCaseRepository> repositoryProvider;

    public UrlTestCaseFragment_MembersInjector(Provider<UrlTestCaseRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Only wraps the provider; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<UrlTestCaseFragment> create(Provider<UrlTestCaseRepository> repositoryProvider) {
        return new UrlTestCaseFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(UrlTestCaseFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment.repository")
    public static void injectRepository(UrlTestCaseFragment instance, UrlTestCaseRepository repository) {
        // Direct write to the field, which therefore cannot be private; a repeated injection
        // replaces the earlier repository.
        instance.repository = repository;
    }
}
