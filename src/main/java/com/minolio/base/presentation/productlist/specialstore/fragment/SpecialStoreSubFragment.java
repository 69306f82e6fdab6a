/*
 * Shows one special store's sub-category product list with a sticky category header, category
 * navigation, a filter side panel and reacting log events. createListView builds the filter helper
 * and presenter. onViewCreated reads the arguments into special, from and sort and passes them to
 * presenter.initData. onActivityCreated wires pull-to-refresh and auto load-more. Header work goes
 * through stickyHelper: createCtgMenuView and updateCtgMenuView ask it to update positions 0 and
 * 1, which createStickyHeaderView and refreshStickyHeaderView build and bind. Category picks
 * either open another sub fragment for the same shop or load a link URL in the web view.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData;
import com.minolio.base.presentation.productlist.specialstore.presenter.SpecialStoreSubPresenter;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialSubCtgMenuView;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;

import unnamed.RecyclerAdapter;
import unnamed.TrackingParam;
import unnamed.ListFilterHost;
import unnamed.WebViewManager;
import unnamed.SearchListener;
import unnamed.LnbFilterData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.ReactingDefaults;
import unnamed.SearchFilterHelper;
import unnamed.AnalyticsTracker;
import unnamed.OptionReacting;
import unnamed.DefaultListDelegate;
import unnamed.FilterUnitTextFactory;
import unnamed.CloseListener;
import unnamed.ShowCategoryTarget;
import unnamed.SpecialStoreNavigator;
import unnamed.StickyHeaderHost;
import unnamed.SearchLnbHelper;
import unnamed.SearchEventSection;
import unnamed.StickyDelegate;
import unnamed.SpecialStoreAdapter;
import unnamed.MenuBarDataFactory;
import unnamed.LnbFilterEventListener;
import unnamed.CategoryMenu;
import unnamed.StickyDelegateImpl;
import unnamed.ListPresenter;
import unnamed.LnbFilterListener;
import unnamed.SpecialStoreSubView;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.EventBus;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import unnamed.ReactingBuilders;
import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.OnCategorySelectListener;
import kotlin.Unit;
import unnamed.CategoryCallback;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.ReactingLogger;

/**
 * The same instance is handed out as the presenter's view, the sticky header host, the menu and
 * adapter listener, the search listener and the filter host, so callbacks from all of these land
 * on this object's fields.
 */
