/*
 * Shows a brand's product list in a recycler with pull-to-refresh, auto-load-more, an LNB filter
 * panel, category navigation and a title bar with clip and share buttons. A Bundle built by
 * newInstance is read in onActivityCreated into the string fields, which are then handed to
 * BrandProductsPresenter through setInitData. createListView builds the presenter and a
 * SearchFilterHelper that is shared with the adapter, and every filter refresh callback ends in
 * presenter.refreshOnTheFreezingList. Category clicks log a reacting event and stack a new
 * instance of this fragment for the chosen category id. Leaving the screen removes a top
 * LnbFilterRootFragment before going back.
 */
package com.minolio.base.presentation.productlist.brandshop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.productlist.brandshop.presenter.BrandProductsPresenter;
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.base.presentation.titlebar.GlobalTitleBarView;

import unnamed.RecyclerAdapter;
import unnamed.SearchParam;
import unnamed.SearchParam.SearchParamBuilder;
import unnamed.BridgeCallback;
import unnamed.FilterRefreshCallback;
import unnamed.LnbFilterData;
import unnamed.ReactingDefaults;
import unnamed.SearchFilterHelper;
import unnamed.OptionReacting;
import unnamed.DefaultListDelegate;
import unnamed.SearchLnbHelper;
import unnamed.LnbFilterListener;
import unnamed.ListPresenter;
import unnamed.LnbFilterEventListener;
import unnamed.CategoryTitleView;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.RootCategoryView;
import unnamed.EventBus;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import unnamed.DisplayUtils;
import kotlin.Unit;
import unnamed.ReactingValueBuilder;
import unnamed.CategoryCallback;
import unnamed.ReactingLogger;
import unnamed.MallManager;
import unnamed.BrandProductsAdapter;

/**
 * Class: BrandProductsFragment
 * <p>
 * Description: 브랜드관 상세 상품 목록 Fragment
 */
public class BrandProductsFragment extends AbstractGnbAppbarListFragment implements BridgeCallback, RootCategoryView.ItemClickListener, CategoryTitleView.TitleClickListener, FilterRefreshCallback, LnbFilterListener {

    /**
     * Argument keys written by newInstance and read back in onActivityCreated; both sides must use
     * the same key for a value to survive.
     */
    public static final String EXTRA_KEY_CATEGORY_ID = "ctgId";    //카테고리 ID
    public static final String EXTRA_KEY_SITE_NO = "siteNo";            //사이트 번호
    public static final String EXTRA_KEY_BRAND_ID = "brandId";        //브랜드 ID
    public static final String EXTRA_KEY_ORDER = "order";//표시 순서
    public static final String EXTRA_KEY_SORT = "sort";    //정렬

    /**
     * Created in createListView, so loadData and the refresh and load-more listeners rely on the
     * list view having been created first.
     */
    public BrandProductsPresenter presenter;
    /**
     * Reused buffer for View.getLocationOnScreen, allocated lazily on the first category title
     * click.
     */
    public int[] locationOnScreen;
    /**
     * -1 means not yet measured; OnCategoryTitleClick fetches the height once and caches it, since
     * a real height is never negative.
     */
    public int statusBarHeight = -1;
    /**
     * Filled from the arguments in onActivityCreated and left null when no arguments Bundle was
     * set.
     */
    public String ctgId;   //카테고리 ID
    public String siteNo;        //사이트 번호
    public String brandId;    //브랜드 ID
    public String order;   //표시 순서
    public String sort;        //정렬

    /**
     * One instance is shared by the presenter and the adapter, so filter state seen by both stays
     * in sync.
     */
    public SearchFilterHelper filterHelper;
    public GlobalTitleBarView titleBarView;
    /**
     * Set by onResetButtonClicked so that the next updateLnbFilterView refreshes the LNB fragment
     * exactly once, then cleared again.
     */
    public boolean needLnbRefresh;

