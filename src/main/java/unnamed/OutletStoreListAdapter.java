/*
 * Builds the outlet store rows in code. A store row is a padded ImageBannerLayout, and every other
 * view type becomes a plain View, 10dp high for the top gap and zero high otherwise. Binding
 * touches only store rows that hold a BannerList. A tap goes through BaseUnitAdapter.openWithLog
 * with the banner's depth, replacement text and link.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

/**
 * Rows of the outlet store list (OutletStoreListPresenter): the gap above the stores (12) and one
 * introduction banner per store (13, a BannerList). A banner's tap sends its area log and opens
 * its link.
 */
public class OutletStoreListAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_TOP_GAP = 12;
    public static final int VIEW_TYPE_STORE = 13;

    private final DisplayMall displayMall;

    public OutletStoreListAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_STORE) {
            ImageBannerLayout banner = new ImageBannerLayout(context);
            // 10dp in pixels at the sides and half of that above and below, so two stacked banners
            // are one full padding apart.
            int padding = DensityUtils.dpToPx(context, 10);
            banner.setPadding(padding, padding / 2, padding, padding / 2);
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerAdapter.FixedViewHolder(banner);
        }
        View gap = new View(context);
        gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewType == VIEW_TYPE_TOP_GAP ? DensityUtils.dpToPx(context, 10) : 0));
        return new RecyclerAdapter.FixedViewHolder(gap);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // Gap rows, and rows whose data isn't a BannerList, are left as they were built.
        if (!(holder.itemView instanceof ImageBannerLayout) || !(item.getItem() instanceof BannerList)) return;
        ImageBannerLayout view = (ImageBannerLayout) holder.itemView;
        BannerList store = (BannerList) item.getItem();
        view.setReactingDepth1(store.getReactingDepth1());
        view.setImageBanner(store, store, getClass().getSimpleName(), 0, 0f);
        view.setOnClickListener(v -> {
            // The click reads the depth from the store again, so the log doesn't depend on what
            // the view keeps.
            BaseUnitAdapter.openWithLog(displayMall, store.getReactingDepth1(), store.getBanrRplcTextNm(), BaseUnitAdapter.linkOf(store));
        });
    }
}
