/*
 * Builds the title and banner rows in code and passes every other view type to MallListAdapter for
 * both creating and binding. Each bind checks the data's type first: a title with other data
 * hides, and a banner with other data is left as it was.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

/**
 * Rows of the Traders theme service tab (TradersThemeServicePresenter): the theme's title (13, its
 * text), its banners (14, one BannerList each), the sticky category tabs (11) and the products of
 * the chosen category (1), with the closing rows of MallListAdapter. A banner's tap sends its area
 * log and opens its link.
 */
public class ThemeServiceAdapter extends MallListAdapter {
    public static final int VIEW_TYPE_TITLE = 13;
    public static final int VIEW_TYPE_BANNER = 14;

    public ThemeServiceAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp at the sides; the banner takes half of it above and below.
        int padding = DensityUtils.dpToPx(context, 16);
        if (viewType == VIEW_TYPE_TITLE) {
            return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
        }
        if (viewType == VIEW_TYPE_BANNER) {
            ImageBannerLayout banner = new ImageBannerLayout(context);
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            banner.setPadding(padding, padding / 2, padding, padding / 2);
            return new RecyclerAdapter.FixedViewHolder(banner);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (item.getViewType() == VIEW_TYPE_TITLE) {
            TextView title = (TextView) holder.itemView;
            // Non-String data counts as empty, and an empty title is set to GONE so the row takes
            // no space.
            String text = data instanceof String ? (String) data : "";
            title.setText(text);
            title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        } else if (item.getViewType() == VIEW_TYPE_BANNER) {
            if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                // A recycled banner whose new data is not a BannerList keeps its previous content.
                bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
            }
        } else {
            // Any type other than 13 and 14 ends here, bound as MallListAdapter binds it.
            super.onBindItemViewHolder(holder, item, position);
        }
    }
}
