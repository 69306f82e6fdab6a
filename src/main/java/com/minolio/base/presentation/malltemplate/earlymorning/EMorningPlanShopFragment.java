/*
 * Shows the paged list of planned shops with a text-mode sticky category tab, running in universal
 * mode. The presenter is created after the content view is inflated and receives the mode flag
 * from isUniversalMode. Refresh and auto-load-more are delegated to the presenter. A tab selection
 * scrolls to the top, marks the change as user-initiated, loads that tab's data and reports the
 * category click to analytics.
 */
package com.minolio.base.presentation.malltemplate.earlymorning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.earlymorning.presenter.EMorningPlanShopPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.EMorningPlanShopAdapter;
import unnamed.EMorningPlanShopContract;
import unnamed.EMorningPlanShopView;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

public class EMorningPlanShopFragment extends AbstractMallBottomEndlessListFragment implements EMorningPlanShopView {
    /**
     * Assigned in onCreateContentView; every listener and tab handler below uses it without a null
     * check.
     */
    public EMorningPlanShopContract presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new EMorningPlanShopAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void loadData() {
        this.presenter.loadData();
    }


    @Override
    public boolean isUniversalMode() {
        // Always true here, and the same value is handed to the presenter when it is constructed.
        return true;
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateContentView(inflater, container, savedInstanceState);

        // Besides the view, model and fragment, the presenter is told the universal-mode flag, so
        // it can adjust its loading to that mode.
        this.presenter = new EMorningPlanShopPresenter(this, this.recyclerController.getModel(), this, isUniversalMode());

        return createView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // String.format has no arguments here, so the label is passed through unchanged.
                presenter.moreData(String.format("기획전|기획전_목록|"));
            }
        });

    }

    @Override
    public void onTabSelected(View view, int position, TabItem tabItem) {
        super.onTabSelected(view, position, tabItem);

        // Unlike the other early-morning lists, this one jumps to position 0 instead of item 11.
        recyclerController.scrollToPosition(0);
        // The click is marked before loading, so the presenter can tell a user's tab choice from
        // other tab changes while handling the load.
        presenter.setUserClicked();
        presenter.loadDataSelectTab(position);

        // The cast requires each tab item to be a DispCtgList, otherwise ClassCastException is
        // thrown after the load has started.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tabItem).getReactingDepth1(), tabItem.getTabItemId(),tabItem.getTabItemNm());
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        // Text-mode swipe tabs, the same sticky tab style as the best and new-item lists.
        CommonSwipeTabLayout tabLayout = new CommonSwipeTabLayout(getActivity());
        tabLayout.setToTextMode();
        return tabLayout;
    }


}
