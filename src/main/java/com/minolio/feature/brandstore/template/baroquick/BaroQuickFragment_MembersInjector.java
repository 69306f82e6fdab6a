/*
 * Sets the repository field of a BaroQuickFragment. injectMembers gets a BaroQuickRepository from
 * the provider and forwards it to the static injectRepository, which assigns the field and nothing
 * else. The static method lets a caller inject a repository it already has without going through
 * the provider.
 */
package com.minolio.feature.brandstore.template.baroquick;

import unnamed.BaroQuickRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link BaroQuickFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class BaroQuickFragment_MembersInjector implements MembersInjector<BaroQuickFragment> {
    /**
     * Resolved lazily, once per injectMembers call.
     */
    private final Provider<BaroQuickRepository> repositoryProvider;

    public BaroQuickFragment_MembersInjector(Provider<BaroQuickRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BaroQuickFragment> create(Provider<BaroQuickRepository> repositoryProvider) {
        return new BaroQuickFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BaroQuickFragment instance) {
        // Each call pulls from the provider afresh; whether the result is shared across fragments
        // depends on its binding.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.brandstore.template.baroquick.BaroQuickFragment.repository")
    public static void injectRepository(BaroQuickFragment instance, BaroQuickRepository repository) {
        // Plain field assignment, so the field has to be reachable from this package.
        instance.repository = repository;
    }
}
