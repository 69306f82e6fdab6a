/*
 * Shows the SIV home list with category tabs, endless loading and playable rows. getAdapter keeps
 * the adapter it creates so playing-view visibility can be switched later. The presenter is
 * created in onCreateContentView and reached through presenterOf. "More" clicks on new-item
 * sections are filtered through a double-click guard before reaching the presenter and analytics.
 * Pull-to-refresh calls initData before refreshData, and load-more passes a fixed reacting-depth
 * string.
 */
package com.minolio.base.presentation.malltemplate.siv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.siv.SIVHomeList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.siv.presenter.SIVHomePresenter;

import unnamed.AnalyticsTracker;
import unnamed.ClickGuard;
import unnamed.DefaultListDelegate;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.SIVHomeAdapter;
import unnamed.SIVHomeContract;
import unnamed.SIVHomeView;
import unnamed.TabItem;

public class SIVHomeFragment extends AbstractMallBottomEndlessListFragment
        implements SIVHomeView, SIVHomeAdapter.PlayingStateListener {
    /**
     * Static accessor used by the anonymous listeners registered in onViewCreated.
     */
    public static SIVHomeContract presenterOf(SIVHomeFragment fragment) {
        return fragment.presenter;
    }

    public SIVHomeContract presenter;
    /**
     * Replaced on every getAdapter call and null before the first call.
     */
    public SIVHomeAdapter adapter;

    @Override
    public RecyclerAdapter getAdapter() {
        adapter = new SIVHomeAdapter(getDisplayMall(), this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initStickyPos() {
        // Delegates resetting sticky positions to the sticky helper's own variables.
        stickyHelper.initStickyVariables();
    }

    @Override
    public void setViewHoldersResumed(boolean isPlayingVisible) {
        // Does nothing if getAdapter has not yet created an adapter.
        if (adapter != null)
            adapter.setPlayingViewVisible(isPlayingVisible);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // Created after the super call, using the model of the recycler controller; getPresenter
        // returns null before this.
        presenter = new SIVHomePresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onNewItemMoreClick(SIVHomeList itemList, int tabIndex, int position) {
        // Ignored when there is no item list or the presenter has not been created yet.
        if (itemList == null || presenter == null)
            return;

        // A click caught by ClickGuard as a double click returns before reaching either the
        // presenter or analytics.
        if (ClickGuard.checkDoubleClick())
            return;

        // The analytics event is sent only after the presenter has handled the click.
        presenter.onItemMore(itemList, tabIndex, position);

        // Analytics log
        AnalyticsTracker.sendClickEvent(itemList);
    }

    @Override
    public void onTabSelected(View view, int tabIndex, TabItem item) {
        super.onTabSelected(view, tabIndex, item);
        scrollToItem(11);
        // The tab load is requested after the base tab handling and the scroll.
        presenter.loadDataSelectTab(tabIndex);
        // Analytics log
        String categoryTabReactingDepth = ((DispCtgList) item).getReactingDepth1();
        AnalyticsTracker.sendCategoryClickInFilter(categoryTabReactingDepth, item.getTabItemId(), item.getTabItemNm());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // initData runs before refreshData, so the presenter's state is reset before the
                // reload starts.
                presenterOf(SIVHomeFragment.this).initData();
                presenterOf(SIVHomeFragment.this).refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Passes a fixed reacting-depth string rather than a ProductListType constant.
                presenterOf(SIVHomeFragment.this).moreData("HOME|\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });
    }

    @Override
    public void loadData() {
        // Calls the no-argument loadData of the home presenter.
        presenter.loadData();
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout commonSwipeTabLayout = new CommonSwipeTabLayout(getActivity());
        // Uses the text-mode variant that takes an int argument, here 0.
        commonSwipeTabLayout.setToTextMode(0);
        return commonSwipeTabLayout;
    }
}
