package unnamed;

import com.minolio.feature.nontemplate.trip.category.TripCategoryFragment;

/** Entry point through which the fragment component injects TripCategoryFragment. */
public interface TripCategoryFragmentInjector {
    void injectTripCategoryFragment(TripCategoryFragment tripCategoryFragment);
}
