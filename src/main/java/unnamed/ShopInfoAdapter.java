/*
 * Feeds a RecyclerView with two kinds of rows that are created in code: an ImageBannerLayout for
 * viewType 13 and a centered TextView notice for any other type. Binding fills only banner rows
 * that hold a BannerList. It also sets their tap to call BaseUnitAdapter.openWithLog with the
 * displayMall given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import kr.co.minolio.R;

/**
 * Rows of a mall's shop-info tab (CasamiaShopInfoPresenter): one banner per shop (13, a
 * BannerList, in the grid) or, when the mall gives no shop, the empty notice (12). A shop's tap
 * sends its area log and opens its link.
 */
public class ShopInfoAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_EMPTY = 12;
    public static final int VIEW_TYPE_SHOP = 13;

    private final DisplayMall displayMall;

    public ShopInfoAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Any viewType other than VIEW_TYPE_SHOP, not only 12, falls through to the notice row.
        if (viewType == VIEW_TYPE_SHOP) {
            ImageBannerLayout banner = new ImageBannerLayout(context);
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 8 dp on every side of the banner, converted to pixels for this screen's density.
            int padding = DensityUtils.dpToPx(context, 8);
            banner.setPadding(padding, padding, padding, padding);
            return new RecyclerAdapter.FixedViewHolder(banner);
        }
        TextView notice = new TextView(context);
        // 40 dp above and below the notice text, with no horizontal padding.
        int padding = DensityUtils.dpToPx(context, 40);
        notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notice.setPadding(0, padding, 0, padding);
        notice.setGravity(Gravity.CENTER);
        notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        notice.setText(R.string.no_products);
        return new RecyclerAdapter.FixedViewHolder(notice);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // Notice rows and items that are not BannerList pass through unbound, so a banner holder
        // whose item is the wrong type keeps its old content.
        if (!(holder.itemView instanceof ImageBannerLayout) || !(item.getItem() instanceof BannerList)) return;
        ImageBannerLayout banner = (ImageBannerLayout) holder.itemView;
        BannerList shop = (BannerList) item.getItem();
        banner.setReactingDepth1(shop.getReactingDepth1());
        // The class's simple name goes to the banner as a string argument, so a subclass passes
        // its own name.
        banner.setImageBanner(shop, shop, getClass().getSimpleName(), 0, 0f);
        // The listener is replaced on each bind, so a recycled banner opens the shop it is showing
        // now.
        banner.setOnClickListener(v -> onShopClick(shop));
    }

    private void onShopClick(BannerList shop) {
        // The shop's reactingDepth1 and replacement text name go with the link, so openWithLog has
        // them for the area log.
        BaseUnitAdapter.openWithLog(displayMall, shop.getReactingDepth1(), shop.getBanrRplcTextNm(), shop.getLnkdUrl());
    }
}
