/*
 * Declares one method that receives a trip hotel fragment for member injection.
 */
package unnamed;

import com.minolio.feature.nontemplate.trip.hotel.TripHotelFragment;

public interface TripHotelFragmentInjector {
    void injectTripHotelFragment(TripHotelFragment fragment);
}
