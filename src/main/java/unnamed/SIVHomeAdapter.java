package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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

    public SIVHomeAdapter(DisplayMall displayMall, PlayingStateListener playingStateListener) {
        super(displayMall);
        this.playingStateListener = playingStateListener;
    }

    /** The rolling banners also start and stop their timer. */
    @Override
    protected void onPlayingViewVisible(RecyclerView.ViewHolder holder, boolean visible) {
        super.onPlayingViewVisible(holder, visible);
        if (holder.itemView instanceof CustomInfiniteTimerViewPager) {
            if (visible) {
                ((CustomInfiniteTimerViewPager) holder.itemView).startTimer();
            } else {
                ((CustomInfiniteTimerViewPager) holder.itemView).stopTimer();
            }
        }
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
            case VIEW_TYPE_BEST_HEAD:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
            case VIEW_TYPE_BRAND_ITEMS:
                return new RecyclerAdapter.FixedViewHolder(newItemCellRow(context, ITEMS_PER_ROW));
            case VIEW_TYPE_BRAND_MORE:
            case VIEW_TYPE_NEW_ITEM_MORE:
                return new RecyclerAdapter.FixedViewHolder(newMoreText(context, padding / 2));
            case VIEW_TYPE_QUICK_LINKS:
                return new RecyclerAdapter.FixedViewHolder(newQuickLinkBox(context, QUICK_LINK_COLUMNS));
            case VIEW_TYPE_BANNER_GAP:
                return newGapHolder(context, 10);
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
                    pager.setAdapter(new BannerImagePagerAdapter(bannersOf((List<?>) data), "SIVHomeAdapter",
                            banner -> openWithLog(banner.getReactingDepth1(), banner.getBanrRplcTextNm(), linkOf(banner))));
                    pager.startTimer();
                }
                break;
            case VIEW_TYPE_LINE_BANNER:
                if (data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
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
                bindItemCellRow((LinearLayout) holder.itemView, data instanceof List ? (List<?>) data : null, shown);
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
                    bindQuickLinkGrid((LinearLayout) holder.itemView, (QuickLinkGridData) data);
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

    /** The brand's banner picture; a tap opens the brand. */
    private void bindBrandBanner(ImageBannerLayout view, BrandDataI brand) {
        BannerList banner = new BannerList();
        banner.setImgFileNm(brand.getBanrImgUrl());
        banner.setBanrRplcTextNm(brand.getBrandNm());
        view.setImageBanner(banner, brand, getClass().getSimpleName(), 0, 0f);
        view.setOnClickListener(v -> openWithLog(brand.getReactingDepth1(), brand.getBrandNm(), brand.getBrandLnkdUrl()));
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
}
