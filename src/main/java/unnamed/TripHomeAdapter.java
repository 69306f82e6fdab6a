package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.presentation.malltemplate.trip.view.TripFlightSearchView;
import com.minolio.base.presentation.malltemplate.trip.view.TripRecentlySearchView;

/**
 * Rows of the trip home tab (TripHomePresenter): the line and guide banners (15, 31), the section
 * titles (16, 17, 19, 24, 28) and theme and plan shop banners (25), the top 20 flights (18, with a
 * more row while there is a next page), the low price flights (20), the flight deal areas (21; a
 * pick goes to the TripTop20Listener), the deal flights (22), the more rows (23, 27; a tap goes to
 * the PlayingViewListener with the row's view type and data position), the gaps (30), the flight
 * search form (13; its trip type tabs go to the tab listener) and the recent flight searches (14).
 * The top info (12) and the support rows (29) take no room here.
 */
public class TripHomeAdapter extends LegacyRowsAdapter {
    public static final int VIEW_TYPE_SEARCH_FORM = 13;
    public static final int VIEW_TYPE_RECENTLY_SEARCH = 14;
    public static final int VIEW_TYPE_LINE_BANNERS = 15;
    public static final int VIEW_TYPE_TOP20 = 18;
    public static final int VIEW_TYPE_LOW_PRICE = 20;
    public static final int VIEW_TYPE_DEAL_AREAS = 21;
    public static final int VIEW_TYPE_DEAL_FLIGHT = 22;
    public static final int VIEW_TYPE_DEAL_MORE = 23;
    public static final int VIEW_TYPE_BANNERS_MORE = 27;
    public static final int VIEW_TYPE_GAP = 30;
    public static final int VIEW_TYPE_GUIDE_BANNERS = 31;

    private final PlayingViewListener playingViewListener;
    private final TripTop20Listener top20Listener;
    private final TripTabClickListener tabClickListener;
    private int recentlyIndex = 0;

    public TripHomeAdapter(DisplayMall displayMall, TripTabClickListener tabClickListener,
                           PlayingViewListener playingViewListener, TripTop20Listener top20Listener) {
        super(displayMall);
        this.playingViewListener = playingViewListener;
        this.top20Listener = top20Listener;
        this.tabClickListener = tabClickListener;
    }

    /** Binds the search rows again once the trip web view is ready. */
    public void completeWebViewInit() {
        notifyRowsOf(VIEW_TYPE_SEARCH_FORM);
    }

    /** Binds the recent search row again after a search was saved or removed. */
    public void updateRecentlySearch(int index) {
        recentlyIndex = index;
        notifyRowsOf(VIEW_TYPE_RECENTLY_SEARCH);
    }

    /** Adds the next page of flights to the top 20 row. */
    public void moreTop20Data(TripMainItem data) {
        ListItem row = getItemAtDataArea(getItemPositionAtDataArea(VIEW_TYPE_TOP20));
        if (row == null || !(row.getItem() instanceof TripMainItem) || data == null) return;
        TripMainItem top20 = (TripMainItem) row.getItem();
        if (top20.getTripItemList() != null && data.getTripItemList() != null) {
            top20.getTripItemList().addAll(data.getTripItemList());
        }
        top20.setPage(data.getPage());
        top20.setHasNext(data.getHasNext());
        notifyRowsOf(VIEW_TYPE_TOP20);
    }

    /** Binds every row again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_SEARCH_FORM:
                return fullWidthRow(new TripFlightSearchView(context));
            case VIEW_TYPE_RECENTLY_SEARCH:
                return fullWidthRow(new TripRecentlySearchView(context));
            case VIEW_TYPE_LINE_BANNERS:
            case VIEW_TYPE_GUIDE_BANNERS:
                return bannerStripRow(context, false);
            case 16: case 17: case 19: case 24: case 25: case 28:
                return bannerRow(context);
            case VIEW_TYPE_TOP20:
                return unitStripRow(context, true);
            case VIEW_TYPE_LOW_PRICE:
                return unitStripRow(context, false);
            case VIEW_TYPE_DEAL_AREAS:
                return chipRow(context);
            case VIEW_TYPE_DEAL_FLIGHT:
                return unitRow(parent);
            case VIEW_TYPE_DEAL_MORE:
            case VIEW_TYPE_BANNERS_MORE:
                return moreRow(context);
            case VIEW_TYPE_GAP:
                return gapRow(context);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        int viewType = item.getViewType();
        TripMainItem main = data instanceof TripMainItem ? (TripMainItem) data : null;
        switch (viewType) {
            case VIEW_TYPE_SEARCH_FORM:
                ((TripFlightSearchView) holder.itemView).setTripTabClickListener(tabClickListener);
                if (main != null) ((TripFlightSearchView) holder.itemView).bind(main);
                break;
            case VIEW_TYPE_RECENTLY_SEARCH:
                ((TripRecentlySearchView) holder.itemView).setData(recentlyIndex, TripRecentlySearchView.SearchType.TRIP);
                break;
            case VIEW_TYPE_LINE_BANNERS:
            case VIEW_TYPE_GUIDE_BANNERS:
                bindRow(holder, item, position, main != null ? main.getBanrList() : null);
                break;
            case VIEW_TYPE_TOP20:
                bindStrip(holder, main != null ? main.getTripItemList() : null,
                        main != null && "true".equals(main.getHasNext()) ? v -> onMoreClick(playingViewListener, main, viewType, holder) : null);
                break;
            case VIEW_TYPE_LOW_PRICE:
                bindRow(holder, item, position, main != null ? main.getAreaLowPriceList() : null);
                break;
            case VIEW_TYPE_DEAL_AREAS:
                bindChips(holder, main != null ? main.getTtangAreaList() : null, area -> {
                    if (top20Listener != null) top20Listener.onFilterClick((ThangItemUnit) area);
                });
                break;
            case VIEW_TYPE_DEAL_MORE:
            case VIEW_TYPE_BANNERS_MORE:
                holder.itemView.setOnClickListener(v -> {
                    if (data instanceof ListItemUnit) onMoreClick(playingViewListener, (ListItemUnit) data, viewType, holder);
                });
                break;
            default:
                bindRow(holder, item, position, data);
        }
    }
}
