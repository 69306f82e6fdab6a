/*
 * Dagger members injector for TripCategoryFragment. On each call, injectMembers asks the provider
 * for a TripApi and writes it into the fragment's repository field through the static
 * injectRepository, which can also be called directly with an existing instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.nontemplate.trip.category.TripCategoryFragment;

public final class TripCategoryFragmentMembersInjector implements MembersInjector<TripCategoryFragment> {
  public final Provider<TripApi> repositoryProvider;

  public TripCategoryFragmentMembersInjector(Provider<TripApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TripCategoryFragment> create(
      Provider<TripApi> repositoryProvider) {
    return new TripCategoryFragmentMembersInjector(repositoryProvider);
  }

  public static void injectRepository(TripCategoryFragment instance,
      TripApi repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(TripCategoryFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }
}
