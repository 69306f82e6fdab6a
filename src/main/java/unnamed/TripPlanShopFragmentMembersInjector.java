/*
 * Dagger members injector for TripPlanShopFragment's repository field. injectMembers pulls one
 * TripPlanShopDataSource from the provider per call and passes it to the static injectRepository,
 * which writes the field directly.
 */
package unnamed;

import dagger.internal.Provider;
import dagger.MembersInjector;
import com.minolio.feature.nontemplate.trip.planshop.TripPlanShopFragment;

public final class TripPlanShopFragmentMembersInjector implements MembersInjector<TripPlanShopFragment> {
    public final Provider<TripPlanShopDataSource> repositoryProvider;

    public TripPlanShopFragmentMembersInjector(
            Provider<TripPlanShopDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TripPlanShopFragment> create(
            Provider<TripPlanShopDataSource> repositoryProvider) {
        return new TripPlanShopFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TripPlanShopFragment instance) {
        // get runs on every injection, so whether fragments share an instance depends on the
        // provider's binding scope.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(TripPlanShopFragment instance,
            TripPlanShopDataSource repository) {
        instance.repository = repository;
    }
}
