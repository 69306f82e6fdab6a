/*
 * Fragment that shows an endless product list under a sticky swipe-tab header and passes user
 * actions to its presenter. The presenter is created in onCreateContentView from the recycler
 * controller's model, with the fragment acting as both view and bridge callback. onViewCreated
 * then connects pull-to-refresh to refreshData and automatic load-more to moreData. Selecting a
 * tab asks the presenter to load that tab and sends a category-click analytics event.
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
import com.minolio.base.presentation.malltemplate.outlet.presenter.OutletBestPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.MallListAdapter;
import unnamed.OutletBestPresenterContract;
import unnamed.OutletBestView;
import unnamed.TabItem;

public class OutletBestFragment extends AbstractMallBottomEndlessListFragment implements OutletBestView {

    /**
     * Stays null until onCreateContentView assigns it, so loadData and the tab and list callbacks
     * depend on that method having run first.
     */
    public OutletBestPresenterContract presenter;

    /**
     * The anonymous listeners call this so they read the presenter field when they fire, not when
     * they are created.
     */
    public static OutletBestPresenterContract presenterOf(OutletBestFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Builds a new adapter bound to the display mall on each call.
        return new MallListAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);

        // Runs after the superclass has built the content view; the fragment is passed as both
        // view and callback.
        presenter = new OutletBestPresenter(this, recyclerController.getModel(), this);

        return view;
    }

    @Override
    public void onTabSelected(View v, int position, TabItem tabItem) {
        super.onTabSelected(v, position, tabItem);
        scrollToItem(11);
        // The tab position goes straight to the presenter as the tab to load.
        presenter.loadDataSelectTab(position);
        // Every tab item must be a DispCtgList, or this cast throws ClassCastException.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tabItem).getReactingDepth1(), tabItem.getTabItemId(), tabItem.getTabItemNm());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(OutletBestFragment.this).refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Passes a fixed tracking label with each load-more request.
                presenterOf(OutletBestFragment.this).moreData("베스트|상품_목록|");
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public final ListPage createStickyAdapter(int position) {
        // Returns the same kind of factory for every position.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public final CenterScrollableRecyclerView createStickyTabView(int position) {
        // Builds a new text-mode tab layout on each call; the position is not used.
        CommonSwipeTabLayout tabLayout = new CommonSwipeTabLayout(getActivity());
        tabLayout.setToTextMode();

        return tabLayout;
    }
}
