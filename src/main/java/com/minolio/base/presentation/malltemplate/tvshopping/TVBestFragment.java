/*
 * Shows the TV-shopping best list as an endless, tabbed list whose data comes from a
 * TVBestPresenter. The presenter is built in onCreateContentView once the base class has set up
 * recyclerController. The pull-to-refresh and auto-load-more listeners added in onViewCreated
 * forward to that presenter. Selecting a tab resets the presenter and loads that tab. The sticky
 * tab header is a text-mode CommonSwipeTabLayout fed by a ListTabFactory.
 */
package com.minolio.base.presentation.malltemplate.tvshopping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.tvshopping.presenter.TVBestPresenter;

import unnamed.DefaultListDelegate;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.MallListAdapter;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;
import unnamed.TVBestPresenterContract;
import unnamed.TVBestView;

/**
 * TV쇼핑 베스트 Fragment
 */
public class TVBestFragment extends AbstractMallBottomEndlessListFragment implements TVBestView {

    /**
     * Null until onCreateContentView runs; getPresenter and every listener below read this field
     * when they are called, not when they are registered.
     */
    public TVBestPresenterContract presenter;

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is built on each call, bound to the current display mall.
        return new MallListAdapter(getDisplayMall());
    }

    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // Must come after super, which prepares recyclerController; the presenter is handed that
        // controller's model.
        presenter = new TVBestPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onTabSelected(View view, final int position, TabItem dataItem) {
        super.onTabSelected(view, position, dataItem);

        // The reset and reload run on the UI thread, and runOnUiThread runs them at once when
        // already on it. initData comes before loadDataSelectTab, so the chosen tab loads into
        // reset presenter data.
        getFragmentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run () {
                presenter.refreshTab(true);
                scrollToItem(11);
                presenter.initData();
                presenter.loadDataSelectTab(position);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // initData precedes refreshData, the same reset-then-load order used on tab
                // selection.
                presenter.initData();
                presenter.refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreData("베스트|상품_목록|");
            }
        });

    }

    @Override
    public void loadData() {
        presenter.loadData("");
    }

    @Override
    public void updateStickyHeard(final int position) {
        // Each call posts a fresh 200 ms delayed update on the main looper; earlier posts are not
        // cancelled, so rapid calls each update the sticky view in turn.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run() {
                updateStickyView(position);
            }
        }, 200);
    }

    @Override
    public ListPage createStickyAdapter(int id) {
        // The id argument is not used; every call builds a new non-default factory for the display
        // mall.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int layoutType) {
        // layoutType is ignored, so the sticky tabs are always shown in text mode.
        CommonSwipeTabLayout stickyTabView = new CommonSwipeTabLayout(getActivity());
        stickyTabView.setToTextMode();
        return stickyTabView;
    }

}
