package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.siv.BrandDataI;
import com.minolio.base.data.entity.siv.SIVHomeList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.base.presentation.common.widget.CustomInfiniteTimerViewPager;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import kr.co.minolio.R;

/**
 * Rows of the S.I.V home (SIVHomePresenter), drawn as MallListAdapter draws products (1) and the
 * sticky category tabs (11), plus: the rolling banners (12, a banner list), the line banner (13),
 * the corners' head rows (14, 15, 19, 21; their text), the brand corners (16 a brand's banner, 17
 * rows of up to three of its products, only the first shown until the brand is opened, 18 its
 * more/close row), the new items' more row (20, the SIVHomeList of the corner; a tap goes to the
 * PlayingStateListener), the category links (23, a QuickLinkGridData, four to a row) and the gap
 * under the banners (24). The rows are built in code. setPlayingViewVisible pauses and resumes the
 * rows on screen that play something.
 */
public class SIVHomeAdapter extends MallListAdapter {
    public static final int VIEW_TYPE_ROLLING_BANNERS = 12;
    public static final int VIEW_TYPE_LINE_BANNER = 13;
    public static final int VIEW_TYPE_MD_PICK_HEAD = 14;
    public static final int VIEW_TYPE_BRAND_HEAD = 15;
    public static final int VIEW_TYPE_BRAND_BANNER = 16;
    public static final int VIEW_TYPE_BRAND_ITEMS = 17;
    public static final int VIEW_TYPE_BRAND_MORE = 18;
    public static final int VIEW_TYPE_NEW_ITEM_HEAD = 19;
    public static final int VIEW_TYPE_NEW_ITEM_MORE = 20;
    public static final int VIEW_TYPE_BEST_HEAD = 21;
    public static final int VIEW_TYPE_QUICK_LINKS = 23;
    public static final int VIEW_TYPE_BANNER_GAP = 24;

    /** Set on a brand's first product row, which shows even while the brand is closed. */
    private static final String TAG_VISIBLE_VIEW = "tag_visible_view";
    private static final int ITEMS_PER_ROW = 3;
    private static final int QUICK_LINK_COLUMNS = 4;

    /** The screen: told of the new items' more taps. */
    public interface PlayingStateListener {
        /** The screen's playing rows are to resume (true) or pause (false). */
        void setViewHoldersResumed(boolean isPlayingVisible);

        /** The more row of a new-items corner was tapped: the corner, the products' view type and the row's adapter position. */
        void onNewItemMoreClick(SIVHomeList itemList, int tabIndex, int position);
    }

    private final PlayingStateListener playingStateListener;
    /** The brands whose product rows are all shown. */
    private final Set<BrandDataI> openedBrands = Collections.newSetFromMap(new IdentityHashMap<>());
    @Nullable
    private RecyclerView list;

    public SIVHomeAdapter(DisplayMall displayMall, PlayingStateListener playingStateListener) {
        super(displayMall);
        this.playingStateListener = playingStateListener;
    }

