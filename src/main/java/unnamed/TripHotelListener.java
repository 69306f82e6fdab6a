package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;

/**
 * Taps in the trip hotel list that its rows pass to the presenter: the main tab, the
 * popular-hotel tab and the more button of a section header.
 */
public interface TripHotelListener {

    void onTabChange(String tabId);

    void onPopularHotel(String tabId);

    void onItemMore(TripMainItem item, AreaCornrList data, int position, String tabId, int viewType);
}
