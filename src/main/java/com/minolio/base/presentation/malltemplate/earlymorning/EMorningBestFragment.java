/*
 * Shows the paged best-product list with a text-mode sticky category tab. The presenter is created
 * only after the content view is inflated, and the pull-to-refresh and auto-load-more listeners
 * installed in onViewCreated call that presenter later. Selecting a tab scrolls the list, reloads
 * it for that tab through the presenter and reports the category click to analytics. Ad tracking
 * is sent only while the page is visible to the user and the presenter exists.
 */
package com.minolio.base.presentation.malltemplate.earlymorning;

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
import com.minolio.base.presentation.malltemplate.earlymorning.presenter.EMorningBestPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.EMorningBestAdapter;
import unnamed.BestPresenterContract;
import unnamed.EMorningBestView;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

public class EMorningBestFragment extends AbstractMallBottomEndlessListFragment implements EMorningBestView {
    /**
     * Null until onCreateContentView runs. Callers that may run earlier, such as
     * checkAdvertiseTracking, must check for this.
     */
    public BestPresenterContract presenter;

    /**
     * Kept in step with setUserVisibleHint so ad tracking fires only while the page is shown.
     */
    public boolean userVisible = false;

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call returns a new adapter bound to the current display mall.
        EMorningBestAdapter adapter = new EMorningBestAdapter(getDisplayMall());
        return adapter;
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
    public final CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout tabLayout = new CommonSwipeTabLayout(getActivity());
        tabLayout.setToTextMode();
        return tabLayout;
    }

    @Override
    public final ListPage createStickyAdapter(int type) {
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View createView = super.onCreateContentView(inflater, container, savedInstanceState);

        // The fragment is passed as both the view and the third argument, and the model comes from
        // the recycler controller set up by the superclass call above.
        presenter = new EMorningBestPresenter(this, recyclerController.getModel(), this);
        return createView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 새로고침 메소드
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // Refresh and load-more are both delegated to the presenter, which owns paging
                // state.
                presenter.refreshData();
            }
        });

        // 뷰에 들어오면 더보기 작동
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // The label passed to moreData identifies this list and is the same on every load.
                presenter.moreData("베스트|상품_목록|");
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            userVisible = true;
            // Tracking is sent right away when the page becomes visible, not only on later checks.
            checkAdvertiseTracking();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void checkAdvertiseTracking() {
        // setUserVisibleHint can arrive before the presenter is built, so tracking is skipped in
        // that case.
        if (presenter == null) return;
        if (userVisible) {
            presenter.sendAdvertiseTracking();
        }
    }

    @Override
    public void onTabSelected(View view, int post, TabItem tabItem) {
        super.onTabSelected(view, post, tabItem);
        // Scrolls to fixed position 11 before loading the tab's data, the same position the other
        // sticky-tab lists here use.
        scrollToItem(11);
        presenter.loadDataSelectTab(post);

        // The cast requires every tab item to be a DispCtgList; any other item type throws
        // ClassCastException after the tab data is already reloading.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tabItem).getReactingDepth1(), tabItem.getTabItemId(),tabItem.getTabItemNm());
    }
}
