/*
 * Hosts the plan-shop list screen. onAttach creates the sticky-header helper, and
 * onCreateContentView inflates the recycler, builds the presenter and hooks the helper to
 * scrolling. onViewCreated then wires pull-to-refresh and auto-load-more to that presenter. The
 * presenter reports categories back through createCategoryTabView, which fills a FilterLayout.
 * Picking a filter stores the category in the presenter, reloads the list, and keeps the two
 * filter copies (the above view and the adapter view) on the same position.
 */
package com.minolio.base.presentation.malltemplate.common.planshop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.common.filter.view.FilterLayout;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.planshop.presenter.PlanShopPresenter;

import java.util.ArrayList;

import unnamed.RecyclerAdapter;
import unnamed.MallListAdapter;
import unnamed.PlanShopView;
import unnamed.DefaultListDelegate;
import unnamed.StickyDelegate;
import unnamed.StickyDelegateImpl;
import unnamed.StickyHeaderHost;
import unnamed.ListRefreshHandler;
import unnamed.TabItem;
import unnamed.ListPresenter;

public class PlanShopFragment extends AbstractMallBottomListFragment implements PlanShopView, ListRefreshHandler, StickyHeaderHost {
    public final int initialPosition = 0;
    public PlanShopPresenter presenter;
    public StickyDelegate stickyHeaderHelper;

    /**
     * Listeners go through this accessor when an event fires, so they read whatever presenter the
     * field holds at that moment.
     */
    public static PlanShopPresenter presenterOf(PlanShopFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        return new MallListAdapter(getDisplayMall());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull calls refreshData, which clears the list and calls refreshView here. That resets
        // the category and starts loading again.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(PlanShopFragment.this).refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenterOf(PlanShopFragment.this).moreData("기획전|MD_기획전|");
            }
        });

    }

    @Override
    public void onViewTypeChanged(int viewType) {

    }

    @Override
    public boolean isUniversalMode() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The helper is created here so it already exists when onCreateContentView and
        // createHeaderView use it.
        stickyHeaderHelper = new StickyDelegateImpl(this);
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container, isUniversalMode());
        // The model is only available after inflateRecycler, so the presenter is built afterwards.
        // This fragment serves as both its view and its bridge callback.
        presenter = new PlanShopPresenter(this, recyclerController.getModel(), this, isUniversalMode());
        // Feeds scroll events to the helper so it can manage the sticky filter while the list
        // moves.
        recyclerController.addOnScrollListener(stickyHeaderHelper.getStickyViewScrollListener());
        return view;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return stickyHeaderHelper.createAboveView(getActivity());
    }

    @Override
    public void refreshStickyHeaderView(View view, int type, Object... data) {
        // Only type 0 is handled, with data[0] holding the category list; other types are ignored.
        switch (type) {
            case 0:
                applyFilterList(view, data[0]);
                break;
        }
    }

    public final void applyFilterList(View view, Object data) {
        ArrayList<DispCtgList> fitlerlist = null;
        // Because of erasure, this cast checks only that data is an ArrayList, so wrong element
        // types surface later.
        try {
            fitlerlist = (ArrayList<DispCtgList>) data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or non-list payload leaves the filter untouched.
        if (fitlerlist == null)
            return;

        FilterLayout filterLayout = (FilterLayout) view;
        filterLayout.setFilterCategoryList(fitlerlist);
        filterLayout.setSelectedSortFilter(presenter.getSelectedCtgPos());
    }

    @Override
    public void refreshView() {
        // Clearing the category lets the presenter's spinner request apply the server default
        // again.
        presenter.setSelectedCtgId("");
        presenter.beginDataRequest();
    }

    @Override
    public void onRefreshRequested() {
        refreshView();
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }


    @Override
    public <TAB_ITEM extends TabItem> void createCategoryTabView(ArrayList<TAB_ITEM> list) {
        // A null list is ignored. Otherwise the list goes to sticky slot 0, which is the type
        // refreshStickyHeaderView handles.
        if (list == null) return;
        stickyHeaderHelper.updateStickyHeaderView(0, list);
    }

    @Override
    public View createStickyHeaderView(int tabIndex) {
        // Each call builds a new single-spinner FilterLayout that reports selections back to this
        // fragment.
        return new FilterLayout.FilterBuilder(getContext(), "기획전|네비게이션|").useSingleSpinner(true).setFilterListener(this).create();
    }

    @Override
    public View getStickyAdapterView() {
        return stickyHeaderHelper.getAdapterView();
    }

    @Override
    public void onFilterItemSelected(int position, TabItem ctg) {
        // Scrolling stops before the list below the filter is replaced. Afterwards both
        // FilterLayout copies are set to the chosen position so they stay in step.
        recyclerController.stopScroll();
        presenter.setSelectedCtgId(ctg.getTabItemId());
        presenter.refreshOnTheFreezingList();
        ((FilterLayout) stickyHeaderHelper.getAboveView()).setSelectedSortFilter(position);
        ((FilterLayout) stickyHeaderHelper.getAdapterView()).setSelectedSortFilter(position);
    }
}
