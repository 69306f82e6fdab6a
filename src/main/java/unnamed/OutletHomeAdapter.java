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
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_WIDE_PRODUCT:
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_MAIN_BANNER:
                return new BannerStripHolder(context, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), true);
            case VIEW_TYPE_SUB_BANNER:
                return new BannerStripHolder(context, new LinearLayoutManager(context), false);
            case VIEW_TYPE_QUICK_LINK:
                return new BannerStripHolder(context, new GridLayoutManager(context, QUICK_COLUMNS), false);
            case VIEW_TYPE_BRAND_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_LIVE_HEAD:
            case VIEW_TYPE_ZONE_TITLE: {
                TextView title = new TextView(context);
                title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                title.setPadding(padding, padding, padding, padding / 2);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                return new RecyclerAdapter.FixedViewHolder(title);
            }
            case VIEW_TYPE_LIVE_MORE:
            case VIEW_TYPE_ZONE_MORE:
            case VIEW_TYPE_BRAND_MORE: {
                TextView more = new TextView(context);
                more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                more.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
                more.setGravity(Gravity.CENTER);
                more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_BEST_HEAD: {
                View gap = new View(context);
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 10)));
                return new RecyclerAdapter.FixedViewHolder(gap);
            }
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
                if (holder instanceof BannerStripHolder && data instanceof OutletHomeItem) {
                    OutletHomeItem unit = (OutletHomeItem) data;
                    List<BannerList> banners = new ArrayList<>();
                    if (unit.getBannerList() != null) banners.addAll(unit.getBannerList());
                    else if (unit.getBanr() != null) banners.add(unit.getBanr());
                    ((BannerStripHolder) holder).bind(null, null, banners);
                }
                break;
            case VIEW_TYPE_QUICK_LINK:
                if (holder instanceof BannerStripHolder && data instanceof QuickLinkGridData) {
                    QuickLinkGridData links = (QuickLinkGridData) data;
                    ((BannerStripHolder) holder).bind(links.getLeftTitle(), links.getRightTitle(), links.getItemList());
                }
                break;
            case VIEW_TYPE_BRAND_BANNER:
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    bindBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_LIVE_HEAD: {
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
                holder.itemView.setOnClickListener(v -> onMoreClick(item.getViewType(), data, position));
                break;
            case VIEW_TYPE_BEST_HEAD:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    private void onMoreClick(int viewType, Object data, int position) {
        if (moreListener == null || !(data instanceof OutletHomeItem)) return;
        OutletHomeItem unit = (OutletHomeItem) data;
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
        view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    private void bindBanner(ImageBannerLayout view, BannerList banner) {
        view.setReactingDepth1(banner.getReactingDepth1());
        view.setImageBanner(banner, banner, OutletHomeAdapter.class.getSimpleName(), 0, 0f);
        view.setOnClickListener(v -> {
            TrackingParam param = new TrackingParam();
            if (displayMall != null) {
                param.setDomainSiteNo(displayMall.getSiteNo());
            }
            ReactingLogger.sendReacting(banner.getReactingDepth1(), null, banner.getBanrRplcTextNm(), "", param);
            String url = !TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl();
            if (!TextUtils.isEmpty(url)) {
                UrlOpener.INSTANCE.openUrl(url);
            }
        });
    }

    /** Banners laid out by the row's layout manager, under an optional title and description. */
    private final class BannerStripHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView desc;
        private final BannerCells cells;

        BannerStripHolder(Context context, RecyclerView.LayoutManager layoutManager, boolean paged) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
                new PagerSnapHelper().attachToRecyclerView(strip);
            }
            cells = new BannerCells(paged, layoutManager instanceof GridLayoutManager);
            strip.setAdapter(cells);
            root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(String titleText, String descText, List<BannerList> banners) {
            bindTitle(title, titleText);
            desc.setText(descText);
            desc.setVisibility(TextUtils.isEmpty(descText) ? View.GONE : View.VISIBLE);
            cells.setBanners(banners);
        }
    }

    /** The banners of a strip: a full-width page each, a full-width row, or a grid cell with its name. */
    private final class BannerCells extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BannerList> banners = new ArrayList<>();
        private final boolean paged;
        private final boolean grid;

        BannerCells(boolean paged, boolean grid) {
            this.paged = paged;
            this.grid = grid;
        }

        void setBanners(List<BannerList> banners) {
            this.banners.clear();
            if (banners != null) {
                for (BannerList banner : banners) {
                    if (banner != null) this.banners.add(banner);
                }
            }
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
            int width = paged
                    ? (parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels)
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(new ImageBannerLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
            bindBanner((ImageBannerLayout) cell.getChildAt(0), banner);
            if (cell.getChildCount() > 1) {
                ((TextView) cell.getChildAt(1)).setText(!TextUtils.isEmpty(banner.getBanrRplcTextNm()) ? banner.getBanrRplcTextNm() : banner.getTitle());
            }
        }
    }
}
