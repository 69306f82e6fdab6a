/*
 * Sets the repository field of ItemCompareImageFragment. The provider stored at construction is
 * asked for a repository on each injectMembers call. The static injectRepository then writes it
 * straight into the fragment.
 */
package com.minolio.itemcompare.image.presentation;

import unnamed.ItemCompareItemViewRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link ItemCompareImageFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class ItemCompareImageFragment_MembersInjector implements MembersInjector<ItemCompareImageFragment> {
    /**
     * Read on every injectMembers call, never at construction.
     */
    private final Provider<ItemCompareItemViewRepository> repositoryProvider;

    public ItemCompareImageFragment_MembersInjector(Provider<ItemCompareItemViewRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ItemCompareImageFragment> create(Provider<ItemCompareItemViewRepository> repositoryProvider) {
        return new ItemCompareImageFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ItemCompareImageFragment instance) {
        // One fragment instance receives one repository per call; calling again replaces the
        // field.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.itemcompare.image.presentation.ItemCompareImageFragment.repository")
    public static void injectRepository(ItemCompareImageFragment instance, ItemCompareItemViewRepository repository) {
        // The field must be visible to this class, which writes it directly.
        instance.repository = repository;
    }
}
