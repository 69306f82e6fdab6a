/*
 * Best-item list screen on the endless-list base fragment, with a sticky category tab strip. The
 * presenter is made once the content view exists and receives refresh, load-more, tab-selection
 * and initial-load calls from this fragment. The base class asks for the adapter, presenter,
 * sticky page and tab view. Tab choices also send a category click to AnalyticsTracker.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorBestItemPresenter;

import org.jetbrains.annotations.NotNull;

import unnamed.RecyclerAdapter;
import unnamed.StickyListPage;
import unnamed.AnalyticsTracker;
import unnamed.ListPage;
import unnamed.TabItem;
import unnamed.ListPresenter;
import unnamed.BestItemAdapter;
import unnamed.ChicorBestItemView;

public class ChicorBestItemFragment extends AbstractMallBottomEndlessListFragment implements ChicorBestItemView {
    public ChicorBestItemPresenter presenter;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateContentView(inflater, container, savedInstanceState);

        // getPresenter returns null until this runs.
        presenter = new ChicorBestItemPresenter(this, recyclerController.getModel(), this);

        return v;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Builds a new adapter on each call instead of caching one.
        return new BestItemAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh reloads from the start; reaching the list end requests the next page
        // with the best-list analytics prefix.
        recyclerController.supportPullToRefresh(this::onPullRefresh);
        recyclerController.supportAutoMoreData(this::loadMoreData);
    }

    private void onPullRefresh() {
        presenter.refreshData();
    }

    private void loadMoreData() {
        presenter.moreData("베스트|상품_목록|");
    }

    @Override
    public ListPage createStickyAdapter(int position) {
        return new StickyListPage(this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int position) {
        CommonSwipeTabLayout tab = new CommonSwipeTabLayout(getActivity());
        tab.setToTextMode(0);
        return tab;
    }

    /**
     * Scrolls to data area 11, then reloads for the tab's position; the tab item is cast to
     * DispCtgList, so every tab here must be one or the cast fails.
     */
    @Override
    public void onTabSelected(View v, int position, TabItem tiObj) {
        super.onTabSelected(v, position, tiObj);
        scrollToItem(11);
        presenter.loadDataSelectTab(position);

        DispCtgList item = (DispCtgList) tiObj;

        AnalyticsTracker.sendCategoryClickInFilter(item.getReactingDepth1(), tiObj.getTabItemId(), tiObj.getTabItemNm());
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }
}