    /**
     * Returns a new instance of this Fragment.
     *
     * @param bundle 호출을 위한 번들
     * @return fragment 인스턴스
     */
    public static BrandProductsFragment newInstance(Bundle bundle) {
        BrandProductsFragment fragment = new BrandProductsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns a new instance of this fragment.
     *
     * @param displayMall 전시 몰
     * @param ctgId       카테고리 ID
     * @param siteNo      사이트 번호
     * @param brandId     브랜드 ID
     * @param order       표시 순서
     * @param sort        정렬
     * @return fragment 인스턴스
     */
    public static BrandProductsFragment newInstance(DisplayMall displayMall, String ctgId, String siteNo, String brandId, String order, String sort) {
        // Bundle.getString with a default returns that default for a null value too, so nulls
        // passed here come back as defaults in onActivityCreated.
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putString(EXTRA_KEY_CATEGORY_ID, ctgId);
        bundle.putString(EXTRA_KEY_SITE_NO, siteNo);
        bundle.putString(EXTRA_KEY_BRAND_ID, brandId);
        bundle.putString(EXTRA_KEY_ORDER, order);
        bundle.putString(EXTRA_KEY_SORT, sort);
        return newInstance(bundle);
    }

    /**
     * 데이터 불러오기
     */
    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDisplayMall().setUsingSet(true);
    }

    @Override
    public View createListView(LayoutInflater inflater, ViewGroup container) {
        // Built here rather than in onCreate because it needs listView's model.
        presenter = new BrandProductsPresenter(this, listView.getModel(), this);

        // Filter wiring: refresh requests come back to refreshList, a filter view click opens the
        // LNB, and LNB events go to lnbFilterEventListener, which forwards them to
        // SearchLnbHelper.
        filterHelper = new SearchFilterHelper();
        filterHelper.setRefreshCallback(this);
        filterHelper.setFilterViewClickListener(this::showLnbFragment);
        filterHelper.setLnbFilterEventListener(lnbFilterEventListener);
        presenter.setFilterHelper(filterHelper);
        // Inflated with no parent; the base class places the returned view.
        return listView.inflateRecycler(inflater, null);
    }

    @Override
    @Nullable
    public View createTitleBarView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Each call builds a new GlobalTitleBarView and replaces the field.
        initTitleBar();

