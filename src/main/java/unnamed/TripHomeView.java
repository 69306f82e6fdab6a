package unnamed;

import com.minolio.base.data.entity.trip.TripMainItem;

/**
 * The trip home list as its presenter sees it.
 */
public interface TripHomeView extends LoadingView, RecyclerListView {

    /** Shows the next items of the top 20 row of data. */
    void moreTop20Data(TripMainItem data);
}