    /** Resumes (true) or pauses (false) every row on screen that plays something. */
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
            if (holder.itemView instanceof CustomInfiniteTimerViewPager) {
                if (visible) {
                    ((CustomInfiniteTimerViewPager) holder.itemView).startTimer();
                } else {
                    ((CustomInfiniteTimerViewPager) holder.itemView).stopTimer();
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
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_ROLLING_BANNERS: {
                CustomInfiniteTimerViewPager pager = new CustomInfiniteTimerViewPager(context);
                pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 200)));
                return new RecyclerAdapter.FixedViewHolder(pager);
            }
            case VIEW_TYPE_LINE_BANNER:
            case VIEW_TYPE_BRAND_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, padding / 2, padding, padding / 2);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_MD_PICK_HEAD:
            case VIEW_TYPE_BRAND_HEAD:
            case VIEW_TYPE_NEW_ITEM_HEAD:
            case VIEW_TYPE_BEST_HEAD: {
                TextView head = new TextView(context);
                head.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                head.setPadding(padding, padding, padding, padding / 2);
                head.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                head.setTypeface(Typeface.DEFAULT_BOLD);
                return new RecyclerAdapter.FixedViewHolder(head);
            }
            case VIEW_TYPE_BRAND_ITEMS: {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setPadding(padding, padding / 4, padding, padding / 4);
                for (int i = 0; i < ITEMS_PER_ROW; i++) {
                    row.addView(newItemCell(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                return new RecyclerAdapter.FixedViewHolder(row);
            }
            case VIEW_TYPE_BRAND_MORE:
            case VIEW_TYPE_NEW_ITEM_MORE: {
                TextView more = new TextView(context);
                more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                more.setPadding(padding, padding / 2, padding, padding / 2);
                more.setGravity(Gravity.CENTER);
                more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_QUICK_LINKS: {
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                box.setPadding(padding, padding, padding, padding / 2);
                TextView title = new TextView(context);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                box.addView(title);
                GridLayout grid = new GridLayout(context);
                grid.setColumnCount(QUICK_LINK_COLUMNS);
                box.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(box);
            }
            case VIEW_TYPE_BANNER_GAP: {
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
        int dataPosition = position - (hasHeader() ? 1 : 0);
        switch (item.getViewType()) {
            case VIEW_TYPE_ROLLING_BANNERS:
                if (data instanceof List) {
                    CustomInfiniteTimerViewPager pager = (CustomInfiniteTimerViewPager) holder.itemView;
                    pager.setAdapter(new BannerPagerAdapter(bannersOf((List<?>) data)));
                    pager.startTimer();
                }
                break;
            case VIEW_TYPE_LINE_BANNER:
                if (data instanceof BannerList) {
                    bindBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_BRAND_BANNER:
                if (data instanceof BrandDataI) {
                    bindBrandBanner((ImageBannerLayout) holder.itemView, (BrandDataI) data);
                }
                break;
            case VIEW_TYPE_MD_PICK_HEAD:
            case VIEW_TYPE_BRAND_HEAD:
            case VIEW_TYPE_NEW_ITEM_HEAD:
            case VIEW_TYPE_BEST_HEAD:
                ((TextView) holder.itemView).setText(data != null ? data.toString() : "");
                break;
            case VIEW_TYPE_BRAND_ITEMS: {
                BrandDataI brand = brandOfRow(dataPosition);
                boolean shown = Boolean.TRUE.equals(item.get(TAG_VISIBLE_VIEW)) || (brand != null && openedBrands.contains(brand));
                bindItemRow((LinearLayout) holder.itemView, data instanceof List ? (List<?>) data : null, shown);
                break;
            }
            case VIEW_TYPE_BRAND_MORE:
                if (data instanceof BrandDataI) {
                    bindBrandMore((TextView) holder.itemView, (BrandDataI) data);
                }
                break;
            case VIEW_TYPE_NEW_ITEM_MORE:
                if (data instanceof SIVHomeList) {
                    bindNewItemMore((TextView) holder.itemView, (SIVHomeList) data, holder);
                }
                break;
            case VIEW_TYPE_QUICK_LINKS:
                if (data instanceof QuickLinkGridData) {
                    bindQuickLinks((LinearLayout) holder.itemView, (QuickLinkGridData) data);
                }
                break;
            case VIEW_TYPE_BANNER_GAP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    private static List<BannerList> bannersOf(List<?> data) {
        List<BannerList> banners = new ArrayList<>();
        for (Object banner : data) {
            if (banner instanceof BannerList) {
                banners.add((BannerList) banner);
            }
        }
        return banners;
    }

    private void bindBanner(ImageBannerLayout view, BannerList banner) {
        view.setReactingDepth1(banner.getReactingDepth1());
        view.setImageBanner(banner, banner, getClass().getSimpleName(), 0, 0f);
        view.setOnClickListener(v -> open(banner.getReactingDepth1(), banner.getBanrRplcTextNm(),
                !TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl()));
    }

    /** The brand's banner picture; a tap opens the brand. */
    private void bindBrandBanner(ImageBannerLayout view, BrandDataI brand) {
        BannerList banner = new BannerList();
        banner.setImgFileNm(brand.getBanrImgUrl());
        banner.setBanrRplcTextNm(brand.getBrandNm());
        view.setImageBanner(banner, brand, getClass().getSimpleName(), 0, 0f);
        view.setOnClickListener(v -> open(brand.getReactingDepth1(), brand.getBrandNm(), brand.getBrandLnkdUrl()));
    }

    private void bindItemRow(LinearLayout row, @Nullable List<?> items, boolean shown) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        row.setLayoutParams(params);
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        for (int i = 0; i < row.getChildCount(); i++) {
            LinearLayout cell = (LinearLayout) row.getChildAt(i);
            Object unit = items != null && i < items.size() ? items.get(i) : null;
            if (!(unit instanceof ItemUnit)) {
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
                continue;
            }
            ItemUnit itemUnit = (ItemUnit) unit;
            cell.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(new LoadTag(getClass(), "SIVHomeAdapter"), 200, (SimpleDraweeView) cell.getChildAt(0), itemUnit.getItemImgUrl());
            ((TextView) cell.getChildAt(1)).setText(itemUnit.getItemNm());
            ((TextView) cell.getChildAt(2)).setText(itemUnit.getDisplayPrc());
            cell.setOnClickListener(v -> open(itemUnit.getReactingDepth1(), itemUnit.getItemNm(), itemUnit.getItemLnkd()));
        }
    }

    /** "More" while the brand is closed, "Close" once opened; a tap flips it and redraws its rows. */
    private void bindBrandMore(TextView view, BrandDataI brand) {
        List<ItemUnit> items = brand.getItemList();
        view.setVisibility(items != null && items.size() > ITEMS_PER_ROW ? View.VISIBLE : View.GONE);
        boolean opened = openedBrands.contains(brand);
        view.setText(opened ? R.string.close : R.string.more);
        view.setOnClickListener(v -> {
            if (!openedBrands.remove(brand)) {
                openedBrands.add(brand);
            }
            notifyDataSetChanged();
        });
    }

    private void bindNewItemMore(TextView view, SIVHomeList corner, RecyclerView.ViewHolder holder) {
        view.setText(R.string.more);
        view.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || playingStateListener == null) return;
            // The next page's products are of the product view type and go in at the more row.
            playingStateListener.onNewItemMoreClick(corner, VIEW_TYPE_PRODUCT, adapterPosition);
        });
    }

    /** The brand whose more/close row (the next one) closes the product row at dataPosition. */
    @Nullable
    private BrandDataI brandOfRow(int dataPosition) {
        List<ListItem> rows = getItems();
        for (int i = dataPosition + 1; i < rows.size(); i++) {
            ListItem row = rows.get(i);
            if (row.getViewType() == VIEW_TYPE_BRAND_MORE) {
                return row.getItem() instanceof BrandDataI ? (BrandDataI) row.getItem() : null;
            }
        }
        return null;
    }

    private void bindQuickLinks(LinearLayout box, QuickLinkGridData links) {
        TextView title = (TextView) box.getChildAt(0);
        String text = (links.getLeftTitle() != null ? links.getLeftTitle() : "") + (TextUtils.isEmpty(links.getRightTitle()) ? "" : " " + links.getRightTitle());
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        GridLayout grid = (GridLayout) box.getChildAt(1);
        grid.removeAllViews();
        Context context = grid.getContext();
        int gap = DensityUtils.dpToPx(context, 4);
        for (BannerList banner : links.getItemList()) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(gap, gap, gap, gap);
            SimpleDraweeView icon = new SimpleDraweeView(context);
            icon.setAspectRatio(1f);
            cell.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader.loadImage(new LoadTag(getClass(), "SIVHomeAdapter"), 200, icon, banner.getImgFileNm());
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            name.setText(banner.getBanrRplcTextNm());
            cell.addView(name);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
            String url = !TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl();
            cell.setOnClickListener(v -> open(banner.getReactingDepth1(), banner.getBanrRplcTextNm(), url));
        }
    }

    private void open(String reactingDepth1, String name, String url) {
        TrackingParam param = new TrackingParam();
        if (displayMall != null) {
            param.setDomainSiteNo(displayMall.getSiteNo());
        }
        ReactingLogger.sendReacting(reactingDepth1, null, name, "", param);
        if (!TextUtils.isEmpty(url)) {
            UrlOpener.INSTANCE.openUrl(url);
        }
    }

    /** A product cell: its square image, name and price, one under the other. */
    private static LinearLayout newItemCell(Context context) {
        int gap = DensityUtils.dpToPx(context, 4);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(gap, gap, gap, gap);
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setAspectRatio(1f);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setMaxLines(2);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        cell.addView(name);
        TextView price = new TextView(context);
        price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        cell.addView(price);
        return cell;
    }

    /** Pages of the rolling banners; a tap on one opens its link. */
    private final class BannerPagerAdapter extends RealCountPagerAdapter {
        private final List<BannerList> banners;

        BannerPagerAdapter(List<BannerList> banners) {
            this.banners = banners;
        }

        @Override
        public int getRealCount() {
            return banners.size();
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerList banner = banners.get(position % banners.size());
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.loadImage(new LoadTag(getClass(), "SIVHomeAdapter"), 200, image, banner.getImgFileNm());
            image.setContentDescription(banner.getBanrRplcTextNm());
            image.setOnClickListener(v -> open(banner.getReactingDepth1(), banner.getBanrRplcTextNm(),
                    !TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl()));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
