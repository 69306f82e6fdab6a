/*
 * Shows a tabbed, endlessly loading new-item list. onCreateContentView creates the presenter with
 * the recycler model and this fragment as both view and bridge callback. Selecting a tab scrolls,
 * asks the presenter to load that tab and sends a category analytics event. Pull-to-refresh calls
 * refreshData, and auto load-more calls moreData with the new-item list type. The sticky tab row
 * is a ListTabFactory page shown in a CommonSwipeTabLayout set to text mode.
 */
package com.minolio.base.presentation.malltemplate.siv;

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
import com.minolio.base.presentation.malltemplate.siv.presenter.SIVNewItemPresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.MallListAdapter;
import unnamed.ProductListType;
import unnamed.SIVNewItemPresenterContract;
import unnamed.SIVNewItemView;
import unnamed.TabItem;

public class SIVNewItemFragment extends AbstractMallBottomEndlessListFragment
        implements SIVNewItemView {
    /**
     * Static accessor used by the anonymous listeners registered in onViewCreated.
     */
    public static SIVNewItemPresenterContract presenterOf(SIVNewItemFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Stays null until onCreateContentView runs, so getPresenter returns null before then.
     */
    public SIVNewItemPresenterContract presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        // Builds a new adapter for the display mall on every call.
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
        // Created after the super call, using the model of the recycler controller.
        presenter = new SIVNewItemPresenter(this, recyclerController.getModel(), this);

        return view;
    }

    @Override
    public void onTabSelected(View view, int tabIndex, TabItem item) {
        super.onTabSelected(view, tabIndex, item);
        scrollToItem(11);
        // The presenter is told to load the tab only after the base tab handling and the scroll.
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
                presenterOf(SIVNewItemFragment.this).refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Each automatic load-more passes the new-item product list type.
                presenterOf(SIVNewItemFragment.this).moreData(ProductListType.SIV_NEW_ITEM_PRODUCT_LIST);
            }
        });
    }

    @Override
    public void loadData() {
        // Calls the no-argument loadData, unlike the best-item screen, which passes an empty
        // string.
        presenter.loadData();
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout commonSwipeTabLayout = new CommonSwipeTabLayout(getActivity());
        // Uses the no-argument text mode.
        commonSwipeTabLayout.setToTextMode();

        return commonSwipeTabLayout;
    }
}
