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
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the early-morning home (EMorningHomePresenter): the rolling main banners (18, a banner
 * list, one page each) and the gap under them (19), single banners (12, 13), the card banners
 * (14, side by side), the quick menu (15, four to a row), the category quick links (16, a
 * QuickLinkGridData), the title banner of a product corner (20) and its products (1). A banner's
 * tap sends its area log and opens its link. setPlayingViewVisible pauses and resumes the product
 * videos on screen. The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class EMorningHomeAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_NEW_MALL_BANNER = 12;
    public static final int VIEW_TYPE_BANNER = 13;
    public static final int VIEW_TYPE_CARD_BANNERS = 14;
    public static final int VIEW_TYPE_QUICK_MENU = 15;
    public static final int VIEW_TYPE_QUICK_LINK = 16;
    public static final int VIEW_TYPE_MAIN_BANNERS = 18;
    public static final int VIEW_TYPE_MAIN_BANNERS_GAP = 19;
    public static final int VIEW_TYPE_CORNER_TITLE = 20;

    private static final int QUICK_COLUMNS = 4;

    private RecyclerView list;

    public EMorningHomeAdapter(Context context, DisplayMall displayMall, ScreenContext screen) {
        super(displayMall);
        setBridgeCallback(screen);
    }

    /** Resumes (true) or pauses (false) the video of every row on screen that plays one. */
    public void setPlayingViewVisible(boolean visible) {
        if (list == null) return;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof PausableView) {
                if (visible) {
                    ((PausableView) holder).onResumeView();
                } else {
                    ((PausableView) holder).onPauseView();
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        list = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        list = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_NEW_MALL_BANNER:
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_CORNER_TITLE: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_MAIN_BANNERS:
                return new BannerStripHolder(context, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), true);
            case VIEW_TYPE_CARD_BANNERS:
                return new BannerStripHolder(context, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), false);
            case VIEW_TYPE_QUICK_MENU:
            case VIEW_TYPE_QUICK_LINK:
                return new BannerStripHolder(context, new GridLayoutManager(context, QUICK_COLUMNS), false);
            case VIEW_TYPE_MAIN_BANNERS_GAP: {
                View gap = new View(context);
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 10)));
                return new RecyclerAdapter.FixedViewHolder(gap);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_NEW_MALL_BANNER:
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_CORNER_TITLE:
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    bindBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_MAIN_BANNERS:
            case VIEW_TYPE_CARD_BANNERS:
            case VIEW_TYPE_QUICK_MENU:
                if (holder instanceof BannerStripHolder && data instanceof List) {
                    ((BannerStripHolder) holder).bind(null, null, (List<BannerList>) data);
                }
                break;
            case VIEW_TYPE_QUICK_LINK:
                if (holder instanceof BannerStripHolder && data instanceof QuickLinkGridData) {
                    QuickLinkGridData links = (QuickLinkGridData) data;
                    ((BannerStripHolder) holder).bind(links.getLeftTitle(), links.getRightTitle(), links.getItemList());
                }
                break;
            case VIEW_TYPE_MAIN_BANNERS_GAP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    private void bindBanner(ImageBannerLayout view, BannerList banner) {
        view.setReactingDepth1(banner.getReactingDepth1());
        view.setImageBanner(banner, banner, EMorningHomeAdapter.class.getSimpleName(), 0, 0f);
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
            title.setText(titleText);
            title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            desc.setText(descText);
            desc.setVisibility(TextUtils.isEmpty(descText) ? View.GONE : View.VISIBLE);
            cells.setBanners(banners);
        }
    }

    /** The banners of a strip: a full-width page each, a card, or a grid cell with its name. */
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
            int width;
            if (grid) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (paged) {
                width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            } else {
                width = Math.round((parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels) * 0.8f);
            }
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, paged ? 0 : 4);
            cell.setPadding(padding, padding, padding, padding);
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
