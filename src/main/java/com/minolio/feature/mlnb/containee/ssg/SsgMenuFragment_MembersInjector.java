/*
 * Sets the repository field of the MenuFragment resolved in this ssg package from a Dagger
 * provider of MenuRepository; every signature here refers to that MenuFragment. create stores the
 * provider, and injectMembers passes one instance per call to the static injectRepository, which
 * writes the field.
 */
package com.minolio.feature.mlnb.containee.ssg;

import unnamed.MenuRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MenuFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class SsgMenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
    private final Provider<MenuRepository> repositoryProvider;

    public SsgMenuFragment_MembersInjector(Provider<MenuRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MenuFragment> create(Provider<MenuRepository> repositoryProvider) {
        return new SsgMenuFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(MenuFragment instance) {
        // Each call takes a new get() from the provider.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.mlnb.containee.ssg.MenuFragment.repository")
    public static void injectRepository(MenuFragment instance, MenuRepository repository) {
        instance.repository = repository;
    }
}
