/*
 * The main holiday-store list screen. onCreateContentView reads the menu arguments, then creates
 * the presenter with the recycler model and its initial data. onActivityCreated, which runs after
 * it, hooks pull-to-refresh and endless loading to that presenter. The adapter built in getAdapter
 * reports events to categoryListener, which logs them and either navigates or posts presenter
 * updates to the view. Selecting a sticky tab scrolls the list, loads that tab's data and logs the
 * category.
 */
package com.minolio.base.presentation.holiday.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.holiday.presenter.HolidayStorePresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.AnalyticsTracker;
import unnamed.ClickGuard;
import unnamed.DefaultListDelegate;
import unnamed.FragmentUtils;
import unnamed.HolidayStoreAdapter;
import unnamed.HolidayStoreEventListener;
import unnamed.HolidayStoreView;
import unnamed.ListPage;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.MallManager;
import unnamed.RecyclerAdapter;
import unnamed.SpecialStoreNavigator;
import unnamed.TabItem;

public class HolidayStoreFragment extends AbstractMallBottomEndlessListFragment implements HolidayStoreView {

    /**
     * The Bundle is used as given; onCreateContentView reads the keys "menuId", "menuDispNm" and
     * "trackingNm" from it.
     */
    public static HolidayStoreFragment newInstance(Bundle args) {
        HolidayStoreFragment fragment = new HolidayStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 인자
    public String menuId;
    public String menuDispNm;
    public String trackingNm;
    public HolidayStorePresenter presenter;
    public HolidayStoreAdapter adapter;

    /**
     * Registered on the adapter in getAdapter; list-structure changes are deferred with view.post,
     * while clicks log and navigate at once.
     */
    public HolidayStoreEventListener categoryListener = new HolidayStoreEventListener() {
        @Override
        public void onBestItemChange(ArrayList<ListItem> newItem) {
            // Sticky state is reset first; with no view the change is dropped, otherwise it is
            // posted to run after the adapter's current call returns.
            initStickyVariables();
            View view = getView();
            if (view == null) {
                return;
            }
            view.post(() -> presenter.changeBestItem(newItem));
        }

        @Override
        public void onCategoryAllClick(ArrayList<CtgTree> ctgList) {
            sendTracking(menuDispNm + "_명절매장|이몰_카테고리|전체_보기");
            // menuDispNm becomes the category screen's displayName and menuId its trackingName.
            FragmentUtils.addScreen(getActivity(), HolidayStoreCategoryFragment.newInstance(getDisplayMall(), ctgList, menuDispNm, menuId));
        }

        @Override
        public void onCategoryClick(CtgTree tree, String reactingDepth2) {
            // reactingDepth2 is appended with no separator added.
            sendTracking(menuDispNm + "_명절매장" + reactingDepth2);
            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), tree.getDispCtgId(), menuId, menuDispNm, "명절매장", null);
        }

        @Override
        public void onCtgBestMoreClick(BestItemData bestItemData) {
            // A null item, presenter or menuId, or a repeated tap caught by ClickGuard, returns
            // before anything is logged or opened.
            if (bestItemData == null || presenter == null || menuId == null || ClickGuard.checkDoubleClick()) {
                return;
            }
            sendTracking(menuDispNm + "_명절매장|카테고리별_상품_목록|전체_보기|" + bestItemData.getDispCtgNm());

            SpecialStoreNavigator.loadSpecialStoreSubFragment(getActivity(), getDisplayMall(), bestItemData.getDispCtgId(), menuId, menuDispNm, "명절매장", null);
        }

        @Override
        public void onListNotifyDataChanged() {
            initStickyVariables();
            View view = getView();
            if (view == null) {
                return;
            }
            // Same guard and deferral as onBestItemChange, but the posted work refreshes the list
            // view.
            view.post(() -> HolidayStoreFragment.this.updateListView());
        }

        @Override
        public void onSmallCategoryTabClick(String reactingDepth2) {
            sendTracking(menuDispNm + "_명절매장" + reactingDepth2);
        }

        @Override
        public void onTabItemChange(int selectIndex, ArrayList<ListItem> newItem, String title, String categoryId) {
            initStickyVariables();
            View view = getView();
            if (view == null) {
                return;
            }
            view.post(() -> presenter.changeTabItem(selectIndex, newItem, title, categoryId));
        }

        @Override
        public void onTabItemSelect(int selectIndex) {
        }
    };

    @Override
    public RecyclerAdapter getAdapter() {
        // adapter is assigned only here; initBestItemLayout, rollingIndexInit and setTabItemCount
        // use it without a null check, unlike onResumeStateChanged.
        adapter = new HolidayStoreAdapter(getContext(), getDisplayMall(), getReactingDepth1());
        adapter.setBridgeCallback(this);
        adapter.setOnHolidayStoreEventListener(categoryListener);
        return adapter;
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        // The type argument is ignored; every sticky page is a text-mode tab factory for the
        // current mall.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout layout = new CommonSwipeTabLayout(getActivity());
        layout.setToTextMode();
        return layout;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    public final String getReactingDepth1() {
        // menuDispNm "Chuseok" gives "Chuseok_명절매장"; if menuDispNm is still null, the result is
        // "null_명절매장".
        return String.format("%s_명절매장", menuDispNm);
    }

    public final void sendTracking(String reactingDepth) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", menuId, "", "", "", reactingDepth);
    }

    @Override
    public void initBestItemLayout() {
        adapter.initBestItemLayout();
    }

    @Override
    public void onResumeStateChanged(boolean isScreenOn) {
        if (adapter != null) {
            adapter.setOnScreen(isScreenOn);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 새로고침
        recyclerController.supportPullToRefresh(presenter::refreshData);
        // 무한 스크롤
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreDataWithoutReacting();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys default to ""; with no arguments at all the fields stay null, which
            // onCtgBestMoreClick checks for menuId.
            menuId = args.getString("menuId", "");
            menuDispNm = args.getString("menuDispNm", "");
            trackingNm = args.getString("trackingNm", "");
        }
        View result = super.onCreateContentView(inflater, container, savedInstanceState);
        // The presenter is created after the superclass content view and takes
        // recyclerController's model.
        presenter = new HolidayStorePresenter(this, recyclerController.getModel(), this);
        presenter.setInitData(menuId, getReactingDepth1());

        return result;
    }

    @Override
    public void onTabSelected(View view, int position, TabItem tabItem) {
        super.onTabSelected(view, position, tabItem);
        scrollToItem(11);
        presenter.loadDataSelectTab(position);

         // 클릭한 카테고리
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList)tabItem).getReactingDepth1(), tabItem.getTabItemId(), tabItem.getTabItemNm());
    }

    @Override
    public void requestLoadData() {
        presenter.loadData();
    }

    @Override
    public void rollingIndexInit() {
        adapter.rollingIndexInit();
    }

    @Override
    public void setTabItemCount(int tabItemCount) {
        adapter.setTabItemCount(tabItemCount);
    }
}
