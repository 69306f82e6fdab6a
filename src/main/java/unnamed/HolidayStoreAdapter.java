/*
 * Maps the holiday store's many row types onto four kinds of holder: the parent's product cell,
 * horizontal product strips, fixed gaps, and empty FrameLayout containers. For a container, each
 * bind asks createContent for a view built from the row's data and swaps it in. The exceptions are
 * the best-item block and the tab-item blocks, which are cached against the corner object they
 * were built from. They are reused until that corner changes or initBestItemLayout,
 * rollingIndexInit or setTabItemCount clears the cache. Link, banner and description clicks log
 * through AnalyticsLogger and open URLs with UrlOpener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornrSetItemUnit;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.GiftCornrList;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.base.presentation.holiday.view.HolidayStoreBestItemLayout;
import com.minolio.base.presentation.holiday.view.HolidayStoreEmallCategoryLayoutKt;
import com.minolio.base.presentation.holiday.view.HolidayStoreSmallCategoryLayout;
import com.minolio.base.presentation.holiday.view.HolidayStoreTabItemLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the holiday store (HolidayStorePresenter, with the rows its best-item and tab-item
 * layouts build): the product rows (0-3, the best items 20/21, the tab items 23/24, the special
 * price deals 5 and a single hot deal 13), the corner title and end gaps (32, 31), the set titles
 * (33), the "more" rows (34 and the tab description 35, a link; 39, a category's best items), the
 * best-item and tab-item blocks (19, 22), the category bars (15 small, 14 e-mall), the banners
 * (18, 30), the hot deal sets (40) and the page-change sets (17) as product strips, the plan shops
 * (28), and the best-by-category part: its header (36), sticky tabs (11), titles (37) and empty
 * notice (38). The plain rows are built in code, as the other mall template adapters build theirs.
 */
public class HolidayStoreAdapter extends MallListAdapter {
    /**
     * These values share one int space with the parent's view types. A constant here that equals a
     * parent type takes over that type in onCreateItemViewHolder, before the default branch could
     * pass it on.
     */
    public static final int VIEW_TYPE_SPECIAL_PRICE = 5;
    public static final int VIEW_TYPE_HOT_DEAL_ITEM = 13;
    public static final int VIEW_TYPE_E_MALL_CATEGORY = 14;
    public static final int VIEW_TYPE_SMALL_CATEGORY = 15;
    public static final int VIEW_TYPE_PAGE_CHANGE = 17;
    public static final int VIEW_TYPE_BANNER = 18;
    public static final int VIEW_TYPE_BEST_ITEM = 19;
    public static final int VIEW_TYPE_BEST_PRODUCT_THUMB = 20;
    public static final int VIEW_TYPE_BEST_PRODUCT_LIST = 21;
    public static final int VIEW_TYPE_TAB_ITEM = 22;
    public static final int VIEW_TYPE_TAB_PRODUCT_THUMB = 23;
    public static final int VIEW_TYPE_TAB_PRODUCT_LIST = 24;
    public static final int VIEW_TYPE_PLAN_SHOP = 28;
    public static final int VIEW_TYPE_WIDE_BANNER = 30;
    public static final int VIEW_TYPE_CORNER_END = 31;
    public static final int VIEW_TYPE_CORNER_TITLE = 32;
    public static final int VIEW_TYPE_SET_TITLE = 33;
    public static final int VIEW_TYPE_MORE_LINK = 34;
    public static final int VIEW_TYPE_TAB_DESC = 35;
    public static final int VIEW_TYPE_CTG_BEST_HEADER = 36;
    public static final int VIEW_TYPE_CTG_BEST_TITLE = 37;
    public static final int VIEW_TYPE_CTG_BEST_EMPTY = 38;
    public static final int VIEW_TYPE_CTG_BEST_MORE = 39;
    public static final int VIEW_TYPE_HOT_DEAL = 40;

    /**
     * Key under which a row may carry an analytics code; createMoreLink reads it with item.get.
     */
    private static final String TAG_INFRA_CODE = "infracode";

    /**
     * Prefix of the analytics strings built for clicks, e.g. depth + "|BANNER|" + name. It is also
     * handed to the best-item, tab-item and banner views.
     */
    private final String reactingDepth1;
    /**
     * May be null. The best-item, small-category and tab-item views receive it as it is, while the
     * e-mall category and category-best "more" rows check it first.
     */
    private HolidayStoreEventListener eventListener;

