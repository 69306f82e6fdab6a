package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.HotelItemUnit;
import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripTab;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.minolio.R;

/**
 * Rows the legacy mall template list adapters (trip home, hotel and theme, Traders and Casamia
 * home) share, built in code as TripCategoryAdapter builds its rows: a row showing a view, a
 * banner or title banner, a strip of banners, a strip of product units (with a more row under it
 * when there is a next page), a more row, a row of names (areas, tabs) and a gap whose height in
 * dp the row's data gives (no number, no height). bindRow draws a row from its data: a view, a
 * BannerList, a list of banners, a flight, hotel or product unit or a gap.
 */
public abstract class LegacyRowsAdapter extends BaseUnitAdapter {

    protected LegacyRowsAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    protected RecyclerView.ViewHolder bannerRow(Context context) {
        ImageBannerLayout banner = new ImageBannerLayout(context);
        banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerAdapter.FixedViewHolder(banner);
    }

    /** A row showing view across the list's width. */
    protected RecyclerView.ViewHolder fullWidthRow(View view) {
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerAdapter.FixedViewHolder(view);
    }

    protected RecyclerView.ViewHolder moreRow(Context context) {
        return new RecyclerAdapter.FixedViewHolder(moreView(context));
    }

    /** A row that shows the view its data is (a tab bar the screen made). */
    protected RecyclerView.ViewHolder viewRow(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewRowHolder(frame);
    }

