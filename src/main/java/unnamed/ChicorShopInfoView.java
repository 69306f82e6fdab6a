package unnamed;

import com.minolio.base.data.entity.chicor.ChicorShopInfo;

/**
 * The Chicor shop info list as its presenter sees it: a list under a header of the shop.
 */
public interface ChicorShopInfoView {

    /** Shows the list again after its rows were replaced. */
    void refreshView();

    /** Fills the header with the shop. */
    void setHeaderData(ChicorShopInfo data);
}
