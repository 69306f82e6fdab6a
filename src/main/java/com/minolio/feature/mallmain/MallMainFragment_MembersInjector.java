/*
 * Sets MallMainFragment's dynamicMessageRepository field from a Dagger provider. The provider is
 * stored at construction. Each injectMembers call takes an instance from it and hands it to the
 * static injectDynamicMessageRepository, which assigns the field directly and can also be called
 * on its own to set it.
 */
package com.minolio.feature.mallmain;

import unnamed.DynamicMessageRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MallMainFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class MallMainFragment_MembersInjector implements MembersInjector<MallMainFragment> {
    private final Provider<DynamicMessageRepository> dynamicMessageRepositoryProvider;

    public MallMainFragment_MembersInjector(Provider<DynamicMessageRepository> dynamicMessageRepositoryProvider) {
        this.dynamicMessageRepositoryProvider = dynamicMessageRepositoryProvider;
    }

    public static MembersInjector<MallMainFragment> create(Provider<DynamicMessageRepository> dynamicMessageRepositoryProvider) {
        return new MallMainFragment_MembersInjector(dynamicMessageRepositoryProvider);
    }

    @Override
    public void injectMembers(MallMainFragment instance) {
        // Calling injectMembers again on the same fragment overwrites the field with the result of
        // a fresh get().
        injectDynamicMessageRepository(instance, dynamicMessageRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.mallmain.MallMainFragment.dynamicMessageRepository")
    public static void injectDynamicMessageRepository(MallMainFragment instance, DynamicMessageRepository dynamicMessageRepository) {
        instance.dynamicMessageRepository = dynamicMessageRepository;
    }
}
