package unnamed;

import com.minolio.feature.nontemplate.trip.category.TripCategoryFragment;

public final class TripCategoryFragmentMembersInjector implements ofb<TripCategoryFragment> {
  public final rke<TripCategoryRepository> repositoryProvider;

  /**
   * The provider is kept, not its value, so every injectMembers call fetches the repository again.
   */
  public TripCategoryFragmentMembersInjector(rke<TripCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ofb<TripCategoryFragment> create(
      rke<TripCategoryRepository> repositoryProvider) {
    return new TripCategoryFragmentMembersInjector(repositoryProvider);
  }

  /**
   * Assigns the field directly, with no null check on repository.
   */
  public static void injectRepository(TripCategoryFragment instance,
      TripCategoryRepository repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(TripCategoryFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }
}
