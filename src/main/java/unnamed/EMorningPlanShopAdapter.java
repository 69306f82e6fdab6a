package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the early-morning plan shop tab (EMorningPlanShopPresenter), drawn as PlanShopAdapter draws them.
 */
public class EMorningPlanShopAdapter extends PlanShopAdapter {
    public EMorningPlanShopAdapter(DisplayMall displayMall) {
        super(displayMall);
    }
}
