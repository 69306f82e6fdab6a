package unnamed;

import com.minolio.base.presentation.malltemplate.trip.planshop.TripPlanShopFragment;

/** Entry point through which the fragment component injects TripPlanShopFragment. */
public interface TripPlanShopFragment_GeneratedInjector {
    void injectTripPlanShopFragment(TripPlanShopFragment tripPlanShopFragment);
}
