/*
 * The holder builds its whole view tree in code once, in the constructor: a vertical column of
 * title, description and a nested RecyclerView whose adapter is the inner BannerCells. The layout
 * manager passed in fixes the cell mode for the holder's life. Each bind call then only swaps the
 * two texts and hands the banner list to BannerCells, which copies it and rebinds every cell
 * through the outer adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of banners laid out by the row's layout manager, under an optional title and description:
 * a full-width page each when paged, cards of 80% of the width side by side, full-width rows one
 * under another, or grid cells with their names. The banners are bound by the adapter's
 * bindMallBanner, so a tap sends its area log and opens its link.
 */
final class TitledBannerStripHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView desc;
    private final BannerCells cells;

    /**
     * The layout manager is attached to a new strip here, and RecyclerView refuses a layout
     * manager already attached to another RecyclerView, so each holder needs its own instance.
     */
    TitledBannerStripHolder(BaseUnitAdapter adapter, Context context, RecyclerView.LayoutManager layoutManager, boolean paged, int cellPaddingDp) {
        super(new LinearLayout(context));
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 16dp padding goes left and right on both texts; vertically each takes half, so the
        // title has 8dp above it and the description 8dp below.
        int padding = DensityUtils.dpToPx(context, 16);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(padding, padding / 2, padding, 0);
        root.addView(title);
        desc = new TextView(context);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        desc.setPadding(padding, 0, padding, padding / 2);
        root.addView(desc);
        RecyclerView strip = new RecyclerView(context);
        strip.setLayoutManager(layoutManager);
        strip.setNestedScrollingEnabled(false);
        if (paged) {
            // The snap helper stops each fling on a single cell, which suits the full-width cells
            // that paged mode creates.
            new PagerSnapHelper().attachToRecyclerView(strip);
        }
        // GridLayoutManager extends LinearLayoutManager, so grid is tested first and excluded from
        // cards; otherwise a horizontal grid would be taken for cards.
        boolean grid = layoutManager instanceof GridLayoutManager;
        boolean cards = !grid && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        // paged and cards can both be true; onCreateViewHolder checks paged first, so such cells
        // get the full width, not 80%.
        cells = new BannerCells(adapter, paged, grid, cards, cellPaddingDp);
        strip.setAdapter(cells);
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void bind(String titleText, String descText, List<BannerList> banners) {
        title.setText(titleText);
        // Null or empty text hides the view, so its padding takes no space either.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        desc.setText(descText);
        desc.setVisibility(TextUtils.isEmpty(descText) ? View.GONE : View.VISIBLE);
        cells.setBanners(banners);
    }

    private static final class BannerCells extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BannerList> banners = new ArrayList<>();
        private final BaseUnitAdapter adapter;
        private final boolean paged;
        private final boolean grid;
        private final boolean cards;
        private final int paddingDp;

        BannerCells(BaseUnitAdapter adapter, boolean paged, boolean grid, boolean cards, int paddingDp) {
            this.adapter = adapter;
            this.paged = paged;
            this.grid = grid;
            this.cards = cards;
            this.paddingDp = paddingDp;
        }

        /**
         * The entries are copied, so later changes to the caller's list reach the strip only
         * through another bind. Null entries are dropped, so positions here can differ from the
         * caller's list; a null list empties the strip.
         */
        void setBanners(List<BannerList> banners) {
            this.banners.clear();
            if (banners != null) {
                for (BannerList banner : banners) {
                    if (banner != null) this.banners.add(banner);
                }
            }
            // Old and new lists are not compared, so every call rebinds every cell.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // Grid cells and vertical rows fill their parent. Paged cells take the parent's width
            // and cards 80% of it: a 1080px parent gives 864px cards. Before the strip is laid out
            // its width is 0, so the screen width is used instead.
            int width;
            if (grid) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (paged || cards) {
                width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
                if (!paged) width = Math.round(width * 0.8f);
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // The width is fixed when the cell is created; recycled cells keep it even if the
            // strip's width changes later.
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, paddingDp);
            cell.setPadding(padding, padding, padding, padding);
            cell.addView(new ImageBannerLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only grid cells get a name view, as the second child. onBindViewHolder finds it by
            // child count, so the banner layout must stay child 0.
            if (grid) {
                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                name.setGravity(Gravity.CENTER);
                name.setMaxLines(2);
                cell.addView(name);
            }
            return new RecyclerAdapter.FixedViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BannerList banner = banners.get(position);
            LinearLayout cell = (LinearLayout) holder.itemView;
            adapter.bindMallBanner((ImageBannerLayout) cell.getChildAt(0), banner);
            // The name is the replacement text when it has any, otherwise the banner title.
            if (cell.getChildCount() > 1) {
                ((TextView) cell.getChildAt(1)).setText(!TextUtils.isEmpty(banner.getBanrRplcTextNm()) ? banner.getBanrRplcTextNm() : banner.getTitle());
            }
        }
    }
}