    /** A row of names side by side (areas, tabs); bindChips fills it. */
    protected RecyclerView.ViewHolder chipRow(Context context) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.addView(new LinearLayout(context));
        return new RecyclerAdapter.FixedViewHolder(scroll);
    }

    protected RecyclerView.ViewHolder gapRow(Context context) {
        View gap = new View(context);
        gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new GapHolder(gap);
    }

    /** Banners one under another, or side by side when {@code horizontal}. */
    protected RecyclerView.ViewHolder bannerStripRow(Context context, boolean horizontal) {
        return new StripHolder(context, horizontal, false);
    }

    /** Product units one under another, or side by side when {@code horizontal}. */
    protected RecyclerView.ViewHolder unitStripRow(Context context, boolean horizontal) {
        return new StripHolder(context, horizontal, true);
    }

    protected RecyclerView.ViewHolder unitRow(ViewGroup parent) {
        return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
    }

    /** Draws the row from its data, as the class comment tells. */
    protected void bindRow(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position, Object data) {
        if (holder instanceof ViewRowHolder) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            if (data instanceof View && ((View) data).getParent() != frame) {
                View view = (View) data;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.removeAllViews();
                frame.addView(view);
            }
        } else if (holder instanceof StripHolder) {
            ((StripHolder) holder).bind(data instanceof List ? (List<?>) data : null, null);
        } else if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
            bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
        } else if (holder instanceof ProductUnitViewHolder) {
            bindProductUnit(holder, item, toUnit(data), position);
        } else if (holder instanceof GapHolder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = data instanceof String && TextUtils.isDigitsOnly((String) data) && !((String) data).isEmpty()
                    ? DensityUtils.dpToPx(holder.itemView.getContext(), Integer.parseInt((String) data)) : 0;
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * Fills a chip row with one name for each area (its corner or area name), tab (its tab name) or
     * string of {@code entries}; a tap on a name goes to {@code listener} with its entry.
     */
    protected void bindChips(@NonNull RecyclerView.ViewHolder holder, @Nullable List<?> entries, @NonNull ChipListener listener) {
        LinearLayout row = (LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0);
        row.removeAllViews();
        if (entries == null) return;
        int padding = DensityUtils.dpToPx(row.getContext(), 12);
        for (Object entry : entries) {
            String label = entry instanceof AreaCornrList ? ((AreaCornrList) entry).getCornrNm()
                    : entry instanceof TripTab ? ((TripTab) entry).getTabNm()
                    : entry instanceof ThangItemUnit ? ((ThangItemUnit) entry).getAreaNm()
                    : entry instanceof String ? (String) entry : null;
            if (label == null) continue;
            TextView name = new TextView(row.getContext());
            name.setPadding(padding, padding, padding, padding);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            name.setText(label);
            name.setOnClickListener(v -> listener.onChip(entry));
            row.addView(name);
        }
    }

    /** Hears a tap on a name of a chip row. */
    protected interface ChipListener {
        void onChip(Object entry);
    }

    /** The data position the row of holder has now, or RecyclerView.NO_POSITION when it has none. */
    protected int dataPositionOf(@NonNull RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getBindingAdapterPosition();
        return adapterPosition == RecyclerView.NO_POSITION ? adapterPosition : adapterPosition - (hasHeader() ? 1 : 0);
    }

    /** Tells {@code listener} of a tap on the more row of {@code holder}, with the row's view type and data position. */
    protected void onMoreClick(@Nullable PlayingViewListener listener, ListItemUnit data, int viewType, @NonNull RecyclerView.ViewHolder holder) {
        int at = dataPositionOf(holder);
        if (listener != null && at != RecyclerView.NO_POSITION) {
            listener.onItemMoreClick(data, viewType, at);
        }
    }

    /** Rebinds every row of {@code viewType}. */
    protected void notifyRowsOf(int viewType) {
        for (int position : getAllItemPositionsAtDataArea(viewType)) {
            notifyItemChanged(position + (hasHeader() ? 1 : 0));
        }
    }

    /** Binds a strip row with a more row under it, shown while {@code more} is not null. */
    protected void bindStrip(@NonNull RecyclerView.ViewHolder holder, @Nullable List<?> list, @Nullable View.OnClickListener more) {
        if (holder instanceof StripHolder) {
            ((StripHolder) holder).bind(list, more);
        }
    }

    private TextView moreView(Context context) {
        TextView more = newMoreText(context, DensityUtils.dpToPx(context, 16) * 3 / 4);
        more.setText(R.string.more);
        return more;
    }

    private static ProductUnit toUnit(Object data) {
        if (data instanceof ProductUnit) return (ProductUnit) data;
        if (data instanceof FlightItemUnit) return ((FlightItemUnit) data).getProductUnit();
        if (data instanceof HotelItemUnit) return ((HotelItemUnit) data).getProductUnit();
        return null;
    }

    private static final class ViewRowHolder extends RecyclerView.ViewHolder {
        ViewRowHolder(View itemView) {
            super(itemView);
        }
    }

    private static final class GapHolder extends RecyclerView.ViewHolder {
        GapHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row holding a list: banners drawn here, or product units drawn by a BaseUnitAdapter of their own. */
    private final class StripHolder extends RecyclerView.ViewHolder {
        private final List<BannerList> banners = new ArrayList<>();
        private final boolean units;
        private final BaseUnitAdapter unitCells;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> bannerCells;
        private final TextView more;

        StripHolder(Context context, boolean horizontal, boolean units) {
            super(new LinearLayout(context));
            this.units = units;
            LinearLayout column = (LinearLayout) itemView;
            column.setOrientation(LinearLayout.VERTICAL);
            column.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView strip = new RecyclerView(context);
            column.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            more = moreView(context);
            column.addView(more, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            strip.setNestedScrollingEnabled(false);
            strip.setLayoutManager(new LinearLayoutManager(context, horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
            unitCells = new BaseUnitAdapter(displayMall);
            bannerCells = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return banners.size();
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return bannerRow(parent.getContext());
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, banners.get(position));
                }
            };
            strip.setAdapter(units ? unitCells : bannerCells);
        }

        void bind(List<?> list, View.OnClickListener moreAction) {
            more.setVisibility(moreAction != null ? View.VISIBLE : View.GONE);
            more.setOnClickListener(moreAction);
            if (units) {
                List<ListItem> rows = new ArrayList<>();
                if (list != null) {
                    for (Object entry : list) {
                        ProductUnit unit = toUnit(entry);
                        if (unit != null) rows.add(new ListItem(VIEW_TYPE_PRODUCT, unit));
                    }
                }
                unitCells.setItems(rows);
                unitCells.notifyDataSetChanged();
            } else {
                banners.clear();
                if (list != null) {
                    for (Object entry : list) {
                        if (entry instanceof BannerList) banners.add((BannerList) entry);
                    }
                }
                bannerCells.notifyDataSetChanged();
            }
        }
    }
}
