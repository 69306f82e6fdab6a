package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Rows of Chicor's shop-info tab (ChicorShopInfoPresenter), the same shop banners and empty
 * notice as the other malls' shop-info tabs.
 */
public class ChicorShopInfoAdapter extends ShopInfoAdapter {
    public ChicorShopInfoAdapter(DisplayMall displayMall) {
        super(displayMall);
    }
}
