package unnamed;

import com.minolio.base.data.entity.traders.StoreNewsItem;
import java.util.ArrayList;

/**
 * The Traders store news list as its presenter sees it.
 */
public interface TradersStoreNewsView {

    /** Shows the store news items. */
    void setStoreNewsItems(ArrayList<StoreNewsItem> items);
}
