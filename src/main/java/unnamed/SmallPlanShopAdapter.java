package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the small-mall plan shop tab (SmallPlanShopPresenter), drawn as PlanShopAdapter draws them.
 */
public class SmallPlanShopAdapter extends PlanShopAdapter {
    public SmallPlanShopAdapter(DisplayMall displayMall) {
        super(displayMall);
    }
}
