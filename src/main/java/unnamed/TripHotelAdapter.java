package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripTab;
import com.minolio.base.presentation.malltemplate.trip.view.TripRecentlySearchView;
import com.minolio.base.presentation.malltemplate.trip.view.hotel.TripHotelSearchView;

/**
 * Rows of the trip hotel tab (TripHotelPresenter): the line banners (15), the section titles (19,
 * 21, 29, 32) and theme and plan shop banners (30), the special price and popular hotel area rows
 * (22, 26; a pick goes to the model as a tab change of that section), the popular hotel tabs (25),
 * the hotels (23, 27), the more rows (24, 28, 31, 37; a tap goes to the PlayingViewListener with
 * the row's view type and data position), the gaps (33 to 38), the hotel search form (13; its tabs
 * go to the tab listener) and the recent hotel searches (14). The top info, reward and top 20 rows
 * (12, 16, 20) take no room here.
 */
public class TripHotelAdapter extends LegacyRowsAdapter {
    public static final int VIEW_TYPE_SEARCH_FORM = 13;
    public static final int VIEW_TYPE_RECENTLY_SEARCH = 14;
    public static final int VIEW_TYPE_LINE_BANNERS = 15;
    public static final int VIEW_TYPE_TOP20 = 20;
    public static final int VIEW_TYPE_SPECIAL_AREAS = 22;
    public static final int VIEW_TYPE_SPECIAL_HOTEL = 23;
    public static final int VIEW_TYPE_SPECIAL_MORE = 24;
    public static final int VIEW_TYPE_POPULAR_TABS = 25;
    public static final int VIEW_TYPE_POPULAR_AREAS = 26;
    public static final int VIEW_TYPE_POPULAR_HOTEL = 27;
    public static final int VIEW_TYPE_POPULAR_MORE = 28;
    public static final int VIEW_TYPE_THEME_MORE = 31;
    public static final int VIEW_TYPE_PLANSHOP_MORE = 37;

    private final PlayingViewListener playingViewListener;
    private final TripTabClickListener tabClickListener;
    private TripHotelListener model;
    private TripHotelSearchView searchView;
    private int recentlyIndex = 0;

    public TripHotelAdapter(DisplayMall displayMall, TripTabClickListener tabClickListener, PlayingViewListener playingViewListener) {
        super(displayMall);
        this.playingViewListener = playingViewListener;
        this.tabClickListener = tabClickListener;
    }

    /** The presenter that hears the tab and area picks of the rows. */
    public void setAdapterModel(TripHotelListener model) {
        this.model = model;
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

    /** The delayed popup belongs to the search rows, which take no room here: nothing is open. */
    public void closeDelayPopUp() {
    }

    /** Adds the next page of data to the top 20 row. */
    public void moreTop20Data(TripMainItem data) {
        int position = getItemPositionAtDataArea(VIEW_TYPE_TOP20);
        ListItem row = getItemAtDataArea(position);
        if (row == null || !(row.getItem() instanceof TripMainItem) || data == null) return;
        TripMainItem top20 = (TripMainItem) row.getItem();
        if (top20.getTripIndexList() != null && data.getTripIndexList() != null) {
            top20.getTripIndexList().addAll(data.getTripIndexList());
        }
        top20.setPage(data.getPage());
        top20.setHasNext(data.getHasNext());
        notifyRowsOf(VIEW_TYPE_TOP20);
    }

    /** Binds every row again; the search form's tab pick is cleared, with {@code all} its entries too. */
    public void refresh(boolean all) {
        if (searchView != null) searchView.refresh(all);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_SEARCH_FORM:
                searchView = new TripHotelSearchView(context);
                return fullWidthRow(searchView);
            case VIEW_TYPE_RECENTLY_SEARCH:
                return fullWidthRow(new TripRecentlySearchView(context));
            case VIEW_TYPE_LINE_BANNERS:
                return bannerStripRow(context, false);
            case 19: case 21: case 29: case 30: case 32:
                return bannerRow(context);
            case VIEW_TYPE_SPECIAL_AREAS:
            case VIEW_TYPE_POPULAR_TABS:
            case VIEW_TYPE_POPULAR_AREAS:
                return chipRow(context);
            case VIEW_TYPE_SPECIAL_HOTEL:
            case VIEW_TYPE_POPULAR_HOTEL:
                return unitRow(parent);
            case VIEW_TYPE_SPECIAL_MORE:
            case VIEW_TYPE_POPULAR_MORE:
            case VIEW_TYPE_THEME_MORE:
            case VIEW_TYPE_PLANSHOP_MORE:
                return moreRow(context);
            case 33: case 34: case 35: case 36: case 38:
                return gapRow(context);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        int viewType = item.getViewType();
        switch (viewType) {
            case VIEW_TYPE_SEARCH_FORM:
                ((TripHotelSearchView) holder.itemView).setTabListener(tabClickListener);
                if (data instanceof TripMainItem) ((TripHotelSearchView) holder.itemView).bind((TripMainItem) data, false);
                break;
            case VIEW_TYPE_RECENTLY_SEARCH:
                ((TripRecentlySearchView) holder.itemView).setData(recentlyIndex, TripRecentlySearchView.SearchType.HOTEL);
                break;
            case VIEW_TYPE_LINE_BANNERS:
                bindRow(holder, item, position, data instanceof TripMainItem ? ((TripMainItem) data).getHotelBanrList() : null);
                break;
            case VIEW_TYPE_POPULAR_TABS:
                bindChips(holder, data instanceof TripMainItem ? ((TripMainItem) data).getHotelTabList() : null, tab -> {
                    if (model != null) model.onPopularHotel(((TripTab) tab).getTabId());
                });
                break;
            case VIEW_TYPE_SPECIAL_AREAS:
            case VIEW_TYPE_POPULAR_AREAS:
                bindChips(holder, data instanceof TripMainItem ? ((TripMainItem) data).getAreaCornrList() : null, area -> {
                    int at = dataPositionOf(holder);
                    if (model != null && at != RecyclerView.NO_POSITION) {
                        model.onItemMore((TripMainItem) data, (AreaCornrList) area, at, "", viewType);
                    }
                });
                break;
            case VIEW_TYPE_SPECIAL_MORE:
            case VIEW_TYPE_POPULAR_MORE:
            case VIEW_TYPE_THEME_MORE:
            case VIEW_TYPE_PLANSHOP_MORE:
                holder.itemView.setOnClickListener(v -> {
                    if (data instanceof ListItemUnit) onMoreClick(playingViewListener, (ListItemUnit) data, viewType, holder);
                });
                break;
            default:
                bindRow(holder, item, position, data);
        }
    }
}
