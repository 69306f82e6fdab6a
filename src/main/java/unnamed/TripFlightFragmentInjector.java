package unnamed;

import com.minolio.feature.nontemplate.trip.flight.TripFlightFragment;

/** Entry point through which the fragment component injects TripFlightFragment. */
public interface TripFlightFragmentInjector {
    void injectTripFlightFragment(TripFlightFragment tripFlightFragment);
}
