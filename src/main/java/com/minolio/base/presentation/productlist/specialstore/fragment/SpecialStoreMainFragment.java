/*
 * Runs the special store main screen: a pull-to-refresh recycler list whose rows come from
 * SpecialStoreMainAdapter, with two sticky headers drawn above it through StickyViewManager. Slot
 * HEADER_STICKY_01 holds a menu bar in one of three forms, and slot HEADER_STICKY_02 holds the
 * category-best tab bar. The presenter asks for header content through the create* methods, which
 * call stickyHelper.updateStickyView, and the helper calls back createStickyHeaderView and
 * refreshStickyHeaderView here to build and fill the views. CtgScrollListener keeps the selected
 * best tab in step with the section at the top of the list and asks for more items near the end.
 * Tab, more and auto-load work is queued on BestItemHandler and dropped once the fragment is no
 * longer attached. stickyHelper and bestHandler are built in onAttach, and createListView and the
 * click paths use them afterwards.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.productlist.specialstore.presenter.SpecialStoreMainPresenter;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgBestScrolledTabLayout;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgScrollMenuView;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;

import java.util.ArrayList;

import unnamed.RecyclerAdapter;
import unnamed.SearchParam;
import unnamed.TrackingParam;
import unnamed.SpecialStoreMainView;
import unnamed.WebViewManager;
import unnamed.AnalyticsLogger;
import unnamed.SearchListener;
import unnamed.ReactingDefaults;
import unnamed.AnalyticsTracker;
import unnamed.ListItem;
import unnamed.OptionReacting;
import unnamed.DefaultListDelegate;
import unnamed.LayoutManagerHelper;
import unnamed.SpecialStoreNavigator;
import unnamed.TabItem;
import unnamed.ClickGuard;
import unnamed.MenuBarDataFactory;
import unnamed.ListPresenter;
import unnamed.GiftListener;
import kr.co.minolio.R;
import com.melvetix.data.DisplayMall;
import unnamed.StickyViewManager;
import unnamed.FragmentUtils;
import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.OnCategorySelectListener;
import unnamed.SpecialStoreAdapterListener;
import unnamed.MallManager;
import unnamed.SpecialStoreMainAdapter;

/**
 * 전문관 메인 화면
 */

