package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;

/**
 * The page loads that the trip hotel screen (TripHotelFragment) asks of its presenter when a more
 * row is tapped.
 */
public interface TripHotelActions {

    /** Next page of a corner row; type is the click type of the row. */
    void loadDataMore(AreaCornrList data, int type, int position);

    /** Next page of a main-item row. */
    void loadDataMore(TripMainItem data, int position);

    /** Next page of a flight row. */
    void loadFlightDataMore(TripMainItem item, int position);
}
