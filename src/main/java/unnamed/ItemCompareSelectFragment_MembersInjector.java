/*
 * Injects a HistoryRequestService into the repository field of ItemCompareSelectFragment. create
 * wraps a provider, and injectMembers asks that provider for a value on each call and passes it to
 * the static injectRepository. injectRepository can also be called directly when a value is
 * already in hand.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment;

public final class ItemCompareSelectFragment_MembersInjector implements MembersInjector<ItemCompareSelectFragment> {
  public final Provider<HistoryRequestService> repositoryProvider;

  public ItemCompareSelectFragment_MembersInjector(Provider<HistoryRequestService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ItemCompareSelectFragment> create(
      Provider<HistoryRequestService> repositoryProvider) {
    return new ItemCompareSelectFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ItemCompareSelectFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ItemCompareSelectFragment instance,
      HistoryRequestService repository) {
    instance.repository = repository;
  }
}
