/*
 * Picks a holder kind for each view type and binds the rows that take taps itself. The main,
 * title, corner banner, area banner and quick menu types share one holder kind from bannerRow, and
 * the two more types share one from moreRow. Both listeners may be null, in which case the
 * matching tap does nothing. Unknown types go to the superclass on create and to the inherited
 * bindRow on bind, as do the banner and gap types.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.trip.AreaCornrList;

import java.util.List;

/**
 * Rows of the trip theme tab (TripThemePresenter): the main and quick menu banners (12, 19), a
 * corner's title (13) and banners (14, 17), the area row (16, the popular areas; a tap goes to
 * the ThemeClickListener), the more rows (15, 18, the corner; a tap goes to the ThemeMoreListener
 * with the row's data position) and the gaps (20).
 */
public class ThemeAdapter extends LegacyRowsAdapter {
    /**
     * Each code here is matched in both switch statements below.
     */
    public static final int VIEW_TYPE_MAIN_BANNER = 12;
    public static final int VIEW_TYPE_TITLE = 13;
    public static final int VIEW_TYPE_BANNER = 14;
    public static final int VIEW_TYPE_MORE = 15;
    public static final int VIEW_TYPE_AREAS = 16;
    public static final int VIEW_TYPE_AREA_BANNER = 17;
    public static final int VIEW_TYPE_AREA_MORE = 18;
    public static final int VIEW_TYPE_QUICK_MENU = 19;
    public static final int VIEW_TYPE_GAP = 20;

    /**
     * Null is allowed: every tap handler checks before calling.
     */
    private final ThemeMoreListener moreListener;
    private final ThemeClickListener clickListener;

    public ThemeAdapter(DisplayMall displayMall, ThemeMoreListener moreListener, ThemeClickListener clickListener) {
        super(displayMall);
        this.moreListener = moreListener;
        this.clickListener = clickListener;
    }

    /** Rows are bound again from their data; there is no state to clear. */
    public void refresh() {
        // Rebinds all rows, which also reattaches their tap handlers.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_MAIN_BANNER:
            case VIEW_TYPE_TITLE:
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_AREA_BANNER:
            case VIEW_TYPE_QUICK_MENU:
                return bannerRow(context);
            case VIEW_TYPE_MORE:
            case VIEW_TYPE_AREA_MORE:
                return moreRow(context);
            case VIEW_TYPE_AREAS:
                return chipRow(context);
            case VIEW_TYPE_GAP:
                return gapRow(context);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_MORE:
            case VIEW_TYPE_AREA_MORE:
                // The handler keeps the data from this bind but reads both positions only at tap
                // time, so a row moved since then reports where it is now.
                holder.itemView.setOnClickListener(v -> {
                    int at = dataPositionOf(holder);
                    // A row already removed gives NO_POSITION and the tap is dropped.
                    if (moreListener != null && data instanceof AreaCornrList && at != RecyclerView.NO_POSITION) {
                        moreListener.onItemMoreClick((AreaCornrList) data, holder.getBindingAdapterPosition(), at);
                    }
                });
                break;
            case VIEW_TYPE_AREAS:
                // Data that is not a List reaches bindChips as null.
                bindChips(holder, data instanceof List ? (List<?>) data : null, area -> {
                    if (clickListener != null) clickListener.onClick((AreaCornrList) area);
                });
                break;
            default:
                bindRow(holder, item, position, data);
        }
    }
}
