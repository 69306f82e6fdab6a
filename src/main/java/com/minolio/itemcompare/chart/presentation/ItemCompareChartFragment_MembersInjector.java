/*
 * Fills the repository field of ItemCompareChartFragment. The constructor or create keeps a Dagger
 * provider. Each injectMembers call takes one repository from it and passes it to the static
 * injectRepository, which assigns the field directly.
 */
package com.minolio.itemcompare.chart.presentation;

import unnamed.ItemCompareItemViewRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link ItemCompareChartFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class ItemCompareChartFragment_MembersInjector implements MembersInjector<ItemCompareChartFragment> {
    /**
     * Asked once per injectMembers call.
     */
    private final Provider<ItemCompareItemViewRepository> repositoryProvider;

    public ItemCompareChartFragment_MembersInjector(Provider<ItemCompareItemViewRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ItemCompareChartFragment> create(Provider<ItemCompareItemViewRepository> repositoryProvider) {
        return new ItemCompareChartFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ItemCompareChartFragment instance) {
        // Fetched here rather than at construction, so each injection gets whatever the provider
        // yields at that moment.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment.repository")
    public static void injectRepository(ItemCompareChartFragment instance, ItemCompareItemViewRepository repository) {
        // A direct field write, so the field cannot be private.
        instance.repository = repository;
    }
}
