/*
 * Builds and binds every row of the TV shopping sweep list in code, extending RecyclerAdapter
 * directly. onCreateItemViewHolder makes each row's views, and onBindItemViewHolder finds them by
 * child index. The live corner and the video contents share one video unit layout and differ only
 * in whether the live mark shows. Rolling banner pagers join rollingPagers when attached and leave
 * it when detached. setRollingBanrPlayingViewVisible starts or stops every pager in that list and
 * records rollingVisible, so pagers attached or bound later follow it. Taps on banners, videos and
 * products all go through BaseUnitAdapter.openWithLog with the DisplayMall given at construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveContent;
import com.minolio.base.data.entity.tvshopping.TvSweepVideoContent;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.base.presentation.common.widget.CustomInfiniteTimerViewPager;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the TV shopping sweep ("live") tab (TVSweepPresenter): the top banner (12, a BannerList),
 * the rolling banners (13, a list of BannerList, rolling while the tab is shown), the live video
 * corner (14, a TvSweepLiveContent, with its "LIVE" mark while on air), the video contents of the
 * list (15, a TvSweepVideoContent) each with its products in a horizontal strip, and the blank gaps
 * (16 after the banners, 17 between contents). The rows are built in code.
 */
public class TVSweepAdapter extends RecyclerAdapter {
    /**
     * Types not listed here get a zero-height row and no binding.
     */
    public static final int VIEW_TYPE_TOP_BANNER = 12;
    public static final int VIEW_TYPE_ROLLING_BANNER = 13;
    public static final int VIEW_TYPE_LIVE_VIDEO = 14;
    public static final int VIEW_TYPE_VIDEO_CONTENT = 15;
    public static final int VIEW_TYPE_BANNER_GAP = 16;
    public static final int VIEW_TYPE_CONTENT_GAP = 17;

    /**
     * Passed with every opened link for logging.
     */
    private final DisplayMall displayMall;

    /** The rolling banner pagers shown now, started and stopped with the tab's visibility. */
    private final List<CustomInfiniteTimerViewPager> rollingPagers = new ArrayList<>();
    /**
     * True until the screen says otherwise, so pagers start as soon as they attach.
     */
    private boolean rollingVisible = true;

    public TVSweepAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    /** The live corner's content or on-air state changed: its row is drawn again. */
    public void setLiveVideoStateChange() {
        // A negative position means there is no live row. Otherwise the position is shifted by one
        // when the adapter has a header, which gives the position notifyItemChanged needs.
        int position = getItemPositionAtDataArea(VIEW_TYPE_LIVE_VIDEO);
        if (position >= 0) {
            notifyItemChanged(position + (hasHeader() ? 1 : 0));
        }
    }

