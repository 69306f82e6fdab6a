package unnamed;

import com.minolio.base.presentation.malltemplate.trip.TripFlightFragment;

/** Entry point through which the fragment component injects TripFlightFragment. */
public interface TripFlightFragment_GeneratedInjector {
    void injectTripFlightFragment(TripFlightFragment tripFlightFragment);
}
