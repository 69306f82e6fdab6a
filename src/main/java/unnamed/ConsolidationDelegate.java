package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.consolidation.presenter.ConsolidationPresenter;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The list part shared by the two bundled-shipping (묶음배송) screens, the full screen and the layer:
 * the seller's request ids from the screen's arguments, its presenter and adapter, the header
 * rows (filter bar and category header) above the products, moving between categories (the one
 * above, its siblings, its sub-categories) and the LNB filter panel.
 */
public class ConsolidationDelegate {

    private static final String KEY_SITE_NO = "siteNo";
    private static final String KEY_ITEM_SITE_NO = "itemSiteNo";
    private static final String KEY_GRP_ADDR_ID = "grpAddrId";
    private static final String KEY_SHPPCST_ID = "shppcstId";
    private static final String KEY_DISP_CTG_ID = "dispCtgId";
    private static final String KEY_SPL_VEN_ID = "splVenId";
    private static final String KEY_DISP_CTG_NM = "dispCtgNm";

    /** Header slots, in the order they show above the products. */
    private static final int HEADER_SLOTS = 2;

    private final DisplayMall displayMall;
    private final ConsolidationView view;
    private final String from;
    @Nullable
    private final CategoryCallback categoryCallback;
    private final SearchFilterHelper filterHelper = new SearchFilterHelper();
    private final ConsolidationAdapter adapter;
    private final ConsolidationPresenter presenter;
    private final Object[] headers = new Object[HEADER_SLOTS];

    private final String siteNo;
    private final String itemSiteNo;
    private final String grpAddrId;
    private final String shppcstId;
    private final String splVenId;
    private String dispCtgId;
    /** The label of the last load, used again when the category changes. */
    private String reactingLabel = "";
    /** The arrow of the header whose sibling drop-down is open. */
    @Nullable
    private WeakReference<View> openedArrow;

    /**
     * Puts the request ids of a bundled-shipping list into a screen's arguments: the site, the
     * item's site, the bundle (address group and shipping cost ids), the category (empty for all)
     * with its name and the seller.
     */
    public static void appendArguments(Bundle bundle, String siteNo, String itemSiteNo, String grpAddrId,
                                       String shppcstId, String dispCtgId, String splVenId, String dispCtgNm) {
        bundle.putString(KEY_SITE_NO, siteNo);
        bundle.putString(KEY_ITEM_SITE_NO, itemSiteNo);
        bundle.putString(KEY_GRP_ADDR_ID, grpAddrId);
        bundle.putString(KEY_SHPPCST_ID, shppcstId);
        bundle.putString(KEY_DISP_CTG_ID, dispCtgId);
        bundle.putString(KEY_SPL_VEN_ID, splVenId);
        bundle.putString(KEY_DISP_CTG_NM, dispCtgNm);
    }

    /**
     * The full screen: the product layout comes from the server's default; the sibling categories
     * open in a drop-down whose choice comes back through categoryCallback.
     */
    public ConsolidationDelegate(DisplayMall displayMall, ConsolidationView view, BridgeCallback bridgeCallback,
                                 DefaultListDelegate listView, @Nullable Bundle args, String from,
                                 @Nullable CategoryCallback categoryCallback) {
        this(displayMall, view, bridgeCallback, args, from, -1, categoryCallback);
    }

    /** The layer: the product layout is given, and the sibling categories don't open. */
    public ConsolidationDelegate(DisplayMall displayMall, ConsolidationView view, BridgeCallback bridgeCallback,
                                 DefaultListDelegate listView, @Nullable Bundle args, String from, int viewType) {
        this(displayMall, view, bridgeCallback, args, from, viewType, null);
    }

    private ConsolidationDelegate(DisplayMall displayMall, ConsolidationView view, BridgeCallback bridgeCallback,
                                  @Nullable Bundle args, String from, int viewType,
                                  @Nullable CategoryCallback categoryCallback) {
        this.displayMall = displayMall;
        this.view = view;
        this.from = from;
        this.categoryCallback = categoryCallback;
        Bundle ids = args != null ? args : new Bundle();
        siteNo = ids.getString(KEY_SITE_NO, "");
        itemSiteNo = ids.getString(KEY_ITEM_SITE_NO, "");
        grpAddrId = ids.getString(KEY_GRP_ADDR_ID, "");
        shppcstId = ids.getString(KEY_SHPPCST_ID, "");
        dispCtgId = ids.getString(KEY_DISP_CTG_ID, "");
        splVenId = ids.getString(KEY_SPL_VEN_ID, "");

        adapter = new ConsolidationAdapter(displayMall);
        adapter.setFilterHelper(filterHelper);
        adapter.setCategoryListener(new ConsolidationAdapter.CategoryListener() {
            @Override
            public void onPrevCategoryClick() {
                PriorCtgInfo prior = presenter.getPreDispCtgInfo();
                applyCategory(prior != null ? prior.getDispCtgId() : "");
            }

            @Override
            public void onTitleClick(View arrow, View titleRow) {
                openSiblingCategories(arrow, titleRow);
            }

            @Override
            public void onSubCategoryClick(DispCtgList category) {
                applyCategory(category.getDispCtgId());
            }
        });
        // The adapter is also the list's model: the list delegate asks the screen for it later,
        // while the screen's delegate field is not set yet during this constructor.
        presenter = new ConsolidationPresenter(view, adapter, from, viewType, bridgeCallback);
        filterHelper.setFilterViewClickListener(this::showLnbFragment);
        presenter.setFilterHelper(filterHelper);
    }