        return titleBarView;
    }


    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds a new adapter using whatever filterHelper holds at that moment,
        // normally the one set in createListView.
        BrandProductsAdapter adt = new BrandProductsAdapter(getDisplayMall());
        adt.setFilterHelper(filterHelper);
        adt.setRootCategoryItemClickListener(this);
        adt.setCategoryTitleListener(this);
        adt.setOnLnbOpenButtonClicked(this::onLnbOpenClicked);
        return adt;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onActivityCreated. siteNo falls back to the display
        // mall's site number and the rest fall back to an empty string; e.g. newInstance(mall,
        // null, null, "B1", null, "S") yields ctgId "", siteNo from mall, brandId "B1", order "",
        // sort "S".
        Bundle bundle = getArguments();
        if (bundle != null) {
            ctgId = bundle.getString(EXTRA_KEY_CATEGORY_ID, "");
            siteNo = bundle.getString(EXTRA_KEY_SITE_NO, getDisplayMall().getSiteNo());
            brandId = bundle.getString(EXTRA_KEY_BRAND_ID, "");
            order = bundle.getString(EXTRA_KEY_ORDER, "");
            sort = bundle.getString(EXTRA_KEY_SORT, "");
        }

        // Tracking gets the ids before the base class runs; they are null if there were no
        // arguments.
        getTrackingParam().setBrandId(brandId);
        getTrackingParam().setCtgId(ctgId);

        super.onActivityCreated(savedInstanceState);

        /**
         *  pull to refresh 동작
         */
        listView.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(BrandProductsFragment.this).refreshData();
            }
        });

        /**
         *  bottom to loading more data 동작
         */
        listView.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                /**
                 * 브랜드관_상품 목록: 더보기
                 */
                ReactingLogger.sendReacting(
                        "브랜드",
                        "상품_목록",
                        "더보기",
                        "",
                        new SearchParamBuilder()
                                .setBrandId(brandIdOf(BrandProductsFragment.this))
                                .toParam()
                );

                presenterOf(BrandProductsFragment.this).moreData("SEND_WITHOUT_REACTING");
            }
        });

        // Runs last, after the super call and listener setup, so the presenter gets the argument
        // values read above.
        presenter.setInitData(siteNo, brandId, ctgId, order, sort);
    }

    /* 필터링 된 결과 새로고침 */
    @Override
    public void refreshList(LnbFilterData obj) {
        // The filter data argument is ignored; refreshList, onRefreshViewType,
        // onRefreshSearchResult, resetFilter and onResetButtonClicked all end in this same
        // presenter call.
        presenter.refreshOnTheFreezingList();
    }

    /* LNB Fragment & Option Fragment 이동 */
    public final void showLnbFragment() {
        // Passes this fragment as the LNB listener and goBack as the close action, together with
        // the current site, brand and category.
        SearchLnbHelper.showLnbFragmentByBrand(getActivity(), getDisplayMall(),
                filterHelper, siteNo, brandId, ctgId, this, this::goBack);
    }

    private void goBack() {
        FragmentUtils.back(getActivity());
    }

    @Override
    public void onRefreshViewType() {
        presenter.refreshOnTheFreezingList();
    }

    /**
     * 검색 결과 새로고침
     */
    @Override
    public void onRefreshSearchResult() {
        presenter.refreshOnTheFreezingList();
    }


    @Override
    public void onFinishScreen() {
        // The LNB fragment is removed before the base class finishes the screen.
        removeLnbFragment();
        super.onFinishScreen();
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press, and exitScreen handles both the LNB cleanup and the
        // navigation.
        exitScreen();
        return true;

    }

    /* 카테고리 타이틀 클릭이벤트 - 동일카테고리 목록 */
    @Override
    public void OnCategoryTitleClick(ImageView icon, View view) {

        // The icon stays selected until the selection screen reports categoryUnselected.
        icon.setSelected(true);
        if (locationOnScreen == null) {
            locationOnScreen = new int[2];
        }
        if (statusBarHeight < 0) {
            statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        }

        view.getLocationOnScreen(locationOnScreen);
        // Bottom edge of the title view below the status bar; e.g. top at 300, height 120 and
        // status bar 60 give y = 360.
        int y = locationOnScreen[1] + view.getHeight() - statusBarHeight;
        // The popup gets its anchor y plus the presenter's current sibling position and sibling
        // category list.
        CategorySelectFragment f = CategorySelectFragment.newInstance(getDisplayMall(), y, presenter.getSiblingPos(), presenter.getSiblingCtgList());
        f.setOnCategorySelectEventListener(new CategoryCallback() {
            @Override
            public void selectSiblingCategory(int index) {
                // The sibling list is read again at selection time, and index must be within it or
                // get throws.
                String ctgId = presenterOf(BrandProductsFragment.this).getSiblingCtgList().get(index).getDispCtgId();
                /**
                 * 브랜드관_상단 카테고리: 동일카테고리_보기
                 */

                ReactingLogger.sendReacting(
                        "브랜드",
                        "카테고리_상단",
                        "동일카테고리_보기",
                        ReactingValueBuilder.Companion.build(presenterOf(BrandProductsFragment.this).getSiblingCtgList().get(index).getDispCtgNm(), (ReactingValueBuilder ctg) -> {
                            ctg.appendCtgId(presenterOf(BrandProductsFragment.this).getSiblingCtgList().get(index).getDispCtgId());
                            return Unit.INSTANCE;
                        }),
                        new SearchParamBuilder()
                                .setBrandId(brandIdOf(BrandProductsFragment.this))
                                .toParam()
                );
                // Goes through navigateToCategory, which stacks a new fragment for the sibling id.
                applyCategory(BrandProductsFragment.this, ctgId);
            }

            @Override
            public void categoryUnselected() {
                icon.setSelected(false);
            }
        });

        FragmentUtils.addScreen(getActivity(), f);
    }

    /* 카테고리 대분류 아이템 클릭 이벤트 */
    @Override
    public void OnCategoryGrandParentClick(View view) {
        /**
         * 브랜드관_상단 카테고리: 전체_보기
         */
        ReactingLogger.sendReacting(
                "브랜드",
                "카테고리_상단",
                "전체_보기",
                "",
                new SearchParamBuilder()
                        .setBrandId(brandIdOf(BrandProductsFragment.this))
                        .toParam()
        );
        // An empty category id opens the brand's list without a category.
        openCategoryScreen("");
    }

    /* 카테고리 중분류 아이템 클릭 이벤트 */
    @Override
    public void OnCategoryParentClick(View view) {
        // The previous category id decides both the log label and the target; when it is empty,
        // this behaves like the grand-parent click.
        String dispCtgId = presenterOf(BrandProductsFragment.this).getPreDispCtgInfo().getDispCtgId();

        if (TextUtils.isEmpty(dispCtgId)) {
            /**
             * 브랜드관_상단 카테고리: 전체_보기
             */
            ReactingLogger.sendReacting(
                    "브랜드",
                    "카테고리_상단",
                    "전체_보기",
                    "",
                    new SearchParamBuilder()
                            .setBrandId(brandIdOf(BrandProductsFragment.this))
                            .toParam()
            );
        } else {
            /**
             * 브랜드관_상단 카테고리: 상위카테고리_보기
             */
            ReactingLogger.sendReacting(
                    "브랜드",
                    "카테고리_상단",
                    "상위카테고리_보기",
                    ReactingValueBuilder.Companion.build(presenter.getPreDispCtgInfo().getDispCtgNm(), this::appendPreCategoryId),
                    new SearchParamBuilder()
                            .setBrandId(brandIdOf(BrandProductsFragment.this))
                            .toParam()
            );
        }

        // Called on both branches, so an empty id also opens the uncategorized list.
        navigateToCategory(dispCtgId);
    }

    /* 카테고리 하위 아이템 클릭 이벤트 */
    @Override
    public void onClickCategoryItem(View view, DispCtgList item) {
        /**
         * 브랜드관_상단 카테고리: 하위카테고리_보기
         */

        ReactingLogger.sendReacting(
                "브랜드",
                "카테고리_상단",
                "하위카테고리_보기",
                ReactingValueBuilder.Companion.build(item.getDispCtgNm(), (ReactingValueBuilder ctg) -> appendListCategoryId(item, ctg)),
                new SearchParamBuilder()
                        .setBrandId(brandIdOf(BrandProductsFragment.this))
                        .toParam()
        );
        // Opens the child category in a new stacked instance.
        navigateToCategory(item.getDispCtgId());
    }


    /**
     * Sets up the title bar action to the GNB customized.
     */
    @Override
    public void setTitleBar(final CommBrandProductList mod) {
        // The clip button is always added, but the share button only when share info exists; note
        // that share receives the whole model while clip receives only its clip info.
        titleBarView.setTitle(mod.getTitle());

        // Depths 1 to 3 are fixed labels, depth 4 uses the library default, and the param carries
        // the brand id read at call time.
        titleBarView.addButton("CLIP", mod.getClipInfo(), new OptionReacting() {
            @Override
            public String getReactingDepth1() {
                return "브랜드";
            }

            @Override
            public String getReactingDepth2() {
                return "헤더";
            }

            @Override
            public String getReactingDepth3() {
                return "브랜드_클립";
            }

            @Override
            public String getReactingDepth4() {
                return ReactingDefaults.getReactingDepth4(this);
            }

            @org.jetbrains.annotations.Nullable
            @Override
            public SearchParam getReactingParam() {
                return new SearchParamBuilder().setBrandId(brandIdOf(BrandProductsFragment.this)).toParam();
            }
        });

        // Without share info, no share button is added.
        if (mod.getShareInfo() != null) {
            titleBarView.addButton("SHARE", mod, new OptionReacting() {
                @Override
                public String getReactingDepth1() {
                    return "브랜드";
                }

                @Override
                public String getReactingDepth2() {
                    return "헤더";
                }

                @Override
                public String getReactingDepth3() {
                    return "브랜드_공유하기";
                }

                @Override
                public String getReactingDepth4() {
                    return ReactingDefaults.getReactingDepth4(this);
                }

                @org.jetbrains.annotations.Nullable
                @Override
                public SearchParam getReactingParam() {
                    return new SearchParamBuilder().setBrandId(brandIdOf(BrandProductsFragment.this)).toParam();
                }
            });
        }
    }


    /**
     * Only the "BACK" command is handled: the screen is left first, then the back reacting log is
     * sent; all other commands are ignored.
     */
    private void handleBridgeEvent(String command, Object data) {
        if (TextUtils.equals(command, "BACK")) {
            exitScreen();

            /**
             * 브랜드관_헤더: 뒤로가기
             */
            ReactingLogger.sendReacting(
                    "브랜드",
                    "헤더",
                    "뒤로가기",
                    "",
                    new SearchParamBuilder()
                            .setBrandId(brandIdOf(BrandProductsFragment.this))
                            .toParam()
            );
        }
    }

    @Override
    public void onItemDtlSet() {
        // Item details being set only triggers a redraw of the list.
        updateListView();
    }

    @Override
    public void onReseachClicked() {

    }

    @Override
    public void resetFilter() {
        // A filter reset is treated as a plain refresh with no filter data.
        refreshList(null);
    }

    @Override
    public void updateLnbFilterView(boolean isFiltered) {
        // The reset-button state event is sent on every call, but the LNB fragment is refreshed
        // only when needLnbRefresh was set.
        EventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", isFiltered);
        if (needLnbRefresh) {
            SearchLnbHelper.refreshSearchLnbFragment(getActivity());
            needLnbRefresh = false;
        }
    }

    @Override
    public void onResetButtonClicked() {
        // The flag is set before refreshing so the following updateLnbFilterView call rebuilds the
        // LNB once.
        needLnbRefresh = true;
        refreshList(null);
    }

    private Unit onLnbOpenClicked(View view) {
        // Returns Unit so it fits the Kotlin function type expected by the adapter.
        showLnbFragment();
        return Unit.INSTANCE;
    }

    @Override
    public void onHideLnbRootFragment() {
        // Hiding the LNB root and resuming the LNB both resume this fragment, and pausing the LNB
        // pauses it.
        onResumeFragment();
    }

    @Override
    public void onPauseLnbFragment() {
        onPauseFragment();
    }

    @Override
    public void onResumeLnbFragment() {
        onResumeFragment();
    }

    /**
     * 화면에서 나가기
     * 1.LNB 필터 화면 삭제.
     * 2.화면 나가기
     */
    public final void exitScreen() {
        // The LNB fragment is removed first, so it is gone before the back navigation runs.
        removeLnbFragment();
        FragmentUtils.back(getActivity());
    }

    /**
     * LnbFilterRootFragment가 살아있을때 삭제하는 기능.
     */
    public final void removeLnbFragment() {
        // Uses the application-wide activity context and removes only when the top fragment is an
        // LnbFilterRootFragment; otherwise nothing happens.
        Fragment lnbFragment = FragmentUtils.getTopFragment(SsgApplication.sActivityContext);
        if (lnbFragment instanceof LnbFilterRootFragment) {
            FragmentUtils.remove(SsgApplication.sActivityContext, lnbFragment.getTag());
        }
    }

    /**
     * Opens the category.
     *
     * @param ctgId the ctg id
     */
    public final void openCategoryScreen(String ctgId) {
        // The new instance uses the top display mall, keeps siteNo, brandId and sort, and clears
        // order to an empty string.
        BaseFragment fragment = newInstance(MallManager.getTopDisplayMall(), ctgId, siteNo, brandId, "", sort);
        FragmentUtils.addScreen(getActivity(), fragment);
    }

    /**
     * Handles the category event.
     *
     * @param ctgId the ctg id
     */
    public final void navigateToCategory(String ctgId) {
        openCategoryScreen(ctgId);
    }

    /**
     * Setup the title bar.
     */
    public final void initTitleBar() {
        titleBarView = new GlobalTitleBarView(getContext());
        titleBarView.setBridgeCallback(this);
        // Bridge commands from the title bar are routed to handleBridgeEvent.
        titleBarView.addCallback((command, data) -> handleBridgeEvent(command, data));
    }
    /* 카테고리 이동 */
    public static void applyCategory(BrandProductsFragment fragment, String ctgId) {
        // Static entry point used from the anonymous CategoryCallback.
        fragment.navigateToCategory(ctgId);
    }
    private Unit appendPreCategoryId(ReactingValueBuilder ctg) {
        // Reads the presenter's previous category at the moment the reacting value is built.
        ctg.appendCtgId(presenter.getPreDispCtgInfo().getDispCtgId());
        return Unit.INSTANCE;
    }
    public static Unit appendListCategoryId(DispCtgList item, ReactingValueBuilder ctg) {
        // Appends the clicked child's category id to the reacting value.
        ctg.appendCtgId(item.getDispCtgId());
        return Unit.INSTANCE;
    }
    // brandId 조회
    public static String brandIdOf(BrandProductsFragment fragment) {
        // Static accessors let anonymous classes read the field's current value through the outer
        // instance.
        return fragment.brandId;
    }
    // presenter 조회
    public static BrandProductsPresenter presenterOf(BrandProductsFragment fragment) {
        return fragment.presenter;
    }
    /**
     * Nothing needs reloading after login here.
     */
    @Override
    public void refreshAfterLogin() {

    }
    /**
     * Forwards LNB filter events to SearchLnbHelper for the current activity.
     */
    public LnbFilterEventListener lnbFilterEventListener = new LnbFilterEventListener() {
        // LNB depth refresh and scroll-to-group events are ignored.
        @Override
        public void onRefreshLNB(int depth, ItemTagObject item) {

        }

        // A full LNB refresh clears the fragment first, then rebuilds it from depth 1 with no
        // item.
        @Override
        public void refreshLnbFilter() {
            //  LnbFragment 새로 고침
            SearchLnbHelper.clearSearchLnbFragment(getActivity());
            SearchLnbHelper.refreshSearchLnbFragment(getActivity(), 1, null);
        }

        @Override
        public void clearOptionFilter() {
            //  LnbFragment 초기화
            SearchLnbHelper.clearOptionFilter(getActivity());
        }

        // Group refresh rebuilds the LNB from the given depth and item without clearing it first.
        @Override
        public void onRefreshLNBGroup(int depth, ItemTagObject mod) {
            SearchLnbHelper.refreshSearchLnbFragment(getActivity(), depth, mod);
        }

        @Override
        public void onScrollToGroupLNB(int depth) {

        }

        // Removal goes through SearchLnbHelper with this fragment's activity, unlike
        // removeLnbFragment, which uses the application context.
        @Override
        public void onRemoveLnbFragment() {
            SearchLnbHelper.removeSearchLnbFragment(getActivity());
        }
    };
}
