package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.traders.TradersHomeItem;

import java.util.Arrays;

/**
 * Rows of the Traders home (TradersHomePresenter): the product units (0, 1, 2, 47), the category
 * tab view (11), the rolling banners (23), the line, cart and theme banners (25, 29, 36), the
 * zone header (42, the zone shown; a pick goes to the HeaderView), the more rows of the cart and
 * theme sets (32, 38; a tap goes to the HeaderView with the set's group position and rank) and the
 * frequently bought link (49). The other rows take no room here. setPlayingViewVisible pauses and
 * resumes the product videos on screen.
 */
public class TradersHomeAdapter extends LegacyRowsAdapter {
    public static final int VIEW_TYPE_CATEGORY_TABS = 11;
    public static final int VIEW_TYPE_ROLLING_BANNERS = 23;
    public static final int VIEW_TYPE_CART_MORE = 32;
    public static final int VIEW_TYPE_THEME_MORE = 38;
    public static final int VIEW_TYPE_ZONE_HEADER = 42;
    public static final int VIEW_TYPE_FREQUENT_LINK = 49;

    private static final String ZONE_FOOD = "food";
    private static final String ZONE_LIFE = "life";

    private final HeaderView headerView;

    public TradersHomeAdapter(Context context, DisplayMall displayMall, BridgeCallback bridgeCallback, HeaderView headerView) {
        super(displayMall);
        this.headerView = headerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case 0: case 1: case 2: case 47:
                return unitRow(parent);
            case VIEW_TYPE_CATEGORY_TABS:
                return viewRow(context);
            case VIEW_TYPE_ROLLING_BANNERS:
                return bannerStripRow(context, true);
            case 25: case 29: case 36:
                return bannerRow(context);
            case VIEW_TYPE_ZONE_HEADER:
                return chipRow(context);
            case VIEW_TYPE_CART_MORE:
            case VIEW_TYPE_THEME_MORE:
            case VIEW_TYPE_FREQUENT_LINK:
                return moreRow(context);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        int viewType = item.getViewType();
        switch (viewType) {
            case VIEW_TYPE_ZONE_HEADER:
                bindChips(holder, Arrays.asList(ZONE_FOOD, ZONE_LIFE), zone -> {
                    if (headerView != null) headerView.onCtgZoneTabChanged((String) zone);
                });
                break;
            case VIEW_TYPE_CART_MORE:
            case VIEW_TYPE_THEME_MORE:
                holder.itemView.setOnClickListener(v -> {
                    int at = dataPositionOf(holder);
                    if (headerView == null || !(data instanceof TradersHomeItem) || at == RecyclerView.NO_POSITION) return;
                    TradersHomeItem home = (TradersHomeItem) data;
                    Object group = item.get("group_position");
                    Object rank = item.get("ranking_index");
                    home.setCurrentGroupPosition(group instanceof Integer ? (Integer) group : 0);
                    headerView.onItemMoreClick(home, viewType, at, rank instanceof Integer ? (Integer) rank : 0, item.getIReacting());
                });
                break;
            case VIEW_TYPE_FREQUENT_LINK:
                holder.itemView.setOnClickListener(v -> {
                    if (data instanceof String && !TextUtils.isEmpty((String) data)) {
                        UrlOpener.INSTANCE.openUrl((String) data);
                    }
                });
                break;
            default:
                bindRow(holder, item, position, data);
        }
    }
}
