/*
 * Declares the single method that injects dependencies into a TripPlanShopFragment.
 */
package unnamed;

import com.minolio.feature.nontemplate.trip.planshop.TripPlanShopFragment;

public interface TripPlanShopInjector {
    void injectTripPlanShopFragment(TripPlanShopFragment tripPlanShopFragment);
}
