/*
 * Shows the paged list of a fresh-table section whose sticky tabs are category items. The
 * presenter is built after the content view is inflated, and the refresh and load-more listeners
 * delegate to it. A tab selection reaches the presenter only when the tab item is a fresh-table
 * category. The presenter can also ask the fragment to rebuild the sticky tab view from new rows
 * through reOrderStickyView.
 */
package com.minolio.base.presentation.malltemplate.earlymorning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.earlymorning.EMorningFreshTableDispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.earlymorning.layout.EMorningFreshCategoryLayout;
import com.minolio.base.presentation.malltemplate.earlymorning.presenter.EMorningFreshTablePresenter;

import java.util.ArrayList;

import unnamed.DefaultListDelegate;
import unnamed.EMorningFreshTableAdapter;
import unnamed.EMorningFreshTableListPage;
import unnamed.EMorningFreshTableContract;
import unnamed.EMorningFreshTableView;
import unnamed.ListItem;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

public class EMorningFreshTableFragment extends AbstractMallBottomEndlessListFragment implements EMorningFreshTableView {
    /**
     * Assigned in onCreateContentView; the listeners and tab handling below assume it is already
     * set.
     */
    public EMorningFreshTableContract presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new EMorningFreshTableAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        this.presenter.loadData();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateContentView(inflater, container, savedInstanceState);

        // The fragment serves as both the view and the third constructor argument, and the model
        // is the one the recycler controller created in the superclass call.
        this.presenter = new EMorningFreshTablePresenter(this, this.recyclerController.getModel(), this);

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
                // The label includes the selected category name, for example category "Fruit"
                // gives "신선식탁|Fruit_베스트|". With no selection an empty label is sent.
                presenter.moreData(presenter.getSelectedData() == null ? "" : String.format("신선식탁|%s_베스트|", presenter.getSelectedData().getDispCtgNm()));
            }
        });

    }

    @Override
    public void onTabSelected(View view, int position, TabItem tabItem) {
        super.onTabSelected(view, position, tabItem);
        // Null items and non-category tabs get only the base handling, with no scroll and no
        // reload.
        if(tabItem != null && tabItem instanceof EMorningFreshTableDispCtgList) {
            scrollToItem(11);
            // The presenter gets both the category and its position, so it can reload data and
            // track which tab is selected.
            this.presenter.onClickFreshCategory((EMorningFreshTableDispCtgList) tabItem, position);
        }

    }

    @Override
    public void reOrderStickyView(ArrayList<ListItem> items) {
        // Rebuilds the sticky tab view from the given rows, letting the presenter reorder tabs
        // after data changes.
        createStickyView(items);
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        // Uses the section's own category layout instead of the text-mode swipe tabs used by the
        // other early-morning lists.
        return new EMorningFreshCategoryLayout(getContext());
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        return new EMorningFreshTableListPage(this);
    }

}