    /** The best-item block, kept so that its own rebuilds do not start it again. */
    private HolidayStoreBestItemLayout bestItemLayout;
    /**
     * The corner bestItemLayout was built from. It is compared by reference, so a new but equal
     * corner object rebuilds the block.
     */
    private GiftCornrList bestItemCorner;

    /** The tab-item blocks by tab index, kept for the same reason. */
    private final ArrayList<HolidayStoreTabItemLayout> tabItemLayouts = new ArrayList<>();
    /**
     * Parallel to tabItemLayouts: index i holds the corner that block i was built from, and both
     * lists always grow and shrink together.
     */
    private final ArrayList<GiftCornrList> tabItemCorners = new ArrayList<>();

    public HolidayStoreAdapter(Context context, DisplayMall displayMall, String reactingDepth1) {
        super(displayMall);
        this.reactingDepth1 = reactingDepth1;
    }

    public void setOnHolidayStoreEventListener(HolidayStoreEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Builds the best-item block anew at its next bind, for a new first page. */
    public void initBestItemLayout() {
        bestItemLayout = null;
        bestItemCorner = null;
    }

    /** Builds every tab-item block anew at its next bind, from its first tab. */
    public void rollingIndexInit() {
        tabItemLayouts.clear();
        tabItemCorners.clear();
    }

    /** The number of tab-item blocks of the page; blocks past it are dropped. */
    public void setTabItemCount(int tabItemCount) {
        // Example: with five cached blocks and a count of 3, the last two entries of both lists
        // are removed, leaving indices 0 to 2. A negative count is treated as 0 and empties both
        // lists.
        while (tabItemLayouts.size() > Math.max(0, tabItemCount)) {
            tabItemLayouts.remove(tabItemLayouts.size() - 1);
            tabItemCorners.remove(tabItemCorners.size() - 1);
        }
    }

    /** Resumes (true) or pauses (false) the video of every row on screen that plays one. */
    public void setOnScreen(boolean isScreenOn) {
        setPlayingViewVisible(isScreenOn);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_SPECIAL_PRICE:
            case VIEW_TYPE_HOT_DEAL_ITEM:
            case VIEW_TYPE_BEST_PRODUCT_THUMB:
            case VIEW_TYPE_BEST_PRODUCT_LIST:
            case VIEW_TYPE_TAB_PRODUCT_THUMB:
            case VIEW_TYPE_TAB_PRODUCT_LIST:
                // These product-like types are all built as the parent's product cell by passing
                // VIEW_TYPE_PRODUCT in place of their own type.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_PAGE_CHANGE:
            case VIEW_TYPE_HOT_DEAL:
            case VIEW_TYPE_PLAN_SHOP:
                // Strip rows get a holder with a nested horizontal list, which bindStrip fills
                // whatever the data type.
                return new StripHolder(context);
            case VIEW_TYPE_CORNER_END:
            case VIEW_TYPE_CTG_BEST_HEADER:
                View gap = new View(context);
                // A full-width view 10dp high. It is not a FrameLayout, so its bind falls through
                // to the parent adapter.
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 10)));
                return new RecyclerAdapter.FixedViewHolder(gap);
            case VIEW_TYPE_E_MALL_CATEGORY:
            case VIEW_TYPE_SMALL_CATEGORY:
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_WIDE_BANNER:
            case VIEW_TYPE_BEST_ITEM:
            case VIEW_TYPE_TAB_ITEM:
            case VIEW_TYPE_CORNER_TITLE:
            case VIEW_TYPE_SET_TITLE:
            case VIEW_TYPE_MORE_LINK:
            case VIEW_TYPE_TAB_DESC:
            case VIEW_TYPE_CTG_BEST_TITLE:
            case VIEW_TYPE_CTG_BEST_EMPTY:
            case VIEW_TYPE_CTG_BEST_MORE:
                FrameLayout container = new FrameLayout(context);
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // An empty wrap-content container, which onBindItemViewHolder fills with the view
                // createContent returns for the row.
                return new RecyclerAdapter.FixedViewHolder(container);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        int viewType = item.getViewType();
        // Hot deal items arrive as raw corner units. On each bind they are converted to a
        // ProductUnit, keep the row's log data, and are bound as a plain product row; other data
        // of this type falls through to the checks below.
        if (viewType == VIEW_TYPE_HOT_DEAL_ITEM && data instanceof CornrSetItemUnit) {
            ProductUnit unit = ProductUnitHelper.getProductUnitData((CornrSetItemUnit) data, getBridgeCallback());
            ListItem productItem = new ListItem(VIEW_TYPE_PRODUCT, unit);
            productItem.setLogData(item.getLogData());
            super.onBindItemViewHolder(holder, productItem, position);
            return;
        }
        if (holder instanceof StripHolder) {
            bindStrip((StripHolder) holder, data);
            return;
        }
        // Holders that are not containers, and sticky-tab rows even when they are, are bound by
        // the parent.
        if (!(holder.itemView instanceof FrameLayout) || viewType == VIEW_TYPE_STICKY_TAB) {
            super.onBindItemViewHolder(holder, item, position);
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        View content = createContent(container.getContext(), item, data, viewType);
        // No content (a wrong data type, or a tab row with a negative index) empties the
        // container, so a recycled holder does not keep showing its previous row.
        if (content == null) {
            container.removeAllViews();
            return;
        }
        // A cached best-item or tab-item block may already sit in this very container, and then
        // nothing changes. If it sits in another recycled container it is detached first, since
        // addView throws for a view that still has a parent.
        if (content.getParent() == container) return;
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        container.removeAllViews();
        container.addView(content);
    }

    private View createContent(Context context, ListItem item, Object data, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_E_MALL_CATEGORY:
                if (!(data instanceof SpecialStoreMain)) return null;
                HolidayStoreEmallCategoryLayoutKt emallCategory = new HolidayStoreEmallCategoryLayoutKt(context);
                if (eventListener != null) emallCategory.setOnHolidayStoreEventListener(eventListener);
                emallCategory.setData((SpecialStoreMain) data);
                return emallCategory;
            case VIEW_TYPE_SMALL_CATEGORY:
                if (!(data instanceof CtgTree)) return null;
                HolidayStoreSmallCategoryLayout smallCategory = new HolidayStoreSmallCategoryLayout(context);
                smallCategory.setOnHolidayStoreEventListener(eventListener);
                smallCategory.setCtgTree((CtgTree) data);
                return smallCategory;
            case VIEW_TYPE_BEST_ITEM:
                return data instanceof GiftCornrList ? getBestItemLayout(context, (GiftCornrList) data) : null;
            case VIEW_TYPE_TAB_ITEM:
                return data instanceof GiftCornrList ? getTabItemLayout(context, (GiftCornrList) data, item.getIndex()) : null;
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_WIDE_BANNER:
                return data instanceof CornrSetItemUnit ? createBanner(context, (CornrSetItemUnit) data) : null;
            case VIEW_TYPE_CORNER_TITLE:
                return data instanceof GiftCornrList ? createCornerTitle(context, (GiftCornrList) data) : null;
            case VIEW_TYPE_SET_TITLE:
                if (!(data instanceof GiftCornrSet)) return null;
                GiftCornrSet set = (GiftCornrSet) data;
                LinearLayout title = new LinearLayout(context);
                title.setOrientation(LinearLayout.VERTICAL);
                title.addView(text(context, set.getCornrSetNm(), 16, true));
                title.addView(text(context, set.getCornrSetDesc(), 13, false));
                return title;
            case VIEW_TYPE_MORE_LINK:
            case VIEW_TYPE_TAB_DESC:
                return createMoreLink(context, item, data);
            case VIEW_TYPE_CTG_BEST_TITLE:
                // A non-String title gives a TextView with null text, which text() hides.
                return text(context, data instanceof String ? (String) data : null, 16, true);
            case VIEW_TYPE_CTG_BEST_EMPTY:
                TextView empty = text(context, context.getString(R.string.no_products), 14, false);
                empty.setGravity(Gravity.CENTER);
                return empty;
            case VIEW_TYPE_CTG_BEST_MORE:
                if (!(data instanceof BestItemData)) return null;
                TextView more = text(context, context.getString(R.string.more), 14, false);
                more.setGravity(Gravity.CENTER);
                // The listener is read at click time, so one set after binding is still used.
                more.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onCtgBestMoreClick((BestItemData) data);
                });
                return more;
            default:
                return null;
        }
    }

    private View getBestItemLayout(Context context, GiftCornrList corner) {
        // Binding the block rebuilds its product rows, which the screen then puts in the list and
        // redraws: it is set up once per corner, or the list would keep rebuilding.
        if (bestItemLayout == null || bestItemCorner != corner) {
            // The bridge callback is passed only when it is this package's BridgeCallback;
            // otherwise the block gets null.
            bestItemLayout = new HolidayStoreBestItemLayout(context, getBridgeCallback() instanceof BridgeCallback ? (BridgeCallback) getBridgeCallback() : null);
            bestItemLayout.setOnHolidayStoreEventListener(eventListener);
            bestItemCorner = corner;
            bestItemLayout.setCornrSetList(corner.getCornrSet(), corner.getCornrCmptTypeDtlCd(), reactingDepth1);
        }
        return bestItemLayout;
    }

    private View getTabItemLayout(Context context, GiftCornrList corner, int tabIndex) {
        // A negative index gives no view, and the container is emptied.
        if (tabIndex < 0) return null;
        // Pads both lists with nulls up to tabIndex, so the set calls below stay in range. For
        // example, index 2 on empty lists adds three slots, 0 to 2.
        while (tabItemLayouts.size() <= tabIndex) {
            tabItemLayouts.add(null);
            tabItemCorners.add(null);
        }
        HolidayStoreTabItemLayout layout = tabItemLayouts.get(tabIndex);
        // A new block is built when the slot is empty or the row now carries a different corner
        // object; otherwise the cached block is returned as is.
        if (layout == null || tabItemCorners.get(tabIndex) != corner) {
            layout = new HolidayStoreTabItemLayout(context);
            if (getBridgeCallback() instanceof BridgeCallback) {
                layout.setBridgeCallback((BridgeCallback) getBridgeCallback());
            }
            layout.setOnGiftSpecialStoreEventListener(eventListener);
            tabItemLayouts.set(tabIndex, layout);
            tabItemCorners.set(tabIndex, corner);
            layout.setCornrSetList(corner.getCornrSet(), corner.getCornrCmptTypeDtlCd(), tabIndex, corner.getCornrId(), reactingDepth1);
        }
        return layout;
    }

    /** The corner's banner: its plan shop banner, or the item itself as a linked name. */
    private View createBanner(Context context, CornrSetItemUnit unit) {
        // Without a plan shop the banner is a text row of the item name, and an empty name hides
        // that row too.
        BannerList banner = unit.getPlanshop();
        if (banner == null) {
            TextView name = text(context, unit.getItemNm(), 14, false);
            name.setOnClickListener(v -> openLink(unit.getItemLnkd(), reactingDepth1 + "|BANNER|" + unit.getItemNm()));
            return name;
        }
        ImageBannerLayout view = new ImageBannerLayout(context);
        view.setReactingDepth1(reactingDepth1);
        view.setImageBanner(banner, banner, HolidayStoreAdapter.class.getSimpleName(), 0, 0f);
        // Prefers lnkdUrl and falls back to linkUrl when it is null or empty; the click logs depth
        // + "|BANNER|" + the banner's replacement text.
        view.setOnClickListener(v -> openLink(!TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl(),
                reactingDepth1 + "|BANNER|" + banner.getBanrRplcTextNm()));
        return view;
    }

    /** A corner's title: the name of its first named set. */
    private View createCornerTitle(Context context, GiftCornrList corner) {
        // Null sets and sets with an empty name are skipped: sets [null, "", "Gifts"] give
        // "Gifts". If none qualifies, the name stays null and text() hides the title.
        String name = null;
        if (corner.getCornrSet() != null) {
            for (GiftCornrSet set : corner.getCornrSet()) {
                if (set != null && !TextUtils.isEmpty(set.getCornrSetNm())) {
                    name = set.getCornrSetNm();
                    break;
                }
            }
        }
        return text(context, name, 18, true);
    }

    private View createMoreLink(Context context, ListItem item, Object data) {
        if (!(data instanceof String)) return null;
        String value = (String) data;
        // Read once per bind and captured by the click lambdas below.
        Object infraCode = item.get(TAG_INFRA_CODE);
        // The "more" row holds a link; the tab description row holds the description text.
        boolean isLink = item.getViewType() == VIEW_TYPE_MORE_LINK;
        // The link row always shows the "more" string, while the description row shows its value
        // and is hidden when that value is empty.
        TextView view = text(context, isLink ? context.getString(R.string.more) : value, 14, false);
        view.setGravity(Gravity.CENTER);
        if (isLink) {
            // Through openLink, the click logs only a non-empty String infra code and opens only a
            // non-empty value.
            view.setOnClickListener(v -> openLink(value, infraCode instanceof String ? (String) infraCode : null));
        } else if (infraCode instanceof String) {
            // The description row only logs its infra code on click; without a String code it gets
            // no click listener.
            view.setOnClickListener(v -> AnalyticsLogger.send("", displayMall != null ? displayMall.getSiteNo() : "", "", "", "", "", "", "", (String) infraCode));
        }
        return view;
    }

    private void bindStrip(StripHolder holder, Object data) {
        // Starts empty, so data of an unmatched type binds an empty strip with no title or link.
        List<ListItem> products = new ArrayList<>();
        String title = null;
        String link = null;
        if (data instanceof GiftCornrSet) {
            List<ProductUnit> units = ((GiftCornrSet) data).getProductUnitList();
            if (units != null) {
                for (ProductUnit unit : units) {
                    if (unit != null) products.add(new ListItem(VIEW_TYPE_PRODUCT, unit));
                }
            }
        } else if (data instanceof HotDealData) {
            // Each hot deal unit is converted to a ProductUnit again on every bind. Only plan
            // shops supply a title and a link.
            for (CornrSetItemUnit unit : ((HotDealData) data).getItems()) {
                products.add(new ListItem(VIEW_TYPE_PRODUCT, ProductUnitHelper.getProductUnitData(unit, getBridgeCallback())));
            }
        } else if (data instanceof PlanShopData) {
            PlanShopData planShop = (PlanShopData) data;
            title = planShop.getMaiTitleNm1();
            link = planShop.getLinkUrl();
            if (planShop.getItemUnits() != null) {
                for (ProductUnit unit : planShop.getItemUnits()) {
                    if (unit != null) products.add(new ListItem(VIEW_TYPE_PRODUCT, unit));
                }
            }
        }
        holder.bind(title, link, products);
    }

    private void openLink(String url, String reactingDepth) {
        // Logging and opening are independent, each running when its own string is non-empty, so a
        // click can log without navigating or navigate without logging.
        if (!TextUtils.isEmpty(reactingDepth)) {
            AnalyticsLogger.send("", displayMall != null ? displayMall.getSiteNo() : "", "", "", "", "", "", "", reactingDepth);
        }
        if (!TextUtils.isEmpty(url)) {
            UrlOpener.INSTANCE.openUrl(url);
        }
    }

    private static TextView text(Context context, String value, int sizeDp, boolean bold) {
        TextView view = new TextView(context);
        // 16dp left and right padding, with half of it, 8dp, at top and bottom.
        int padding = DensityUtils.dpToPx(context, 16);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setText(value);
        // Null or empty text sets the view to GONE, so a wrap-content container holding only this
        // view takes no height.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return view;
    }

    /** A title over a horizontal strip of product cells; the title opens the link. */
    private final class StripHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        /**
         * The strip's own adapter. It takes the outer adapter's mall, bridge callback and video
         * listener once, when the holder is created.
         */
        private final BaseUnitAdapter cells;

        StripHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = text(context, null, 16, true);
            root.addView(title);
            RecyclerView strip = new RecyclerView(context);
            strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Nested scrolling is off, so the horizontal strip does not take part in the outer
            // list's nested scrolling.
            strip.setNestedScrollingEnabled(false);
            cells = new BaseUnitAdapter(displayMall);
            cells.setBridgeCallback(getBridgeCallback());
            cells.setVideoEventListener(getVideoEventListener());
            strip.setAdapter(cells);
            root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(String titleText, String link, List<ListItem> products) {
            title.setText(titleText);
            title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            // A title click opens the link and logs depth + "|PLAN_SHOP|" + title. Without a link
            // the listener is set to null, so a recycled strip does not keep the previous row's
            // link.
            title.setOnClickListener(TextUtils.isEmpty(link) ? null : v -> openLink(link, reactingDepth1 + "|PLAN_SHOP|" + titleText));
            cells.setItems(products);
            // The product list is replaced outright on each bind, so the whole strip is redrawn.
            cells.notifyDataSetChanged();
        }
    }
}
