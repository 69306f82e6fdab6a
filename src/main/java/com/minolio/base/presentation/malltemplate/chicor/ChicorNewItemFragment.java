/*
 * An endless mall bottom list of new items with a sticky tab bar, backed by NewItemAdapter. The
 * presenter is created after the base class inflates the list, because it needs the recycler's
 * model. Pull-to-refresh calls refreshData, reaching the end calls moreData with a fixed string,
 * and selecting a tab scrolls to a fixed position and reloads for that tab.
 */
package com.minolio.base.presentation.malltemplate.chicor;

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
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorNewItemPresenter;

import unnamed.AnalyticsTracker;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.NewItemAdapter;
import unnamed.RecyclerAdapter;
import unnamed.StickyListPage;
import unnamed.TabItem;
import unnamed.ChicorNewItemView;

public class ChicorNewItemFragment extends AbstractMallBottomEndlessListFragment implements ChicorNewItemView {

    public ChicorNewItemPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new NewItemAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // onViewCreated registers callbacks that use this presenter, so it must be created here
        // first.
        presenter = new ChicorNewItemPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(this::refreshItems);
        recyclerController.supportAutoMoreData(this::loadMoreItems);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public ListPage createStickyAdapter(int stickyType) {
        return new StickyListPage(this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int stickyType) {
        CommonSwipeTabLayout stickyView = new CommonSwipeTabLayout(getActivity());
        stickyView.setToTextMode(0);
        return stickyView;
    }

    private void refreshItems() {
        presenter.refreshData();
    }

    private void loadMoreItems() {
        // Each load-more request passes this fixed string as its argument.
        presenter.moreData("\uc2e0\uc0c1\ud488|\uc0c1\ud488_\ubaa9\ub85d|");
    }

    @Override
    public void onTabSelected(View tabView, int position, TabItem tabItem) {
        super.onTabSelected(tabView, position, tabItem);
        scrollToItem(11);
        presenter.loadDataSelectTab(position);
        // The tab item is cast to DispCtgList, so the tab data must be of that type.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tabItem).getReactingDepth1(), tabItem.getTabItemId(), tabItem.getTabItemNm());
    }
}
