package unnamed;

import com.minolio.base.data.entity.tvshopping.TvBroadcastData;

import java.util.List;

/**
 * Builds the rows of a TV shopping broadcast schedule (TVHomePresenter): one product row per
 * product of the broadcast.
 */
public final class BroadcastItemBuilder {

    private BroadcastItemBuilder() {
    }

    /**
     * Adds a product unit row of viewType for each product of broadcast, in the broadcast's order;
     * a null broadcast or one without products adds nothing.
     */
    public static void setBroadCastItemData(List<? super ListItem> list, int viewType, TvBroadcastData broadcast, ScreenContext bridgeCallback) {
        if (broadcast == null || broadcast.getItemList() == null) {
            return;
        }
        list.addAll(ProductUnitBuilder.getProductUnitList(viewType, broadcast.getItemList(), bridgeCallback));
    }
}
