package unnamed;

import com.minolio.base.data.entity.casamia.CasamiaShopInfo;

/**
 * The Casamia shop info list as its presenter sees it: a list under a header of the shop.
 */
public interface CasamiaShopInfoView {

    /** Shows the list again after its rows were replaced. */
    void refreshView();

    /** Fills the header with the shop. */
    void setHeaderData(CasamiaShopInfo shopInfo);
}
