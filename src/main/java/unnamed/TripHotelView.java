package unnamed;

import com.minolio.base.data.entity.trip.TripMainItem;

/**
 * The trip hotel list as its presenter sees it.
 */
public interface TripHotelView extends LoadingView, RecyclerListView {

    /** Shows the next items of the top 20 row of data. */
    void moreTop20Data(TripMainItem data);
}
