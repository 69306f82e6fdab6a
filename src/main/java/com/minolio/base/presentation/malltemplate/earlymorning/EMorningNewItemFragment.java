/*
 * Shows the paged new-product list with a text-mode sticky category tab. The presenter is created
 * after the content view is inflated, and the refresh and auto-load-more listeners set in
 * onViewCreated call it when triggered. Choosing a tab scrolls the list, has the presenter load
 * that tab's data and reports the category click to analytics. Ad tracking is sent only while the
 * page is visible and a presenter exists.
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
import com.minolio.base.presentation.malltemplate.earlymorning.presenter.EMorningNewItemPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.EMorningNewItemAdapter;
import unnamed.EMorningNewItemPresenterContract;
import unnamed.EMorningNewItemView;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

public class EMorningNewItemFragment extends AbstractMallBottomEndlessListFragment implements EMorningNewItemView {
    /**
     * Null until onCreateContentView assigns it; checkAdvertiseTracking guards against that.
     */
    public EMorningNewItemPresenterContract presenter;

    /**
     * Tracks the visibility last reported by setUserVisibleHint.
     */
    public boolean userVisible = false;

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter bound to the current display mall is made on each call.
        EMorningNewItemAdapter adapter = new EMorningNewItemAdapter(getDisplayMall());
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
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout tabLayout = new CommonSwipeTabLayout(getActivity());
        tabLayout.setToTextMode();
        return tabLayout;
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View createView = super.onCreateContentView(inflater, container, savedInstanceState);

        // The fragment is passed as the view and as the third argument; the model belongs to the
        // recycler controller prepared by the superclass call.
        presenter = new EMorningNewItemPresenter(this, recyclerController.getModel(), this);
        return createView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 새로고침 메소드
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // Refresh and paging are delegated because the presenter keeps the page state.
                presenter.refreshData();
            }
        });

        // 뷰에 들어오면 더보기 작동
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // A fixed label tags every load-more request from this list.
                presenter.moreData("신상품|상품_목록|");
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            userVisible = true;
            // Sends tracking immediately on becoming visible.
            checkAdvertiseTracking();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void checkAdvertiseTracking() {
        // A visibility hint can come before the presenter exists, in which case nothing is sent.
        if (presenter == null) return;
        if (userVisible) {
            presenter.sendAdvertiseTracking();
        }
    }

    @Override
    public void onTabSelected(View view, int post, TabItem tabItem) {
        super.onTabSelected(view, post, tabItem);
        // Scrolls to fixed position 11 before the tab's data is loaded, as the other sticky-tab
        // lists here do.
        scrollToItem(11);
        presenter.loadDataSelectTab(post);

        // The cast requires each tab item to be a DispCtgList, otherwise ClassCastException is
        // thrown after the reload has started.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tabItem).getReactingDepth1(), tabItem.getTabItemId(),tabItem.getTabItemNm());
    }

}