    /** Rolls the banners while the tab is shown, stops them while it is not. */
    public void setRollingBanrPlayingViewVisible(boolean visible) {
        // Stored first so that pagers attaching later start, or stay stopped, to match.
        rollingVisible = visible;
        for (CustomInfiniteTimerViewPager pager : rollingPagers) {
            if (visible) {
                pager.startTimer();
            } else {
                pager.stopTimer();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_TOP_BANNER:
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            case VIEW_TYPE_ROLLING_BANNER:
                CustomInfiniteTimerViewPager pager = new CustomInfiniteTimerViewPager(context);
                pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 120)));
                // Added once per pager when it is made. Each attach adds the pager to the list,
                // and each detach removes it and stops its timer, so only attached pagers roll.
                pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        rollingPagers.add(pager);
                        if (rollingVisible) {
                            pager.startTimer();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        rollingPagers.remove(pager);
                        pager.stopTimer();
                    }
                });
                return new RecyclerAdapter.FixedViewHolder(pager);
            case VIEW_TYPE_LIVE_VIDEO:
            case VIEW_TYPE_VIDEO_CONTENT:
                // The live corner and the video contents share a layout; binding decides whether
                // the live mark shows.
                return new RecyclerAdapter.FixedViewHolder(newVideoUnit(context, padding));
            case VIEW_TYPE_BANNER_GAP:
            case VIEW_TYPE_CONTENT_GAP:
            default:
                View gap = new View(context);
                // A banner gap is 10dp, a content gap is 20dp and any other type is 0, so an
                // unknown type takes no room.
                int height = viewType == VIEW_TYPE_BANNER_GAP || viewType == VIEW_TYPE_CONTENT_GAP ? DensityUtils.dpToPx(context, viewType == VIEW_TYPE_BANNER_GAP ? 10 : 20) : 0;
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                return new RecyclerAdapter.FixedViewHolder(gap);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_TOP_BANNER:
                if (data instanceof BannerList) {
                    ImageBannerLayout banner = (ImageBannerLayout) holder.itemView;
                    BannerList bannerList = (BannerList) data;
                    banner.setReactingDepth1(bannerList.getReactingDepth1());
                    banner.setImageBanner(bannerList, bannerList, getClass().getSimpleName(), 0, 0f);
                    // Opens the banner's link, logging its replacement text as the name.
                    banner.setOnClickListener(v -> openLink(bannerList, bannerList.getBanrRplcTextNm(), BaseUnitAdapter.linkOf(bannerList)));
                }
                break;
            case VIEW_TYPE_ROLLING_BANNER:
                if (data instanceof List) {
                    // Entries that are not a BannerList are dropped before the pager gets them.
                    bindRolling((CustomInfiniteTimerViewPager) holder.itemView, bannersOf((List<?>) data));
                }
                break;
            case VIEW_TYPE_LIVE_VIDEO:
                if (data instanceof TvSweepLiveContent) {
                    TvSweepLiveContent live = (TvSweepLiveContent) data;
                    // The live mark shows only when isLive is "Y", in either letter case.
                    bindVideoUnit((LinearLayout) holder.itemView, live, live.getTitle(), live.getImgFileNm(), live.getDataFileNm(),
                            "Y".equalsIgnoreCase(live.getIsLive()), live.getItemList());
                }
                break;
            case VIEW_TYPE_VIDEO_CONTENT:
                if (data instanceof TvSweepVideoContent) {
                    TvSweepVideoContent content = (TvSweepVideoContent) data;
                    bindVideoUnit((LinearLayout) holder.itemView, content, content.getTitle(), content.getImgFileNm(), content.getDataFileNm(),
                            false, content.getItemList());
                }
                break;
            default:
                break;
        }
    }

    private void bindRolling(CustomInfiniteTimerViewPager pager, List<BannerList> banners) {
        // A new pager adapter is set on each bind.
        pager.setAdapter(new BannerImagePagerAdapter(banners, "TVSweepAdapter",
                banner -> openLink(banner, banner.getBanrRplcTextNm(), BaseUnitAdapter.linkOf(banner))));
        // A pager that is already attached gets no new attach event for this bind, so its timer is
        // started here. A detached pager starts when it attaches.
        if (rollingVisible && pager.isAttachedToWindow()) {
            pager.startTimer();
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

    /** A video unit: its picture (with the "LIVE" mark), its title and its products' strip. */
    private static LinearLayout newVideoUnit(Context context, int padding) {
        // Children, in the order bindVideoUnit reads them: the picture frame (image at 0, live
        // mark at 1), then the title, then the product strip, whose only child holds the cells.
        LinearLayout unit = new LinearLayout(context);
        unit.setOrientation(LinearLayout.VERTICAL);
        unit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        unit.setPadding(padding, padding / 2, padding, padding / 2);

        FrameLayout picture = new FrameLayout(context);
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setAspectRatio(16f / 9f);
        picture.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView liveMark = new TextView(context);
        liveMark.setText("LIVE");
        liveMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        liveMark.setTextColor(0xffffffff);
        liveMark.setBackgroundColor(0xffff3b30);
        int gap = DensityUtils.dpToPx(context, 4);
        liveMark.setPadding(gap, 0, gap, 0);
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP);
        // The mark sits at the picture's top start corner, 8dp in.
        markParams.setMargins(gap * 2, gap * 2, 0, 0);
        picture.addView(liveMark, markParams);
        unit.addView(picture);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setPadding(0, gap * 2, 0, gap * 2);
        unit.addView(title);

        HorizontalScrollView strip = new HorizontalScrollView(context);
        strip.setHorizontalScrollBarEnabled(false);
        LinearLayout products = new LinearLayout(context);
        products.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(products);
        unit.addView(strip);
        return unit;
    }

    private void bindVideoUnit(LinearLayout unit, ReactingData content, String title, String imageUrl, String videoUrl,
                               boolean onAir, @Nullable List<ItemUnit> items) {
        FrameLayout picture = (FrameLayout) unit.getChildAt(0);
        SimpleDraweeView image = (SimpleDraweeView) picture.getChildAt(0);
        ImageLoader.loadImage(new LoadTag(getClass(), "TVSweepAdapter"), 200, image, imageUrl);
        // Child 1 of the picture is the live mark.
        picture.getChildAt(1).setVisibility(onAir ? View.VISIBLE : View.GONE);
        // The picture opens the video link, and the title serves as the logged name.
        picture.setOnClickListener(v -> openLink(content, title, videoUrl));

        TextView titleView = (TextView) unit.getChildAt(1);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        HorizontalScrollView strip = (HorizontalScrollView) unit.getChildAt(2);
        LinearLayout products = (LinearLayout) strip.getChildAt(0);
        // Cells from the row's earlier bind are removed first, since the holder is reused.
        products.removeAllViews();
        // With no products, whether the list is null or empty, the whole strip is hidden.
        if (items == null || items.isEmpty()) {
            strip.setVisibility(View.GONE);
            return;
        }
        strip.setVisibility(View.VISIBLE);
        Context context = unit.getContext();
        // Each cell is 110dp wide, so five products span 550dp and the strip scrolls sideways.
        int cellWidth = DensityUtils.dpToPx(context, 110);
        for (ItemUnit itemUnit : items) {
            products.addView(newProductCell(context, itemUnit), new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A product of a video: its square image, name and price; a tap opens it. */
    private View newProductCell(Context context, ItemUnit itemUnit) {
        // Cells are made anew on each bind, and each loads its image right away. The 8dp end
        // padding spaces the cells apart.
        int gap = DensityUtils.dpToPx(context, 4);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(0, 0, gap * 2, 0);

        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setAspectRatio(1f);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader.loadImage(new LoadTag(getClass(), "TVSweepAdapter"), 200, image, itemUnit.getItemImgUrl());

        TextView name = new TextView(context);
        name.setMaxLines(2);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        name.setText(itemUnit.getItemNm());
        cell.addView(name);

        TextView price = new TextView(context);
        price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        price.setText(itemUnit.getDisplayPrc());
        cell.addView(price);

        cell.setOnClickListener(v -> {
            // Logs with the product's reacting value and name before opening its link.
            BaseUnitAdapter.openWithLog(displayMall, itemUnit.getReactingDepth1(), itemUnit.getItemNm(), itemUnit.getItemLnkd());
        });
        return cell;
    }

    private void openLink(ReactingData data, String name, String url) {
        // Shared by banners and videos: logs the item's reacting value under the given name, then
        // opens the url.
        BaseUnitAdapter.openWithLog(displayMall, data.getReactingDepth1(), name, url);
    }
}