public class SpecialStoreMainFragment extends AbstractGnbAppbarListFragment implements SpecialStoreMainView,
        SpecialStoreAdapterListener, SpecialStoreMainAdapter.OnCornerClickListener, SearchListener {

    // 강조 메뉴뷰 타입
    public static final int    EMPHASIS_MENU_VIEW    = 2;
    // StickyView 종류
    public static final int    HEADER_STICKY_01      = 0;
    /**
     * Header slot indexes, also used as indexes into STICKY_HEIGHT and passed to
     * presenter.getStickyViewPosition.
     */
    public static final int    HEADER_STICKY_02      = 1;
    // 일반 메뉴뷰 타입
    public static final int    NORMAL_CTG_STICKY     = 0;
    // 스크롤 가능한 메뉴뷰 타입
    public static final int    SCROLL_CTG_STICKY     = 1;
    /**
     * Message.what codes for BestItemHandler; reqRefreshCtgBestItem receives one of them as
     * msgCarrier and forwards it unchanged.
     */
    public static final int    MSG_TAB_SELECT        = 1;
    public static final int    MSG_MORE_SELECT       = 2;
    public static final int    MSG_AUTO_LOAD         = 3;
    public static final int    MSG_CLEAR_ITEM_WITH_EMPTY         = 4;

    /**
     * Argument key for the shop id; onActivityCreated reads it back, with "" when it is absent.
     */
    public static final String EXTRA_KEY_SPECIAL_SHOP_ID = "spcshopId";

    public SpecialStoreMainPresenter presenter;
    public SpecialStoreMainAdapter storeAdapter;
    /**
     * Built in onAttach with the no-argument Handler constructor, so messages run on the thread
     * that attached the fragment.
     */
    public BestItemHandler bestHandler;
    public String spcShopId;
    public String likeId;
    public CtgScrollListener scrollListener;
    /**
     * Also the log tag for the inner classes, which read it through the outer instance.
     */
    public String TAG = SpecialStoreMainFragment.class.getSimpleName();
    public StickyViewManager stickyHelper;

    @Override
    public boolean isUniversalMode() {
        return true;
    }

    public static SpecialStoreMainFragment newInstance(Bundle args) {
        SpecialStoreMainFragment fragment = new SpecialStoreMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SpecialStoreMainFragment newInstance(DisplayMall displayMall, String spcShopId) {
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString(EXTRA_KEY_SPECIAL_SHOP_ID, spcShopId);
        return newInstance(args);
    }

    // Two sticky
    public final int  STICKY_COUNT   = 2;
    /**
     * Height in pixels for each sticky slot, indexed by HEADER_STICKY_01 and HEADER_STICKY_02 and
     * filled in onAttach before the manager is built.
     */
    public final int[] STICKY_HEIGHT = new int[STICKY_COUNT];
    /**
     * Header bar height in pixels; CtgScrollListener and applyAdvertTopMargin also use it as the
     * band covered by the sticky header.
     */
    public int headerHeight = 0;

    private void updateClip() {
        stickyHelper.updateClip();
    }

    @Override
    public View createListView(LayoutInflater inflater, ViewGroup container) {
        // The presenter is created here with the list's model, so it exists only after the list
        // view is set up; the fragment serves as both its view and its adapter listener.
        presenter = new SpecialStoreMainPresenter(this, listView.getModel(), this, isUniversalMode());
        View rootView = listView.inflateRecycler(inflater, null, true);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(stickyHelper.createAboveRootView(getActivity()));
        }
        // The manager's own scroll listener lets it move the sticky views as the list scrolls;
        // CtgScrollListener is added separately in onActivityCreated.
        listView.addOnScrollListener(stickyHelper.getStickyViewScrollListener());
        return rootView;
    }


    @Override
    public RecyclerAdapter getAdapter() {
        // One adapter per fragment, created on first request; the fragment is passed in as all
        // three of its listeners.
        if (storeAdapter == null) {
            storeAdapter = new SpecialStoreMainAdapter(getDisplayMall(), this, this, this);
        }
        return storeAdapter;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if(arg != null){
            // The shop id is read before super.onActivityCreated, so the tracking param already
            // carries it as brand and shop id when the base setup runs.
            spcShopId = arg.getString(EXTRA_KEY_SPECIAL_SHOP_ID, "");
            getTrackingParam().setBrandId(spcShopId);
            getTrackingParam().setSpcShopId(spcShopId);
        }
        super.onActivityCreated(savedInstanceState);

        listView.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });

        listView.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                Logger.d(TAG, "onAutoLoadMore()");
                // Auto-load from the list delegate asks the presenter for the next page of
                // category-best items, the same request CtgScrollListener makes near the end of
                // the list.
                presenter.reqLoadingCtgBestItems();
            }
        });

        scrollListener = (new CtgScrollListener());
        listView.addOnScrollListener(scrollListener);

        // The presenter gets the shop id only after the listeners are attached.
        presenter.setSpcsShopId(spcShopId);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        if(context != null) {
            // getDimension returns pixels as a float; the cast drops the fraction.
            headerHeight = (int) context.getResources().getDimension(R.dimen.brand_store_header_height);
            if (getDisplayMall().isAdvertMallTab()) {
                STICKY_HEIGHT[0] = headerHeight;
            } else {
                // Outside the advert tab both slots take the header height; in the advert tab only
                // slot 0 is set and slot 1 stays at the array's default 0.
                STICKY_HEIGHT[HEADER_STICKY_02] = STICKY_HEIGHT[HEADER_STICKY_01] = headerHeight;
            }
            // The manager receives the height array itself, so later writes to STICKY_HEIGHT are
            // not re-read here; with a null context no manager is made.
            stickyHelper = new StickyViewManager(STICKY_HEIGHT, this);
        }

        bestHandler = new BestItemHandler();
    }

    @Override
    public void onTopClick() {
        if(listView == null) { return; }
        // Despite its name, lastVisibleItem holds the first visible position; at position 0 to 2
        // the list scrolls smoothly to the top, and at 10 it jumps there at once.
        int lastVisibleItem = LayoutManagerHelper.findFirstVisibleItemPosition((RecyclerView) listView.getScrollable());
        if(lastVisibleItem <= (3 - 1)) {
            listView.smoothScrollToPosition(0);
        } else {
            listView.scrollToPosition(0);
        }

        // Going to the top resets the best tab to the first category and recentres the tab bar
        // without animation.
        presenter.setCurCtgTabPos(0);
        stickyHelper.updateStickyView(HEADER_STICKY_02, "", null, false);
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onNormalCtgBestMoreClick(BestItemData bestitem) {
        // Nothing happens without an item, a presenter or a shop id, and a second tap within
        // ClickGuard's window is ignored.
        if(bestitem == null || presenter == null) { return; }
        if(spcShopId == null) { return; }
        if (ClickGuard.checkDoubleClick()) { return; }
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), presenter.getSpcShopNm() + "_전문관_메인|카테고리_베스트|전체보기|" + bestitem.getDispCtgNm());
        // Opens the sub screen for this category and passes the item's sort along.
        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), bestitem.getDispCtgId(), spcShopId, presenter.getSpcShopNm(), "전문관_서브", bestitem.getSort());
    }

    @Override
    public void onItemMoreClick(ArrayList<CornerDataListI> list, int position, int moreCount) {
        if(list == null || presenter == null || bestHandler == null) { return; }
        if (ClickGuard.checkDoubleClick()) { return; }

        // The list, position and count are stored on the handler and read when the message is
        // handled, so a later call before then overwrites them.
        bestHandler.setMoreData(list, position, moreCount);
        bestHandler.sendEmptyMessage(MSG_MORE_SELECT);

        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "전문관_메인|상품_목록|더보기");
    }

    @Override
    public void onHolidayTabProductTabClick(int group, int inx, int position, String targetName) {
        if(presenter == null) { return; }
        String keyword = presenter.getSpcShopNm() + "_전문관_메인|명절_탭형상품|카테고리_선택|" + targetName;
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), keyword);
        // Logs the tab label, then lets the presenter switch the holiday tab content.
        presenter.onHolidayTabProductTabSelected(group, inx, position);
    }

    @Override
    public void setEmphasisViewMode(boolean emphasis) {
        if(stickyHelper == null) {return;}
        stickyHelper.setEmphasisViewMode(emphasis);
    }

    @Override
    public void onCtgScrollMenuClick(CtgTree data) {
        // Same attachment check as isFragmentRunning; taps after the fragment is detached or
        // removed are ignored.
        if(getActivity() == null || isRemoving() == true || isAdded() == false) { return; }

        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), presenter.getSpcShopNm() + "_전문관_메인|카테고리_스와이프|카테고리_클릭|" + data.getTabItemNm());

        // A category with no link URL opens the in-app sub screen; one with a URL loads the
        // trimmed URL through WebViewManager instead.
        if(TextUtils.isEmpty(data.getDispCtgLinkUrl())) {
            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), data.getDispCtgId(), spcShopId, presenter.getSpcShopNm());
        } else {
            WebViewManager.get().loadUrl(data.getDispCtgLinkUrl().trim());
        }
    }

    @Override
    public void onSpecialStoreSearchClicked() {
        openSearch();
    }

    @Override
    public void onSpecialStoreShareClicked() {
        // no-op
    }

    @Override
    public void onSpecialStoreClipClicked() {
        // no-op
    }

    @Override
    public void onSpecialStoreCartClicked() {
        // no-op
    }

    @Override
    public void initStickyPosition(int idx) {
        // Delegated to the sticky manager with the index unchanged.
        stickyHelper.initStickyPosition(idx);
    }

    @Override
    public View getCtgBestTabAdapterView() {
        // The view ids "0", "1" and "2" match the values of NORMAL_CTG_STICKY, SCROLL_CTG_STICKY
        // and EMPHASIS_MENU_VIEW; the best tab slot uses "".
        return stickyHelper.getStickyView(HEADER_STICKY_02, "");
    }

    @Override
    public View getNormalCtgMenuView() {
        return stickyHelper.getStickyView(HEADER_STICKY_01, "0");
    }

    @Override
    public View getScrollCtgMenuView() {
        return stickyHelper.getStickyView(HEADER_STICKY_01, "1");
    }

    @Override
    public View getEmphasisMenuView() {
        return stickyHelper.getStickyView(HEADER_STICKY_01, "2");
    }

    @Override
    public void onNormalMenuClick(SpecialCtgNormalMenuView view){
        showCategoryMenu(view);
    }

    @Override
    public void onSeasonCtgMoreClick(BestItemData data){
        if(data == null || presenter == null || spcShopId == null) { return; }
        if (ClickGuard.checkDoubleClick()) { return; }

        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "전문관_메인|시즌_카테고리|전체보기|" + data.getDispCtgNm());

        SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), data.getDispCtgId(), spcShopId, presenter.getSpcShopNm(), "전문관_서브", data.getSort());
    }

    @Override
    public void setCtgTabKeyBlocking(boolean on) {
        // Clears or sets the tab-bar block that the tab listener in createStickyHeaderView sets
        // before a jump; the shown code sets it only there and changes it otherwise only here.
        stickyHelper.setKeyBlocking(HEADER_STICKY_02, on);
    }

    @Override
    public boolean isFragmentRunning() {
        // Running means an activity is present, the fragment is added and it is not being removed.
        return (getActivity() != null && isRemoving() == false && isAdded());
    }

    @Override
    public void onDestroyView() {
        if (storeAdapter != null) {
            // The adapter's web view is torn down before the base class destroys the view.
            storeAdapter.onDestroyWebView();
        }
        super.onDestroyView();
    }

    @Override
    public void onCtgQuickMenuClick(CtgTree v) {
        if(v == null || presenter == null || spcShopId == null) { return; }
        if (ClickGuard.checkDoubleClick()) { return; }
        // The log label is the category's first tracking depth followed by its display name.
        String keyword = v.getReactingDepth1() + v.getDispCtgNm();
        // CtgTree carries no screen name; like the other clicks of this page the screen is left empty.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), keyword);

        // Navigates the same way as onCtgScrollMenuClick: the sub screen when there is no link,
        // the web view when there is one.
        if(TextUtils.isEmpty(v.getDispCtgLinkUrl())) {
            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), v.getDispCtgId(), spcShopId, presenter.getSpcShopNm());
        } else {
            WebViewManager.get().loadUrl(v.getDispCtgLinkUrl().trim());
        }
    }

    @Override
    public void setTitle(SpecialStoreMain main) {
        // Only the clip like id is taken from the main data; main itself must not be null.
        if(main.getClipInfo() != null) {
            likeId = main.getClipInfo().getLikeId();
        }
    }

    /**
     * In the advert tab the view's layout params are replaced with full width and headerHeight
     * height, and true is returned; otherwise the view is left as is and false is returned.
     */
    public final boolean applyAdvertTopMargin(View v) {
        boolean ret = false;
        if (getDisplayMall().isAdvertMallTab()) {
            int height = headerHeight;
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            v.setLayoutParams(lp);
            ret = true;
        }
        return ret;
    }

    @Override
    public void createCategoryTabView(ArrayList<CtgTree> list) {
        if(list == null) { return; }
        // Passes the list with true, which refreshStickyHeaderView turns into a new set of tab
        // items.
        stickyHelper.updateStickyView(HEADER_STICKY_02, "", list, true);
    }

    @Override
    public void createEmphasisMenuView(Object data) {
        if(data instanceof SpecialStoreMain) {
            // Data other than SpecialStoreMain is ignored, so the header keeps its last content.
            stickyHelper.updateStickyView(HEADER_STICKY_01, "2", data);
        }
    }

    @Override
    public void createNormalCtgMenuView(Object data) {
        if(data instanceof SpecialStoreMain) {
            stickyHelper.updateStickyView(HEADER_STICKY_01, "0", data);
        }
    }

    @Override
    public void createScrollCtgMenuView(ArrayList<CtgTree> list) {
        // A null or empty list is skipped and the scroll menu is not updated.
        if(list != null && list.size() != 0) {
            stickyHelper.updateStickyView(HEADER_STICKY_01, "1", list);
        }
    }

    @Override
    public View createStickyHeaderView(int headerIdx, String viewId) {
        // Called by the sticky manager to build a header view; an unknown slot or view id falls
        // through to null.
        switch (headerIdx) {
            case HEADER_STICKY_01:
                if ("0".equals(viewId)) {
                    SpecialCtgNormalMenuView ctgMenuView = new SpecialCtgNormalMenuView(getContext());
                    // Both normal-style menus start below the advert header when the screen is the
                    // advert tab.
                    applyAdvertTopMargin(ctgMenuView);
                    ctgMenuView.setSpecialStoreSearchClickListener(this);
                    ctgMenuView.setCategoryTitleListener(new SpecialCtgNormalMenuView.CategoryTitleListener() {
                        @Override
                        public void OnCategoryTitleClick(View view) {
                            // Tapping the category title opens the category select screen anchored
                            // to this menu view.
                            showCategoryMenu(ctgMenuView);
                        }

                        @Override
                        public void OnMainSpecialStoreMove(View v){}
                    });
                    return ctgMenuView;
                } else if("1".equals(viewId)) {
                    SpecialCtgScrollMenuView scrollMenu = new SpecialCtgScrollMenuView(getContext(), false);
                    GiftListener scrolledTabListener = new GiftListener() {
                        @Override
                        public void onTabSelected(View v, int position, TabItem item) {
                            Logger.d(TAG, "scrollCtgMenu,  onTabSelected(): position " + position);
                            // Tabs that are not CtgTree are ignored; the others navigate like a
                            // swipe menu click.
                            if(!(item instanceof CtgTree)) { return; }
                            CtgTree info = (CtgTree)item;
                            onCtgScrollMenuClick(info);
                        }
                    };
                    scrollMenu.setSwipeTabListener(scrolledTabListener);
                    return scrollMenu;
                } else if("2".equals(viewId)) {
                    Logger.d(TAG, "createStickyHeaderView(): EMPHASIS_MENU_VIEW ");

                    // The emphasis view is a normal menu view with the same search and title
                    // wiring, plus a clip listener that refreshes the clip state through the
                    // sticky manager.
                    SpecialCtgNormalMenuView ctgMenuView = new SpecialCtgNormalMenuView(getContext());
                    applyAdvertTopMargin(ctgMenuView);
                    ctgMenuView.setSpecialStoreSearchClickListener(this);
                    ctgMenuView.setCategoryTitleListener(new SpecialCtgNormalMenuView.CategoryTitleListener() {
                        @Override
                        public void OnCategoryTitleClick(View view) {
                            showCategoryMenu(ctgMenuView);
                        }

                        @Override
                        public void OnMainSpecialStoreMove(View v) {
                        }
                    });

                    ctgMenuView.setClipListener(() -> {
                        updateClip();
                    });

                    return ctgMenuView;
                }
                break;

            case HEADER_STICKY_02:
                GiftListener tabSelectListener = new GiftListener() {
                    @Override
                    public void onTabSelected(View v, int position, TabItem item) {
                        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                                presenter.getSpcShopNm() + "_전문관_메인|카테고리_베스트|네비게이터|" + item.getTabItemNm());

                        // The current fling is stopped first so the jump below is not overridden
                        // by the ongoing scroll.
                        listView.stopScroll();

                        int normalViewPos = presenter.getStickyViewPosition(HEADER_STICKY_01);
                        int bestTabViewPos = presenter.getStickyViewPosition(HEADER_STICKY_02);

                        // Nothing happens until the presenter reports the tab bar at a row past
                        // the first.
                        if(bestTabViewPos > 0) {

                            // While a jump is in progress further tab taps are dropped, so a fast
                            // second tap cannot start a second jump.
                            if(stickyHelper.isKeyBlocked(HEADER_STICKY_02)) { return; }
                            stickyHelper.setKeyBlocking(HEADER_STICKY_02, true);

                            // True when the list has scrolled to or past the tab bar's row; with
                            // the bar at row 5 and row 8 first on screen the list jumps back to
                            // row 5.
                            boolean visibleBestTabByKey = (bestTabViewPos <= (LayoutManagerHelper.findFirstVisibleItemPosition((RecyclerView) listView.getScrollable())));
                            if(visibleBestTabByKey) {
                                listView.scrollToPosition(bestTabViewPos);
                            }
                            // The presenter gets the tab index, its category id and whether the
                            // list was moved, and loads the section.
                            presenter.onCtgTabSelected(position, ((CtgTree)item).getDispCtgId(), visibleBestTabByKey);
                            // Passing null with true makes refreshStickyHeaderView scroll the tab
                            // bar to the current tab with animation.
                            stickyHelper.updateStickyView(HEADER_STICKY_02, "", null, true);
                        }
                    }
                };

                SpecialCtgBestScrolledTabLayout scrolledView = new SpecialCtgBestScrolledTabLayout(getActivity(), tabSelectListener);
                return scrolledView;

        }
        return null;
    }

    @Override
    public void refreshStickyHeaderView(View target, int headerIdx, String viewId, Object... args) {
        // args come from updateStickyView: for slot 01 the menu data, for slot 02 either (list,
        // flag) or (null, animated).
        if(target == null) { return; }

        Logger.d(TAG, "refreshStickyHeaderView(): stickyIdx: " + headerIdx);
        if (headerIdx == HEADER_STICKY_01) {
            // Both menu forms share this path; updateMenuView picks its behaviour by the view's
            // class.
            updateMenuView(target, viewId, args[0]);

        } else if (headerIdx == HEADER_STICKY_02) {
            // setTabItems,
            if(args[0] != null) {
                // A non-null list rebuilds the tabs; a null list only recentres them, with args[1]
                // as the animation flag.
                setBestTabItems(target, args[0]);
            }
            else {
                scrollBestTab(target, (Boolean)args[1]);
            }
        }
    }

    @Override
    public void reqRefreshCtgBestItem(int msgCarrier) {
        if(getActivity() != null && isAdded() && !isRemoving()) {
            // The message is sent only while the fragment is attached and not being removed;
            // otherwise the request is dropped.
            bestHandler.sendEmptyMessage(msgCarrier);
        }
    }

    public void refresh(){
        // The presenter may still be null here if the list view was never created, so it is
        // checked before refreshing data.
        if(presenter != null) { presenter.refreshData(); }

        refreshGnb();
        refreshAppbar();
    }

    @Override
    public void refreshAfterLogin() {
        // no-op
    }

    public final void openSearch() {
        // Opens the search home scoped to this shop's id and name.
        SearchHomeLandingManager.INSTANCE.moveSearchHomeFromStore(getDisplayMall(), spcShopId, presenter.getSpcShopNm(), 3);
    }

    public final void showCategoryMenu(SpecialCtgNormalMenuView v) {
        // The view is told its popup is opening before the data check, so it is notified even when
        // no store data is loaded and no category screen opens.
        v.onPopupOpen();
        SpecialStoreMain specialStoreMain = presenter.getSpecialStoreMainData();
        if(specialStoreMain == null) { return; }

        // 카테고리 트래킹
        AnalyticsTracker.sendShowCategory(specialStoreMain.getCtgTree(), "전체");

        final SpecialStoreMain finalSpecialStoreMain = specialStoreMain;
        // The menu view's top on screen is passed as the offset at which the select screen places
        // itself.
        int offset = DisplayUtils.getLocationOnScreen(v).top;
        SpecialCategorySelectFragment fragment = SpecialCategorySelectFragment.newInstance(getDisplayMall(), MenuBarDataFactory.getMenuBarDataBySpecial(specialStoreMain, spcShopId), new OptionReacting() {
            @Override
            public String getReactingDepth1() {
                // The first tracking depth is the shop name followed by the special-store main
                // label; depths 3 and 4 and the param use the shared defaults.
                return String.format("%s_전문관_메인", finalSpecialStoreMain.getSpcshopNm()) ;
            }

            @Override
            public String getReactingDepth2() {
                return "카테고리_상단";
            }

            @Override
            public String getReactingDepth3() {
                return ReactingDefaults.getReactingDepth3(this);
            }

            @Override
            public String getReactingDepth4() {
                return ReactingDefaults.getReactingDepth4(this);
            }

            @Nullable
            @Override
            public TrackingParam getReactingParam() {
                return ReactingDefaults.getReactingParam(this);
            }
        }, offset);
        fragment.setOnSelectCategoryClickListener(new OnCategorySelectListener() {

            @Override
            public void onCategorySelected() {
                // Marks the menu title as selected once a category is picked.
                v.setTitleSelected();
            }

            @Override
            public void categorySelectMove(CtgTree ct) {
                // The picked category navigates the same way as the other category clicks, then is
                // tracked.
                if (TextUtils.isEmpty(ct.getDispCtgLinkUrl())) {
                    SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), ct.getDispCtgId(), spcShopId, presenter.getSpcShopNm());
                } else {
                    WebViewManager.get().loadUrl(ct.getDispCtgLinkUrl().trim());
                }
                AnalyticsTracker.sendShowCategory(ct);
            }
        });
        // The select screen is added on top of the current activity's screens.
        FragmentUtils.addScreen(getActivity(), fragment);
    }

    public final void updateMenuView(View target, String viewId, Object storeData) {
        // Null data or target leaves the view unchanged.
        if(storeData == null || target == null) { return; }

        if (target instanceof SpecialCtgNormalMenuView) {
            Logger.d(TAG, "updateMenuView()");
            SpecialStoreMain main = (SpecialStoreMain)storeData;
            SpecialCtgNormalMenuView view = (SpecialCtgNormalMenuView)target;
            // The logo, color and icon are set only when the option, its logo and its icon's first
            // value are all present; the clip and share state is set in every case.
            if(main.getOption() != null && main.getOption().getLogo() != null && main.getOption().getIconType().getValue1() != null) {
                view.setBrandTopImg(main.getOption().getLogo().getValue2());
                view.setMenuColor(main.getOptionColor());
                view.setMenuImage(main.getOption().getIconType().getValue1());
            }
            view.setClipShare(main, getDisplayMall(), this);
        }
        else if(target instanceof SpecialCtgScrollMenuView) {
            SpecialCtgScrollMenuView scrollMenu = (SpecialCtgScrollMenuView)target;
            ArrayList<TabItem> datas = null;
            // Data that is not an ArrayList makes the cast fail; the exception is printed and the
            // method returns without changes.
            try { datas = (ArrayList<TabItem>) storeData; }
            catch (Exception e) {e.printStackTrace();}
            if(datas == null) { return; }

            ArrayList<ListItem> tabInfos = new ArrayList<>();
            for(int i = 0; i < datas.size(); ++i) {
                TabItem data = datas.get(i);

                ListItem item = new ListItem();
                // Each tab is wrapped as a ListItem under "TAG_ITEM", the key the menu view reads.
                item.set("TAG_ITEM", data);
                tabInfos.add(item);
            }
            scrollMenu.setData(tabInfos);
            // Rebuilding the menu always moves the selection back to the first tab.
            scrollMenu.setSelPosition(0);
        }
    }

    public final void scrollBestTab(View target, boolean animated) {
        if(getView() != null) {
             // The scroll is posted so it runs after the current layout pass, when the tab bar has
             // its new items and sizes.
             getView().post(new Runnable() {
                @Override
                public void run() {
                    // Animated mode only centres the current tab; otherwise the tab is selected
                    // first and then centred.
                    if(animated) {
                        ((SpecialCtgBestScrolledTabLayout) target).getSwipeTabLayout().smoothScrollToCenter(presenter.getCurCtgTabPos());
                    }
                    else {
                        int tabPos = presenter.getCurCtgTabPos();
                        ((SpecialCtgBestScrolledTabLayout) target).getSwipeTabLayout().setSelectedPosition(tabPos);
                        ((SpecialCtgBestScrolledTabLayout) target).getSwipeTabLayout().smoothScrollToCenter(tabPos);
                    }
                }
            });
        }
    }

    public final void setBestTabItems(View target, Object item) {
        ArrayList<TabItem> datas = null;
        // As in updateMenuView, data that is not an ArrayList makes the cast fail and the method
        // returns.
        try { datas = (ArrayList<TabItem>) item; }
        catch (Exception e) {e.printStackTrace();}
        if(datas == null) { return; }

        CenterScrollableRecyclerView swipleTab = ((SpecialCtgBestScrolledTabLayout)target).getSwipeTabLayout();
        ArrayList<ListItem> tabInfos = new ArrayList<>();
        for(int i = 0; i < datas.size(); ++i) {
            TabItem data = datas.get(i);

            ListItem tabItem = new ListItem();
            tabItem.set("TAG_ITEM", data);
            // Only index 0 is marked selected, matching the setSelectedPosition(0) below; an empty
            // list leaves the bar with no tabs.
            tabItem.set("TAG_SELECTED", i == 0 ? true : false);
            tabInfos.add(tabItem);
        }
        swipleTab.setItems(tabInfos);
        swipleTab.setSelectedPosition(0);
    }

    /**
     * Runs the deferred best-item work; the fields hold the arguments of the last onItemMoreClick
     * for MSG_MORE_SELECT.
     */
    public class BestItemHandler extends Handler {
        public ArrayList<CornerDataListI> moreItems;
        public int morePosition;
        public int moreCount;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages that arrive after the fragment is detached, removed or without a presenter
            // are dropped.
            if(getActivity() == null || isAdded() == false || isRemoving() == true || presenter == null) { return; }

            if(msg.what == MSG_TAB_SELECT) {
                // The message code is passed on; tab select and clear-with-empty pass true, and
                // auto load passes false.
                presenter.refreshCtgBestItems(msg.what, true);
            }
            else if (msg.what == MSG_MORE_SELECT) {
                // Uses the data stored by setMoreData at the time of handling.
                presenter.onItemMore(moreItems, morePosition, moreCount);
            }
            else if (msg.what == MSG_AUTO_LOAD) {
                presenter.refreshCtgBestItems(msg.what, false);
            }
            else if (msg.what == MSG_CLEAR_ITEM_WITH_EMPTY) {
                presenter.refreshCtgBestItems(msg.what , true);
            }
        }

        // 더보기 메시지 처리 시 사용할 데이터 저장
        public void setMoreData(ArrayList<CornerDataListI> list, int position, int moreCnt) {
            moreItems = list;
            morePosition = position;
            moreCount = moreCnt;
        }
    }

    public class CtgScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Anchor state, reset by init when the listener is built.
         */
        public View anchorView;
        public int anchorPosition;

        public CtgScrollListener() {
            init();
        }

        public void init() {
            anchorView = null;
            anchorPosition = -1;
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Both positions are read before the guards below, on every scroll callback.
            int firstVisibleItem = LayoutManagerHelper.findFirstVisibleItemPosition(rv);
            int lastVisibleItem =  LayoutManagerHelper.findLastVisibleItemPosition(rv);

            if(presenter == null || listView == null) { return; }
            // The search starts at the presenter's first category section; datas.get(curTabPos)
            // below needs that index to be inside the list.
            int curTabPos = presenter.getFirstCtgDataIndex();
            int tabPosNew = curTabPos;
            int curVisibleTabPosition = presenter.getCurCtgTabPos();

            ArrayList<BestItemData> datas = presenter.getBestItemDataList();
            if(datas == null || datas.size() == 0) { return; }

            // Reaching the second-last row asks for the next page, but only when no load is
            // running and the presenter reports more; with 40 rows this starts at row 38.
            if(lastVisibleItem >= (listView.getModel().getCount() - 2)) {
                if (!presenter.isLoading() && presenter.getCtgBestHasNext()) {
                    presenter.reqLoadingCtgBestItems();
                }
            }

            // Tracking applies only once the first section's title row has reached the top and
            // that title has a row past 0.
            if (firstVisibleItem >= datas.get(curTabPos).getTitlePos()) {
                if(datas.get(curTabPos).getTitlePos() > 0) {
                    int dataCnt = datas.size();
                    // Walks the sections in order and keeps the last one whose title row is at or
                    // above the top; with title rows 4, 12 and 20 and row 13 at the top, the
                    // result is section 1.
                    for (int i=curTabPos ; i<dataCnt ; i++) {
                        int titlePos = datas.get(i).getTitlePos();
                        if(titlePos > 0) {
                            // When the top row sits just above a section title, the choice depends
                            // on how much of the row before the first child of view type 0x2D is
                            // still showing.
                            if((firstVisibleItem) == (titlePos - 1)) {
                                View firstDataView = null;
                                for(int j=0 ; j< rv.getChildCount() ; j++) {
                                    RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(j));
                                    if(holder != null && holder.getItemViewType() == 0x2D) {
                                        j--;
                                        firstDataView = rv.getChildAt(j);
                                        break;
                                    }
                                }
                                if(firstDataView != null) {
                                    int visibleDataHeight = firstDataView.getTop() + firstDataView.getHeight();
                                    // If that row's bottom is above headerHeight it is hidden
                                    // under the sticky header, so the new section i counts as
                                    // current; otherwise the previous section is kept, not below
                                    // 0.
                                    if(visibleDataHeight < headerHeight) {
                                        tabPosNew = i;
                                    }
                                    else {
                                        tabPosNew = i-1 < 0 ? 0 : i-1;
                                    }
                                    break;
                                }
                            }

                            if (firstVisibleItem >= titlePos) {
                                tabPosNew = i;
                            }
                            else {
                                break;
                            }
                        }
                        else {
                            // A section without a title row ends the search.
                            break;
                        }
                    }


                } else {
                    return;
                }
            } else {
                return;
            }

            // The presenter and the tab bar are updated only when the section changes; the bar is
            // recentred without animation.
            if(curVisibleTabPosition != tabPosNew) {
                Logger.d(TAG, "tabPosNew: " + tabPosNew);
                presenter.setCurCtgTabPos(tabPosNew);
                stickyHelper.updateStickyView(HEADER_STICKY_02, "", null, false);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