public class SpecialStoreSubFragment extends AbstractGnbAppbarListFragment implements SpecialStoreSubView, StickyHeaderHost, SpecialSubCtgMenuView.CategoryMenuListener, CategoryMenu.CategoryClickListener, SpecialStoreAdapter.Listener, SearchListener, ListFilterHost {
    /**
     * These argument keys match the string literals that newInstance and onViewCreated read
     * directly, so renaming one means changing those literals too.
     */
    public static final String EXTRA_KEY_CTG_ID = "ctgId";
    public static final String EXTRA_KEY_FROM = "from";
    public static final String EXTRA_KEY_SORT = "sort";
    public static final String EXTRA_KEY_SPECIAL_SHOP_ID = "spcshopId";
    public static final String EXTRA_KEY_SPECIAL_SHOP_NM = "spcshopNm";
    /**
     * Filled from param[2] in bindStickyMenuView and reused there for the brand image.
     */
    public String brandTopImage = null;
    public SpecialStoreSubPresenter presenter;
    /**
     * Filled from param[4] in bindStickyMenuView; the header's clip-share reacting reads a copy of
     * it taken at bind time.
     */
    public String reactingDepth1Text = "";
    public ModuleData.Special special;
    /**
     * Lazily allocated and reused by computeViewBottomOffset, so repeated calls do not allocate a
     * new array.
     */
    public int[] location = null;
    /**
     * A value of -1 means the status bar height has not been read yet; computeViewBottomOffset
     * fills it on first use.
     */
    public int statusBarHeight = -1;
    public final String tag = getClass().getSimpleName();
    /**
     * Set by the filter reset button; updateLnbFilterView refreshes the side panel once when it is
     * true and then clears it.
     */
    public boolean needsFilterRefresh = false;
    /**
     * Built in onAttach, which runs before createListView, the first place it is used.
     */
    public StickyDelegate stickyHelper = null;
    /**
     * Set by getAdapter; onDestroyView uses it to release the adapter's web views.
     */
    public SpecialStoreAdapter adapter = null;
    /**
     * Equals the literal position 0 that the sticky header methods use for the main header menu.
     */
    public final int firstMenuIndex = 0;
    /**
     * Equals the literal position 1 that the sticky header methods use for the second menu view.
     */
    public final int secondMenuIndex = 1;
    /**
     * Kept by createStickyHeaderView when it is asked for position 0.
     */
    public SpecialSubCtgMenuView headerMenuView = null;
    /**
     * Kept by createStickyHeaderView when it is asked for position 1.
     */
    public SpecialSubCtgMenuView subMenuView = null;
    /**
     * Filled from param[1] in bindStickyMenuView; while null, the menu view keeps its own colors.
     */
    public OptionColor optionColor = null;
    public SearchFilterHelper filterHelper = null;
    /**
     * Set in onViewCreated; showFilterLnb calls equals on it, so it needs a value before the
     * filter panel opens.
     */
    public String from = null;
    public String sort = null;
    /**
     * Receives results from the sibling-category picker opened by showCategorySelect.
     */
    public CategoryCallback ctgSelectListener = new CategoryCallback() {
        @Override
        public void categoryUnselected() {
            // Clears the adapter's sibling-selection state when the picker closes with nothing
            // chosen.
            SpecialStoreSubFragment.this.adapter.setCtgSiblingSelect(false);
        }

        @Override
        public void selectSiblingCategory(int position) {
            // position indexes presenter.getSiblingCtgList(), so it must be within that list. The
            // same element is read three times and then cast to ShowCategoryTarget, which throws
            // if the element does not implement it.
            String externalType = SpecialStoreSubFragment.this.presenter.getSiblingCtgList().get(position).getDispCtgId();
            String url = SpecialStoreSubFragment.this.presenter.getSiblingCtgList().get(position).getDispCtgLinkUrl();
            ShowCategoryTarget ctgInfo = (ShowCategoryTarget) SpecialStoreSubFragment.this.presenter.getSiblingCtgList().get(position);
            AnalyticsTracker.sendShowCategory(ctgInfo, "동일");
            // A null or empty link URL opens a sub fragment for the sibling's category id in the
            // same shop. Any other URL is trimmed and loaded in the web view.
            if (TextUtils.isEmpty(url)) {
                SpecialStoreNavigator.loadSpecialStoreSubFragment(SpecialStoreSubFragment.this.getActivity(), SpecialStoreSubFragment.this.getDisplayMall(), externalType, SpecialStoreSubFragment.this.special.getShopId(), SpecialStoreSubFragment.this.special.getName());
            } else {
                WebViewManager.get().loadUrl(url.trim());
            }
            // The category reacting log is sent after either branch.
            SpecialStoreSubFragment.this.refreshCategoryReacting();
        }
    };

    public SpecialStoreSubFragment() {
    }

    /**
     * The given bundle is changed in place and becomes the arguments, so it must not be null.
     */
    public static SpecialStoreSubFragment newInstance(Bundle bundle) {
        SpecialStoreSubFragment storeSubFragment = new SpecialStoreSubFragment();
        // Without a module, one is built from the "spcshopId" and "ctgId" strings, with 0 and an
        // empty string as the other values. If either key is absent, its value is null.
        if (bundle.getParcelable("PARAM_MODULE") == null) {
            bundle.putParcelable("PARAM_MODULE", new ModuleData.Special((Integer) 0, bundle.getString("spcshopId"), bundle.getString("ctgId"), ""));
        }
        storeSubFragment.setArguments(bundle);
        return storeSubFragment;
    }

