package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the trip plan shop tab (TripPlanShopPresenter), whose plan shop rows are of view type 12, drawn as PlanShopAdapter draws them.
 */
public class TripPlanShopAdapter extends PlanShopAdapter {
    public TripPlanShopAdapter(DisplayMall displayMall) {
        super(displayMall, 12);
    }
}