    public ConsolidationAdapter getAdapter() {
        return adapter;
    }

    public ConsolidationPresenter getPresenter() {
        return presenter;
    }

    /** Loads the first page; reactingLabel is the area log label of the screen. */
    public void loadData(String reactingLabel) {
        this.reactingLabel = reactingLabel;
        presenter.loadData(siteNo, itemSiteNo, grpAddrId, shppcstId, dispCtgId, splVenId, reactingLabel);
    }

    /**
     * Puts data (null empties the slot) into the header slot and shows the filled slots, in slot
     * order, above the products.
     */
    public void addHeaderData(int position, @Nullable Object data) {
        if (position < 0 || position >= HEADER_SLOTS) return;
        headers[position] = data;
        // The header rows shown so far are the leading rows of a header view type; a cleared list
        // has none.
        while (isHeaderRow(adapter.getItemAtDataArea(0))) {
            adapter.removeAtDataArea(0);
        }
        ArrayList<ListItem> rows = new ArrayList<>();
        for (Object header : headers) {
            if (header != null) {
                int viewType = header instanceof FilterHeaderData
                        ? ConsolidationAdapter.VIEW_TYPE_FILTER_BAR
                        : ConsolidationAdapter.VIEW_TYPE_CATEGORY_HEADER;
                rows.add(new ListItem(viewType, header));
            }
        }
        adapter.addItemsAtDataArea(0, rows);
    }

    private static boolean isHeaderRow(@Nullable ListItem row) {
        return row != null && (row.getViewType() == ConsolidationAdapter.VIEW_TYPE_FILTER_BAR
                || row.getViewType() == ConsolidationAdapter.VIEW_TYPE_CATEGORY_HEADER);
    }

    /** The sibling drop-down closed with nothing picked. */
    public void categoryUnselected() {
        View arrow = openedArrow != null ? openedArrow.get() : null;
        if (arrow != null) arrow.setSelected(false);
        openedArrow = null;
    }

    /** A sibling category was picked in the drop-down: the list moves to it. */
    public void selectSiblingCategory(int siblingPosition) {
        categoryUnselected();
        ArrayList<SiblingCtg> siblings = presenter.getSiblingCtgList();
        if (siblings == null || siblingPosition < 0 || siblingPosition >= siblings.size()) return;
        SiblingCtg sibling = siblings.get(siblingPosition);
        ReactingLogger.sendReacting(from, "카테고리_상단", "동일카테고리_보기", sibling.getDispCtgNm());
        applyCategory(sibling.getDispCtgId());
    }

    /** Loads the list again from the first page in the category (empty: all categories). */
    private void applyCategory(@Nullable String ctgId) {
        dispCtgId = ctgId != null ? ctgId : "";
        loadData(reactingLabel);
    }

    /** Opens the sibling drop-down under the header's title row (the full screen only). */
    private void openSiblingCategories(View arrow, View titleRow) {
        ArrayList<SiblingCtg> siblings = presenter.getSiblingCtgList();
        Fragment screen = view instanceof Fragment ? (Fragment) view : null;
        if (categoryCallback == null || screen == null || siblings == null || siblings.isEmpty()) return;
        arrow.setSelected(true);
        openedArrow = new WeakReference<>(arrow);
        int[] location = new int[2];
        titleRow.getLocationOnScreen(location);
        // Just under the title row, measured from below the status bar.
        int y = location[1] + titleRow.getHeight() - DisplayUtils.getStatusBarHeight(screen.getActivity());
        CategorySelectFragment fragment = CategorySelectFragment.newInstance(displayMall, y, presenter.getSiblingPos(), siblings);
        fragment.setOnCategorySelectEventListener(categoryCallback);
        FragmentUtils.addScreen(screen.getActivity(), fragment);
    }

    /** Opens the LNB filter panel over the list; applying or resetting a filter reloads it. */
    private void showLnbFragment() {
        Fragment screen = view instanceof Fragment ? (Fragment) view : null;
        if (screen == null || SearchLnbHelper.INSTANCE.isLnbFragmentOpened(screen.getActivity())) return;
        LnbFilterListener lnbListener = new LnbFilterListener() {
            @Override
            public void onResumeLnbFragment() {
            }

            @Override
            public void onPauseLnbFragment() {
            }

            @Override
            public void onHideLnbRootFragment() {
            }

            @Override
            public void onReseachClicked() {
                presenter.refreshOnTheFreezingList();
            }

            @Override
            public void onResetButtonClicked() {
                presenter.refreshOnTheFreezingList();
            }

            @Override
            public void onRefreshViewType() {
                presenter.refreshOnTheFreezingList();
            }

            @Override
            public void onItemDtlSet() {
            }

            @Override
            public void onRefreshSearchResult() {
                presenter.refreshOnTheFreezingList();
            }
        };
        FragmentStack.addLayerScreen(screen.getActivity(), LnbFilterRootFragment.newInstanceFromBUNDLE(from, displayMall,
                filterHelper.getDtlInfo(), dispCtgId, itemSiteNo, shppcstId, grpAddrId, splVenId, presenter.getViewType(),
                filterHelper, lnbListener, null));
    }
}
