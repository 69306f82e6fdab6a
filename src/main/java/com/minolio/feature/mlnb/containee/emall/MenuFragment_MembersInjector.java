/*
 * Sets the emall MenuFragment's repository field from a Dagger provider of MenuRepository. The
 * injector only stores the provider. injectMembers draws an instance on each call and passes it to
 * the static injectRepository, which assigns the non-private field directly.
 */
package com.minolio.feature.mlnb.containee.emall;

import unnamed.MenuRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MenuFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
    private final Provider<MenuRepository> repositoryProvider;

    public MenuFragment_MembersInjector(Provider<MenuRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MenuFragment> create(Provider<MenuRepository> repositoryProvider) {
        return new MenuFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(MenuFragment instance) {
        // Any failure from the provider's get() reaches the caller and leaves the field unset.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.mlnb.containee.emall.MenuFragment.repository")
    public static void injectRepository(MenuFragment instance, MenuRepository repository) {
        instance.repository = repository;
    }
}
