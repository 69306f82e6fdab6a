/*
 * Builds and binds the outlet home rows on top of BaseUnitAdapter. onCreateItemViewHolder makes a
 * holder per view type in code and passes unknown types to the base. onBindItemViewHolder fills
 * the rows it owns and hands every other row, including the wide products (2), to the base. More
 * rows only get a click listener at bind time; the tap goes through onMoreClick, which picks one
 * of the three MoreListener calls by the row's view type. Banner strips and quick links share
 * TitledBannerStripHolder and differ only in the layout manager and flags passed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.outlet.OutletHomeItem;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the outlet home (OutletHomePresenter): the main banners (12, rolling) and sub banners
 * (13) of their units, the outlet live corner's head (17) and more row (18), the category quick
 * links (19, a QuickLinkGridData), the gap above the best products (20), a zone's title (25) and
 * more row (26), a brand corner's banner (29) and more row (30), and the products (1, 2). A more
 * row's tap goes to the MoreListener with its unit, the view type of the rows to add (products)
 * and its own data position. A banner's tap sends its area log and opens its link. The rows are
 * built in code, as OutletItemAdapter builds its rows.
 */
public class OutletHomeAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_MAIN_BANNER = 12;
    public static final int VIEW_TYPE_SUB_BANNER = 13;
    public static final int VIEW_TYPE_LIVE_HEAD = 17;
    public static final int VIEW_TYPE_LIVE_MORE = 18;
    public static final int VIEW_TYPE_QUICK_LINK = 19;
    public static final int VIEW_TYPE_BEST_HEAD = 20;
    public static final int VIEW_TYPE_ZONE_TITLE = 25;
    public static final int VIEW_TYPE_ZONE_MORE = 26;
    public static final int VIEW_TYPE_BRAND_BANNER = 29;
    public static final int VIEW_TYPE_BRAND_MORE = 30;
    public static final int VIEW_TYPE_WIDE_PRODUCT = 2;

    /** Told of a tap on a more row: the unit, the view type of the rows to add and the row's data position. */
    public interface MoreListener {
        void onItemMoreClick(OutletHomeItem item, int position, int parentIndex);

        void onRecommendBrandItemMoreClick(OutletHomeItem item, int position, int parentIndex);

        void onZoneItemMoreClick(OutletHomeItem item, int position, int parentIndex);
    }

    /**
     * Column count of the quick link grid; with 8 links the grid shows two rows of four.
     */
    private static final int QUICK_COLUMNS = 4;

    private final MoreListener moreListener;

    public OutletHomeAdapter(Context context, DisplayMall displayMall, MoreListener moreListener) {
        super(displayMall);
        this.moreListener = moreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // This is 16dp in pixels, and the more rows get three quarters of it: at a density of 3
        // that is 48px, and 36px for the more rows.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_WIDE_PRODUCT:
                // The wide product row reuses the base adapter's product holder; its data is bound
                // by the base through the default branch of onBindItemViewHolder.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_MAIN_BANNER:
                return new TitledBannerStripHolder(this, context, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), true, 0);
            case VIEW_TYPE_SUB_BANNER:
                return new TitledBannerStripHolder(this, context, new LinearLayoutManager(context), false, 0);
            case VIEW_TYPE_QUICK_LINK:
                return new TitledBannerStripHolder(this, context, new GridLayoutManager(context, QUICK_COLUMNS), false, 0);
            // The brand banner is a bare ImageBannerLayout as wide as the list, filled later by
            // bindMallBanner.
            case VIEW_TYPE_BRAND_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_LIVE_HEAD:
            case VIEW_TYPE_ZONE_TITLE:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 17));
            // The three more rows share one look; which listener call a tap reaches is decided at
            // bind time by the row's view type.
            case VIEW_TYPE_LIVE_MORE:
            case VIEW_TYPE_ZONE_MORE:
            case VIEW_TYPE_BRAND_MORE: {
                TextView more = newMoreText(context, padding * 3 / 4);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_BEST_HEAD:
                return newGapHolder(context, 10);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_MAIN_BANNER:
            case VIEW_TYPE_SUB_BANNER:
                if (holder instanceof TitledBannerStripHolder && data instanceof OutletHomeItem) {
                    OutletHomeItem unit = (OutletHomeItem) data;
                    List<BannerList> banners = new ArrayList<>();
                    // A unit's banner list wins, and a unit with only a single banr gets a
                    // one-item list. A unit with neither binds an empty list. The strip is bound
                    // without titles.
                    if (unit.getBannerList() != null) banners.addAll(unit.getBannerList());
                    else if (unit.getBanr() != null) banners.add(unit.getBanr());
                    ((TitledBannerStripHolder) holder).bind(null, null, banners);
                }
                break;
            case VIEW_TYPE_QUICK_LINK:
                if (holder instanceof TitledBannerStripHolder && data instanceof QuickLinkGridData) {
                    QuickLinkGridData links = (QuickLinkGridData) data;
                    ((TitledBannerStripHolder) holder).bind(links.getLeftTitle(), links.getRightTitle(), links.getItemList());
                }
                break;
            case VIEW_TYPE_BRAND_BANNER:
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_LIVE_HEAD: {
                // The main title wins and the corner name is the fallback; data that isn't an
                // OutletHomeItem gives null, which bindTitle turns into a hidden row.
                String title = data instanceof OutletHomeItem
                        ? (!TextUtils.isEmpty(((OutletHomeItem) data).getMainTitle()) ? ((OutletHomeItem) data).getMainTitle() : ((OutletHomeItem) data).getCornrNm())
                        : null;
                bindTitle((TextView) holder.itemView, title);
                break;
            }
            case VIEW_TYPE_ZONE_TITLE:
                bindTitle((TextView) holder.itemView, data instanceof String ? (String) data : null);
                break;
            case VIEW_TYPE_LIVE_MORE:
            case VIEW_TYPE_ZONE_MORE:
            case VIEW_TYPE_BRAND_MORE:
                // The listener captures the bind position, which reaches the MoreListener as
                // parentIndex.
                holder.itemView.setOnClickListener(v -> onMoreClick(item.getViewType(), data, position));
                break;
            // The gap row has no data to show.
            case VIEW_TYPE_BEST_HEAD:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    private void onMoreClick(int viewType, Object data, int position) {
        // A tap does nothing without a listener or when the row's data isn't an OutletHomeItem.
        if (moreListener == null || !(data instanceof OutletHomeItem)) return;
        OutletHomeItem unit = (OutletHomeItem) data;
        // Zone and brand more rows have their own calls, and the live more row (18) falls through
        // to onItemMoreClick. Each call passes VIEW_TYPE_PRODUCT as the view type of the rows to
        // add.
        if (viewType == VIEW_TYPE_ZONE_MORE) {
            moreListener.onZoneItemMoreClick(unit, VIEW_TYPE_PRODUCT, position);
        } else if (viewType == VIEW_TYPE_BRAND_MORE) {
            moreListener.onRecommendBrandItemMoreClick(unit, VIEW_TYPE_PRODUCT, position);
        } else {
            moreListener.onItemMoreClick(unit, VIEW_TYPE_PRODUCT, position);
        }
    }

    private static void bindTitle(TextView view, String title) {
        view.setText(title);
        // An empty or null title hides the row, so it takes no room in the list.
        view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
