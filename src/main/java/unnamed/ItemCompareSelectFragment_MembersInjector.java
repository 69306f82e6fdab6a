package unnamed;

import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment;

public final class ItemCompareSelectFragment_MembersInjector implements MembersInjector<ItemCompareSelectFragment> {
  public final Provider5<HistoryRequestService> repositoryProvider;

  public ItemCompareSelectFragment_MembersInjector(Provider5<HistoryRequestService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ItemCompareSelectFragment> create(
      Provider5<HistoryRequestService> repositoryProvider) {
    return new ItemCompareSelectFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ItemCompareSelectFragment instance) {
    // Takes a fresh value from the provider on every injection.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly, so it can be called without the provider.
   */
  public static void injectRepository(ItemCompareSelectFragment instance,
      HistoryRequestService repository) {
    instance.repository = repository;
  }
}
