/*
 * Shows the outlet new-item list below a sticky text-mode tab bar, using the base class's
 * recyclerController for endless paging and pull-to-refresh. The presenter is created in
 * onCreateContentView after the base class inflates the content, because it needs the recycler
 * model. loadData, refresh, load-more and tab selection all forward to that presenter. Selecting a
 * tab scrolls the list, reloads data for the tab's position and reports the tab to analytics.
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
import com.minolio.base.presentation.malltemplate.outlet.presenter.OutletNewItemPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.MallListAdapter;
import unnamed.OutletNewItemContract;
import unnamed.OutletNewItemView;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

/**
 * 신상품
 */
public class OutletNewItemFragment extends AbstractMallBottomEndlessListFragment implements OutletNewItemView{

    /**
     * Assigned in onCreateContentView, and every forwarding method here relies on that having run.
     */
    public OutletNewItemContract presenter;

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached in onActivityCreated, which Android calls after onCreateView, so the presenter
        // these listeners call already exists.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                getNewItemPresenter().refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // The same fixed string goes with every load-more request from this screen.
                getNewItemPresenter().moreData("\uc2e0\uc0c1\ud488|\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // Needs the model that the base class's onCreateContentView just set up, so the order of
        // these two lines matters.
        presenter = new OutletNewItemPresenter(this, recyclerController.getModel(), this);

        return view;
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
    public void onTabSelected(View view, int position, TabItem tab){
        super.onTabSelected(view, position, tab);
        // Scrolls first, then asks the presenter to load the data for the selected tab position.
        scrollToItem(11);
        presenter.loadDataSelectTab(position);
        // The cast requires every tab item here to be a DispCtgList, or it throws
        // ClassCastException.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tab).getReactingDepth1(), tab.getTabItemId(), tab.getTabItemNm());
    }

    private OutletNewItemContract getNewItemPresenter(){
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Returns a new MallListAdapter on each call.
        return new MallListAdapter(getDisplayMall());
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }
}
