/*
 * Shows the outlet plan-shop list below a sticky text-mode tab bar, using the base class's
 * recyclerController for endless paging and pull-to-refresh. onCreateContentView lets the base
 * class inflate the content and then builds OutletPlanShopPresenter from the recycler model,
 * passing the universal-mode flag. loadData, refresh, load-more and tab selection all forward to
 * that presenter. Selecting a tab scrolls the list, reloads data for that position and reports the
 * tab to analytics.
 */
package com.minolio.base.presentation.malltemplate.outlet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.outlet.presenter.OutletPlanShopPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.PlanShopAdapter;
import unnamed.PlanShopPresenterContract;
import com.minolio.base.presentation.malltemplate.outlet.PlanShopView;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

/**
 * 몰 아울렛 기획전 Fragment
 */
public class OutletPlanShopFragment extends AbstractMallBottomEndlessListFragment implements PlanShopView {

    /**
     * Assigned in onCreateContentView, and every forwarding method here depends on that call
     * having happened.
     */
    public PlanShopPresenterContract presenter;

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateContentView(inflater, container, savedInstanceState);

        // isUniversalMode returns true here, so this presenter is created with universal mode on.
        presenter = new OutletPlanShopPresenter(this, recyclerController.getModel(), this, isUniversalMode());
        return view;
    }

    @Override
    public boolean isUniversalMode() {
        // Fixed at true for this screen, both for the presenter and for any base-class code that
        // asks.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached in onActivityCreated, after onCreateView has built the presenter these
        // listeners call.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                getPlanShopPresenter().refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Each load-more request carries the same fixed string for this screen.
                getPlanShopPresenter().moreData("\uae30\ud68d\uc804|\uae30\ud68d\uc804_\ubaa9\ub85d|");
            }
        });
    }

    @Override
    public ListPage createStickyAdapter(int position) {
        // Returns a new tab page on each call and ignores position.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int position) {
        // Each call creates a new tab layout and switches it to text-only tabs.
        CommonSwipeTabLayout tabLayout = new CommonSwipeTabLayout(getActivity());
        tabLayout.setToTextMode();
        return tabLayout;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Returns a new PlanShopAdapter on each call.
        return new PlanShopAdapter(getDisplayMall());
    }

    @Override
    public void onTabSelected(View view, int position, TabItem tab){
        super.onTabSelected(view, position, tab);
        // Scrolls first, then has the presenter load the data for the selected tab position.
        scrollToItem(11);
        presenter.loadDataSelectTab(position);
        // The cast requires every tab item here to be a DispCtgList, or it throws
        // ClassCastException.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tab).getReactingDepth1(), tab.getTabItemId(), tab.getTabItemNm());
    }

    private PlanShopPresenterContract getPlanShopPresenter(){
        return presenter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }
}