    /**
     * Because PARAM_MODULE is put first, the fallback in newInstance(Bundle) runs only when
     * special is null. It then builds a module from whatever spcshopId and ctgId the bundle from
     * createBundle holds.
     */
    public static SpecialStoreSubFragment newInstance(DisplayMall displayMall, ModuleData.Special special, String from, String sort) {
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putParcelable("PARAM_MODULE", special);
        bundle.putString("from", from);
        bundle.putString("sort", sort);
        return newInstance(bundle);
    }

    @Override
    public boolean onBackPressed() {
        closeSpecialStore();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created with this fragment as the host, so the delegate calls createStickyHeaderView and
        // refreshStickyHeaderView on it.
        this.stickyHelper = new StickyDelegateImpl(this);
    }

    @Override
    public boolean isUniversalMode() {
        return true;
    }

    @Override
    public ListPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void refresh() {
        this.presenter.refreshData();
    }

    @Override
    public void refreshAfterLogin() {
    }

    @Override
    public void loadData() {
        this.presenter.loadData();
    }

    @Override
    public View createListView(LayoutInflater inflater, ViewGroup container) {
        // The presenter is created here, and onViewCreated calls presenter.initData. This method
        // must therefore run before onViewCreated, or that call fails on a null presenter.
        // The helper comes first: getModel builds the adapter, which keeps the helper for its filter bar.
        this.filterHelper = new SearchFilterHelper();
        this.presenter = new SpecialStoreSubPresenter(this, this.listView.getModel(), this, isUniversalMode());
        // This fragment becomes the helper's refresh callback through ListFilterHost, so filter
        // changes come back as refreshList and resetFilter calls.
        this.filterHelper.setRefreshCallback(this);
        // A tap on the filter bar opens the side panel through showFilterLnb.
        this.filterHelper.setFilterViewClickListener(() -> showFilterLnb());
        this.filterHelper.setLnbFilterEventListener(createFilterListener());
        this.presenter.setFilterHelper(this.filterHelper);
        // Inflated without a parent container, so the returned view is not yet attached to any
        // layout.
        View lstRecyclerView = this.listView.inflateRecycler(inflater, null, isUniversalMode());
        // In the advert mall tab, no sticky header view or scroll listener is added, so the header
        // does not follow scrolling there.
        if (!getDisplayMall().isAdvertMallTab()) {
            // The header overlay is added only when the list view can hold children; otherwise
            // only the scroll listener is registered.
            if (lstRecyclerView instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) lstRecyclerView;
                vg.addView(this.stickyHelper.createAboveView(getActivity()));
            }
            this.listView.addOnScrollListener(this.stickyHelper.getStickyViewScrollListener());
        }
        return lstRecyclerView;
    }

    @Override
    public void createCtgMenuView(Object... param) {
        // The param array is forwarded unchanged for position 0, which bindStickyMenuView later
        // unpacks.
        this.stickyHelper.updateStickyHeaderView(0, param);
    }

    @Override
    public View createStickyHeaderView(int position) {
        // Each call makes a new view. Positions 0 and 1 are also stored in fields, while other
        // positions are returned without being kept. Every view gets this fragment as its menu and
        // search listener.
        SpecialSubCtgMenuView view = new SpecialSubCtgMenuView(getActivity());
        if (position == 0) {
            this.headerMenuView = view;
        } else if (position == 1) {
            this.subMenuView = view;
        }
        view.setCtgMenuListener(this);
        view.setSpecialStoreSearchClickListener(this);
        return view;
    }

    @Override
    public void refreshStickyHeaderView(View parent, int position, Object... param) {
        // Position 0 rebinds the full header from param; position 1 only refreshes the clip state,
        // and any other position does nothing.
        if (position == 0) {
            bindStickyMenuView(parent, param);
        } else if (position == 1) {
            updateClipView(parent);
        }
    }

    public final void updateClipView(View parent) {
        // A null parent is ignored. A non-null parent is cast without a check, so it must be a
        // SpecialSubCtgMenuView.
        if (parent == null) {
            return;
        }
        SpecialSubCtgMenuView view = (SpecialSubCtgMenuView) parent;
        view.updateClip();
    }

    public final void bindStickyMenuView(View parent, Object... param) {
        boolean isCartOpened;
        SpecialStoreSub storeSub;
        // Expected layout: [0] Boolean cart opened, [1] OptionColor, [2] brand image String, [3]
        // SpecialStoreSub, [4] depth1 String. A short array or a wrong type is logged and returns,
        // but fields set before the failure keep their new values. For example, a bad param[3]
        // still leaves optionColor and brandTopImage updated.
        try {
            isCartOpened = ((Boolean) param[0]).booleanValue();
            this.optionColor = (OptionColor) param[1];
            this.brandTopImage = (String) param[2];
            storeSub = (SpecialStoreSub) param[3];
            this.reactingDepth1Text = (String) param[4];
        } catch (Exception e) {
            Logger.e("SpecialSub", "refreshCtgMenuViewForCreate()  e: " + e.toString());
            return;
        }
        // A parent that is not a menu view also returns, after the fields above have been updated.
        if (!(parent instanceof SpecialSubCtgMenuView)) {
            return;
        }
        SpecialSubCtgMenuView menuView = (SpecialSubCtgMenuView) parent;
        String spcshopDivCd = storeSub.getSpcshopDivCd();
        // A null division code is treated as empty so equals cannot throw; only "01" makes moSvcYn
        // true.
        if (spcshopDivCd == null) {
            spcshopDivCd = "";
        }
        boolean moSvcYn = spcshopDivCd.equals("01");
        menuView.setMenuVisible(isCartOpened, moSvcYn);
        OptionColor optionColor = this.optionColor;
        if (optionColor != null) {
            menuView.setMenuColor(optionColor);
        }
        menuView.setBrandTopImg(this.brandTopImage, storeSub.getSpcshopNm());
        // getOption() must not be null. With no icon type, the menu image falls back to "BLACK".
        if (storeSub.getOption().getIconType() != null) {
            menuView.setMenuImage(storeSub.getOption().getIconType().getValue1());
        } else {
            menuView.setMenuImage("BLACK");
        }
        // The header reacting depth is fixed to the value present when the view is bound
        final String reactingDepth1 = this.reactingDepth1Text;
        // Depth 2 is fixed to "헤더". Depths 3 and 4 and the tracking param come from
        // ReactingDefaults applied to this anonymous object.
        menuView.setClipShare(storeSub, getDisplayMall(), this, new OptionReacting() {
            @Override
            public String getReactingDepth1() {
                return reactingDepth1;
            }

            @Override
            public String getReactingDepth2() {
                return "헤더";
            }

            @Override
            public String getReactingDepth3() {
                return ReactingDefaults.defaultDepth3(this);
            }

            @Override
            public String getReactingDepth4() {
                return ReactingDefaults.defaultDepth4(this);
            }

            @Override
            @Nullable
            public TrackingParam getReactingParam() {
                return ReactingDefaults.defaultParam(this);
            }
        });
    }

    @Override
    public void updateCtgMenuView(int firstVisiblePosition) {
        // -1 marks no visible position and is ignored.
        if (firstVisiblePosition == -1) {
            return;
        }
        // The Integer payload is passed along, but refreshStickyHeaderView does not read it for
        // position 1.
        this.stickyHelper.updateStickyHeaderView(1, Integer.valueOf(firstVisiblePosition));
    }

    @Override
    public View getStickyAdapterView() {
        return this.stickyHelper.getAdapterView();
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds a new adapter and replaces the stored one. It relies on filterHelper
        // already being set, which createListView ensures.
        SpecialStoreAdapter specialStoreAdapter = new SpecialStoreAdapter(getDisplayMall(), this, this, this.filterHelper);
        this.adapter = specialStoreAdapter;
        return specialStoreAdapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments come from newInstance, so PARAM_MODULE is present unless the bundle was
            // built elsewhere.
            this.special = (ModuleData.Special) bundle.getParcelable("PARAM_MODULE");
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so from and sort are non-null whenever arguments exist.
            this.from = bundle.getString("from", "전문관_서브");
            this.sort = bundle.getString("sort", "");
            ModuleData.Special special = this.special;
            // With no module, the tracking ids are left unset and initData receives null.
            if (special != null) {
                getTrackingParam().setSpcShopId(this.special.getShopId());
                getTrackingParam().setCtgId(this.special.getCtgId());
                this.special.setCommonType(SearchEventSection.SPCSHOP);
            }
        }
        // The presenter is initialised before super.onViewCreated, so the base class already sees
        // initialised presenter data.
        this.presenter.initData(this.special, this.from, this.sort);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh does the same work as refresh().
        this.listView.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                SpecialStoreSubFragment.this.presenter.refreshData();
            }
        });
        this.listView.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Each automatic page load passes a depth1 built by the presenter from "|상품_목록|".
                SpecialStoreSubFragment.this.presenter.moreData(SpecialStoreSubFragment.this.presenter.getReactingDepth1("|상품_목록|"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        SpecialStoreAdapter specialStoreAdapter = this.adapter;
        if (specialStoreAdapter != null) {
            // The adapter's web views are released before the base class tears down the view.
            specialStoreAdapter.onDestroyWebView();
        }
        super.onDestroyView();
    }

    @Override
    public void OnCategoryParentClick(View view) {
        Logger.d(this.tag, "OnCategoryParentClick()");
        // When the previous category id is empty, the event is logged as "전체", otherwise as "상위".
        // The navigation below uses that id in both cases.
        String externalType = this.presenter.getPervCtgId();
        ReactingData reacting = new SpecialCategoryHeaderData();
        reacting.setReactingDepth1(this.presenter.getReactingDepth1("|카테고리_상단|"));
        if (TextUtils.isEmpty(externalType)) {
            AnalyticsTracker.sendShowCategory(reacting, "전체");
        } else {
            AnalyticsTracker.sendShowCategory(reacting, "상위");
        }
        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), externalType, this.special.getShopId(), this.special.getName());
    }

    @Override
    public void OnCategoryGrandParentClick(View view) {
    }

    @Override
    public void OnCategoryTitleClick(View v, TextView parentName) {
        showCategorySelect(v);
    }

    @Override
    public void onSpecialStoreClipClicked() {
        // The clip, cart, search and share handlers send the same "t00060" event with builder id
        // "00043_000000087"; they differ only in the tarea_addt_val text.
        ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00043_000000087", SearchEventSection.SPCSHOP, this.special.getShopId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitText(new UnitTextInfo("tarea_addt_val", "매장_좋아요"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    @Override
    public void onSpecialStoreCartClicked() {
        ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00043_000000087", SearchEventSection.SPCSHOP, this.special.getShopId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitText(new UnitTextInfo("tarea_addt_val", "장바구니"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    @Override
    public void onSpecialStoreSearchClicked() {
        // Search moves to the search home first and then logs the click.
        moveToSearchHome();
        ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00043_000000087", SearchEventSection.SPCSHOP, this.special.getShopId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitText(new UnitTextInfo("tarea_addt_val", "검색"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    @Override
    public void onSpecialStoreShareClicked() {
        ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00043_000000087", SearchEventSection.SPCSHOP, this.special.getShopId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitText(new UnitTextInfo("tarea_addt_val", "매장_공유하기"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    @Override
    public void setTitle(SpecialStoreSub storeSub) {
    }

    @Override
    public void OnCategoryMenuClick(View v, View parentName) {
        ReactingData option = new SpecialCategoryHeaderData();
        option.setReactingDepth1(this.presenter.getReactingDepth1("|카테고리_상단|"));
        // The "전체" category view is logged before the menu opens, and the "메뉴" click is logged
        // after it.
        AnalyticsTracker.sendShowCategory(option, "전체");
        showCategoryMenu(v, parentName);
        ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00043_000000087", SearchEventSection.SPCSHOP, this.special.getShopId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitText(new UnitTextInfo("tarea_addt_val", "메뉴"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    public final void showCategorySelect(View view) {
        // The picker is placed at the bottom of the tapped view and opens on the presenter's
        // current sibling position; its result returns through ctgSelectListener.
        CategorySelectFragment categorySelectFragment = CategorySelectFragment.newInstance(getDisplayMall(), computeViewBottomOffset(view), this.presenter.getSiblingPos(), this.presenter.getSiblingCtgList());
        categorySelectFragment.setOnCategorySelectEventListener(this.ctgSelectListener);
        FragmentUtils.addScreen(getActivity(), categorySelectFragment);
    }

    // Bottom edge of the view on screen, measured below the status bar
    public final int computeViewBottomOffset(View view) {
        if (this.location == null) {
            this.location = new int[2];
        }
        if (this.statusBarHeight < 0) {
            this.statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        }
        view.getLocationOnScreen(this.location);
        int[] iArr = this.location;
        // For example, a view whose top is at y=300 and whose height is 120, with a 60-pixel
        // status bar, gives 300 + 120 - 60 = 360.
        return iArr[1] + view.getHeight() + (-this.statusBarHeight);
    }

    public final void showCategoryMenu(View v, View view) {
        SpecialStoreSub storeSub = this.presenter.getStoreSub();
        // The menu screen gets the on-screen top of the tapped view as its vertical anchor.
        int top = DisplayUtils.getLocationOnScreen(v).top;
        // Menu data comes from the presenter's store sub and this shop's id. Unlike the header,
        // depth 1 here is read from the presenter each time a log is built rather than captured
        // once.
        SpecialCategorySelectFragment categoryMenuFragment = SpecialCategorySelectFragment.newInstance(getDisplayMall(), MenuBarDataFactory.getMenuBarDataBySpecial(storeSub, this.special.getShopId()), new OptionReacting() {
            @Override
            public String getReactingDepth1() {
                return SpecialStoreSubFragment.this.presenter.getReactingDepth1();
            }

            @Override
            public String getReactingDepth2() {
                return "카테고리_상단";
            }

            @Override
            public String getReactingDepth3() {
                return ReactingDefaults.defaultDepth3(this);
            }

            @Override
            public String getReactingDepth4() {
                return ReactingDefaults.defaultDepth4(this);
            }

            @Override
            @Nullable
            public TrackingParam getReactingParam() {
                return ReactingDefaults.defaultParam(this);
            }
        }, top);
        categoryMenuFragment.setOnSelectCategoryClickListener(new OnCategorySelectListener() {
            @Override
            public void categorySelectMove(CtgTree ctgItem) {
                // An empty link opens a sub fragment for the chosen category in this shop;
                // otherwise the trimmed link loads in the web view. Both paths then set depth1 on
                // the item and log it.
                if (TextUtils.isEmpty(ctgItem.getDispCtgLinkUrl())) {
                    SpecialStoreNavigator.loadSpecialStoreSubFragment(SpecialStoreSubFragment.this.getActivity(), SpecialStoreSubFragment.this.getDisplayMall(), ctgItem.getDispCtgId(), SpecialStoreSubFragment.this.special.getShopId(), SpecialStoreSubFragment.this.special.getName());
                } else {
                    WebViewManager.get().loadUrl(ctgItem.getDispCtgLinkUrl().trim());
                }
                ctgItem.setReactingDepth1(SpecialStoreSubFragment.this.presenter.getReactingDepth1("|카테고리_상단|"));
                AnalyticsTracker.sendShowCategory(ctgItem);
            }

            @Override
            public void onCategorySelected() {
                // Only a tapped SpecialSubCtgMenuView gets changeMenuImage; other views are left
                // unchanged.
                if (v instanceof SpecialSubCtgMenuView) {
                    SpecialSubCtgMenuView ctgMenu = (SpecialSubCtgMenuView) v;
                    ctgMenu.changeMenuImage();
                }
            }
        });
        // Tapping the logo in the menu opens the store's main fragment through onLogoClick.
        categoryMenuFragment.setLogoClickListener(logoView -> onLogoClick(logoView));
        FragmentUtils.addScreen(getActivity(), categoryMenuFragment);
    }

    @Override
    public void OnMainSpecialStoreMove(View view) {
        SpecialStoreNavigator.loadSpecialStoreMainFragment(getActivity(), getDisplayMall(), this.special.getShopId());
    }

    public final void closeSpecialStore() {
        // An open filter panel on top is removed first so that the following back step leaves this
        // screen rather than the panel. The lookup uses the application's activity context, while
        // the back step uses this fragment's activity.
        Fragment topFragment = FragmentUtils.getTopFragment(SsgApplication.sActivityContext);
        if (topFragment instanceof LnbFilterRootFragment) {
            FragmentUtils.remove(SsgApplication.sActivityContext, topFragment.getTag());
        }
        FragmentUtils.back(getActivity());
    }

    public final void moveToSearchHome() {
        // Search home receives the shop id and the name from the presenter.
        SearchHomeLandingManager.INSTANCE.moveSearchHomeFromStore(getDisplayMall(), this.special.getShopId(), this.presenter.getSpcShopNm(), Integer.valueOf(3));
    }

    @Override
    public void onClickCategoryItem(View view, CtgTree ctgTree) {
        // A linked category loads its URL as given, without trimming, and returns without sending
        // the "하위" category event.
        if (!TextUtils.isEmpty(ctgTree.getDispCtgLinkUrl())) {
            WebViewManager.get().loadUrl(ctgTree.getDispCtgLinkUrl());
            return;
        }
        String externalType = ctgTree.getDispCtgId();
        AnalyticsTracker.sendShowCategory(ctgTree, "하위");
        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), externalType, this.special.getShopId(), this.special.getName());
    }

    /**
     * Resuming or hiding the panel resumes this fragment and pausing it pauses this fragment.
     * Reset, view-type and search-result callbacks reload the list, and item-detail changes only
     * redraw it.
     */
    public final LnbFilterListener createLnbListener() {
        return new LnbFilterListener() {
            @Override
            public void onResumeLnbFragment() {
                SpecialStoreSubFragment.this.onResumeFragment();
            }

            @Override
            public void onPauseLnbFragment() {
                SpecialStoreSubFragment.this.onPauseFragment();
            }

            @Override
            public void onHideLnbRootFragment() {
                SpecialStoreSubFragment.this.onResumeFragment();
            }

            @Override
            public void onReseachClicked() {
            }

            @Override
            public void onResetButtonClicked() {
                // The flag is set before the refresh so that the next updateLnbFilterView also
                // rebuilds the panel.
                SpecialStoreSubFragment.this.needsFilterRefresh = true;
                SpecialStoreSubFragment.this.refreshList(null);
            }

            @Override
            public void onRefreshViewType() {
                SpecialStoreSubFragment.this.refreshList(null);
            }

            @Override
            public void onItemDtlSet() {
                SpecialStoreSubFragment.this.updateListView();
            }

            @Override
            public void onRefreshSearchResult() {
                SpecialStoreSubFragment.this.refreshList(null);
            }
        };
    }

    @Override
    public void resetFilter() {
        // Passes no filter data, so the list refreshes without a reacting log.
        refreshList(null);
    }

    @Override
    public void refreshList(LnbFilterData data) {
        // The list always refreshes. A log is sent only when both special and data are present,
        // and a null filter gives empty key and id strings.
        this.presenter.refreshOnTheFreezingList();
        if (this.special != null && data != null) {
            ReactingLogger.sendReacting(data.getTarea_dtl_cd(), ReactingBuilders.Companion.createBuilder(this, "00001_000000006", this.special.getCommonType(), this.special.getCommonId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitTexts(FilterUnitTextFactory.createFilterUnitText(data.getFilter() != null ? data.getFilter().getKey() : "", data.getFilter() != null ? data.getFilter().getId() : "", data.getUnitText(), data.getChecked()))).get());
        }
    }

    public final LnbFilterEventListener createFilterListener() {
        // Each panel event is forwarded to SearchLnbHelper with this fragment's activity. Group
        // scrolling is ignored.
        return new LnbFilterEventListener() {
            @Override
            public void onScrollToGroupLNB(int groupPosition) {
            }

            @Override
            public void onRefreshLNB(int index, ItemTagObject item) {
                SearchLnbHelper.selectFilterLNB(SpecialStoreSubFragment.this.getActivity(), index, item);
            }

            @Override
            public void onRemoveLnbFragment() {
                SearchLnbHelper.removeSearchLnbFragment(SpecialStoreSubFragment.this.getActivity());
            }

            @Override
            public void onRefreshLNBGroup(int index, ItemTagObject item) {
                SearchLnbHelper.refreshSearchLnbFragment(SpecialStoreSubFragment.this.getActivity(), index, item);
            }

            @Override
            public void clearOptionFilter() {
                SearchLnbHelper.clearOptionFilter(SpecialStoreSubFragment.this.getActivity());
            }

            @Override
            public void refreshLnbFilter() {
                // The panel is cleared first and then rebuilt at index 1 with no item.
                SearchLnbHelper.clearSearchLnbFragment(SpecialStoreSubFragment.this.getActivity());
                SearchLnbHelper.refreshSearchLnbFragment(SpecialStoreSubFragment.this.getActivity(), 1, null);
            }
        };
    }

    private void showFilterLnb() {
        // Any value other than "전문관_서브" maps to "명절매장_서브"; the default set in onViewCreated maps
        // to "전문관_서브".
        String fromPage = this.from.equals("전문관_서브") ? "전문관_서브" : "명절매장_서브";
        // The panel shares filterHelper with the list adapter, so selections made there reach the
        // same helper that refreshes this list.
        SearchLnbHelper.showLnbFragmentBySpecialStore(getFragmentActivity(), fromPage, getDisplayMall(), this.special, this.presenter.getReactingDepth1_forFilter(), this.filterHelper, createLnbListener(), createLnbCloseListener());
        ReactingLogger.sendReacting("t00060", ReactingBuilders.Companion.createBuilder(this, "00001_000000031", this.special.getCommonType(), this.special.getCommonId(), new ReactingLogData.ReactingUnitBuilder("text").addUnitText(new UnitTextInfo("tarea_addt_val", "상세옵션_설정"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    public final CloseListener createLnbCloseListener() {
        return new CloseListener() {
            @Override
            public void onClose() {
                // Closing the panel steps back once in the fragment stack.
                FragmentUtils.back(SpecialStoreSubFragment.this.getActivity());
            }
        };
    }

    public final void refreshCategoryReacting() {
        // Uses builder id "00043_000000065", unlike the header button events.
        ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00043_000000065", SearchEventSection.SPCSHOP, this.special.getShopId(), new ReactingLogData.ReactingUnitBuilder("text").setUnitText(new UnitTextInfo("tarea_addt_val", "카테고리"))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    @Override
    public void onFragmentExit() {
        // Like closeSpecialStore, this removes a filter panel left on top, here before the base
        // exit logic runs.
        Fragment fragment = FragmentUtils.getTopFragment(getActivity());
        if (fragment instanceof LnbFilterRootFragment) {
            FragmentUtils.remove(getActivity(), fragment.getTag());
        }
        super.onFragmentExit();
    }

    @Override
    public void updateLnbFilterView(boolean isFilterEnabled) {
        // The panel's reset button state is broadcast on each call. The full panel refresh happens
        // once, only after a reset set needsFilterRefresh.
        EventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", Boolean.valueOf(isFilterEnabled));
        if (this.needsFilterRefresh) {
            SearchLnbHelper.refreshSearchLnbFragment(getActivity());
            this.needsFilterRefresh = false;
        }
    }

    /**
     * Returns Unit.INSTANCE so that the lambda passed to setLogoClickListener can return this
     * call's result.
     */
    private Unit onLogoClick(View view) {
        OnMainSpecialStoreMove(view);
        return Unit.INSTANCE;
    }
}
