/*
 * Builds and fills the category rows by view type. onCreateItemViewHolder makes each row's view in
 * code and hands unknown types to BaseUnitAdapter. onBindItemViewHolder reads the ListItem's view
 * type and data, fills only when the data has the expected class, and lets unmatched types fall
 * through to the base class. wheelData is shared between binds and refresh; it ties each wheel
 * view to the data it last received. Banner rows are nested RecyclerViews whose cells are filled
 * by the same bindMallBanner as the single title banner.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripCategoryItem;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.base.presentation.malltemplate.trip.view.TripCategoryWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kr.co.minolio.R;

/**
 * Rows of the trip category tabs (TripCategoryPresenter): the rolling main banners (12, the
 * TripCategoryItem), an area corner's title banner (13), its area wheel (14, the TripCategoryItem;
 * picks go to the WheelClickListener), its products (15) or, without any, the empty notice (18),
 * its more row (16, the AreaCornrList; a tap goes to the PlayingViewListener with its data
 * position), the mark closing the corner (20), the gap (19) above the bottom line banners (17).
 * A banner's tap sends its area log and opens its link. setPlayingViewVisible pauses and resumes
 * the product videos on screen; refresh lets the wheels start over. The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class TripCategoryAdapter extends BaseUnitAdapter {
    /**
     * Both switches check these numbers first, so a base class type with the same number would be
     * handled here instead of reaching BaseUnitAdapter.
     */
    public static final int VIEW_TYPE_MAIN_BANNER = 12;
    public static final int VIEW_TYPE_CORNER_TITLE = 13;
    public static final int VIEW_TYPE_CORNER_WHEEL = 14;
    public static final int VIEW_TYPE_CORNER_PRODUCT = 15;
    public static final int VIEW_TYPE_CORNER_MORE = 16;
    public static final int VIEW_TYPE_LINE_BANNERS = 17;
    public static final int VIEW_TYPE_CORNER_EMPTY = 18;
    public static final int VIEW_TYPE_LINE_BANNERS_GAP = 19;
    public static final int VIEW_TYPE_CORNER_END = 20;

    /**
     * May be null; the more row's click then does nothing.
     */
    private final PlayingViewListener playingViewListener;
    private final WheelClickListener wheelClickListener;
    /** The data each area wheel was last set up with, so a rebind keeps the user's choice. */
    private final Map<View, Object> wheelData = new WeakHashMap<>();

    public TripCategoryAdapter(DisplayMall displayMall, PlayingViewListener playingViewListener, WheelClickListener wheelClickListener) {
        super(displayMall);
        this.playingViewListener = playingViewListener;
        this.wheelClickListener = wheelClickListener;
    }

    /** The next bind of each area wheel sets it up again from its data. */
    public void refresh() {
        // Emptying the map makes every wheel fail the identity check on its next bind, so setData
        // runs again even for the same data object. Nothing is rebound until the adapter binds
        // those rows again.
        wheelData.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp in pixels. The more row gets three quarters of it, 12 dp, and the empty notice
        // gets twice it, 32 dp, above and below.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_MAIN_BANNER:
                // true gives a horizontal strip that snaps one banner per page; false gives a
                // vertical list.
                return new BannerStripHolder(context, true);
            case VIEW_TYPE_LINE_BANNERS:
                return new BannerStripHolder(context, false);
            case VIEW_TYPE_CORNER_TITLE: {
                ImageBannerLayout title = new ImageBannerLayout(context);
                title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(title);
            }
            case VIEW_TYPE_CORNER_WHEEL: {
                TripCategoryWheelView wheel = new TripCategoryWheelView(context);
                wheel.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The listener is set only when the view is created, so a recycled wheel keeps it
                // across binds.
                wheel.setListener(wheelClickListener);
                return new RecyclerAdapter.FixedViewHolder(wheel);
            }
            case VIEW_TYPE_CORNER_PRODUCT:
                // Corner products are created as the base class's product rows. Type 15 has no
                // case in the bind switch, so its binding also goes to the base class through the
                // default branch.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_CORNER_MORE: {
                TextView more = newMoreText(context, padding * 3 / 4);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_CORNER_EMPTY: {
                TextView notice = new TextView(context);
                notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                notice.setPadding(0, padding * 2, 0, padding * 2);
                notice.setGravity(Gravity.CENTER);
                notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                notice.setText(R.string.no_products);
                return new RecyclerAdapter.FixedViewHolder(notice);
            }
            case VIEW_TYPE_LINE_BANNERS_GAP:
            case VIEW_TYPE_CORNER_END:
                // The line-banner gap passes 20 and the corner end passes 0 to newGapHolder.
                return newGapHolder(context, viewType == VIEW_TYPE_LINE_BANNERS_GAP ? 20 : 0);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // Each case checks the data's class with instanceof, so data of another type leaves the
        // row as it was instead of throwing.
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_MAIN_BANNER:
                if (holder instanceof BannerStripHolder && data instanceof TripCategoryItem) {
                    ((BannerStripHolder) holder).bind(((TripCategoryItem) data).getBanrList());
                }
                break;
            case VIEW_TYPE_LINE_BANNERS:
                if (holder instanceof BannerStripHolder && data instanceof List) {
                    ((BannerStripHolder) holder).bind((List<BannerList>) data);
                }
                break;
            case VIEW_TYPE_CORNER_TITLE:
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_CORNER_WHEEL:
                if (holder.itemView instanceof TripCategoryWheelView && data instanceof TripCategoryItem
                        && wheelData.get(holder.itemView) != data) {
                    // The map is weak on its keys, so an entry lasts only as long as something
                    // else still holds that wheel view.
                    wheelData.put(holder.itemView, data);
                    ((TripCategoryWheelView) holder.itemView).setData((TripCategoryItem) data, displayMall);
                }
                break;
            case VIEW_TYPE_CORNER_MORE:
                // Each bind replaces the listener. The new one captures this bind's data and
                // position, and the position is passed as the data position.
                holder.itemView.setOnClickListener(v -> {
                    if (playingViewListener != null && data instanceof AreaCornrList) {
                        playingViewListener.onItemMoreClick((AreaCornrList) data, VIEW_TYPE_CORNER_MORE, position);
                    }
                });
                break;
            case VIEW_TYPE_CORNER_EMPTY:
            case VIEW_TYPE_LINE_BANNERS_GAP:
            case VIEW_TYPE_CORNER_END:
                // These rows get all their content when they are created, so there is nothing to
                // bind.
                break;
            default:
                // Also covers the corner product rows (15).
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** Banners one page each side by side (the main banners), or one under another (the line banners). */
    private final class BannerStripHolder extends RecyclerView.ViewHolder {
        /**
         * The holder owns this list and the cells adapter reads it; bind replaces its contents.
         */
        private final List<BannerList> banners = new ArrayList<>();
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> cells;

        BannerStripHolder(Context context, boolean paged) {
            super(new RecyclerView(context));
            RecyclerView strip = (RecyclerView) itemView;
            strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Keeps the strip from passing its scrolls to the outer list as nested scrolls.
            strip.setNestedScrollingEnabled(false);
            strip.setLayoutManager(paged
                    ? new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    : new LinearLayoutManager(context));
            if (paged) {
                // The snap helper settles each fling on a single banner, which gives the paging.
                new PagerSnapHelper().attachToRecyclerView(strip);
            }
            cells = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return banners.size();
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    ImageBannerLayout cell = new ImageBannerLayout(parent.getContext());
                    // Paged cells take the strip's width, for example 1080 px, so one banner fills
                    // a page. Before the first layout the width is 0, and the cell falls back to
                    // MATCH_PARENT.
                    int width = paged && parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
                    cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new RecyclerAdapter.FixedViewHolder(cell);
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // Cells are filled by the outer adapter's bindMallBanner, so a tap here logs
                    // and opens the link the same way as the corner title banner.
                    bindMallBanner((ImageBannerLayout) holder.itemView, banners.get(position));
                }
            };
            strip.setAdapter(cells);
        }

        void bind(List<BannerList> list) {
            // A null list leaves the strip empty, and null entries are dropped: a list of a, null
            // and b shows two cells.
            banners.clear();
            if (list != null) {
                for (BannerList banner : list) {
                    if (banner != null) banners.add(banner);
                }
            }
            // The whole list is notified because the contents are replaced, not edited item by
            // item.
            cells.notifyDataSetChanged();
        }
    }
}
