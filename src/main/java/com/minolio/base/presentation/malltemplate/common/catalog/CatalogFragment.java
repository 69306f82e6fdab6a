/*
 * Hosts the catalog list screen and hands all loading to a CatalogPresenter that is created when
 * the content view is inflated. loadData, pull-to-refresh, auto load-more and scroll-animation
 * refreshes therefore all depend on onCreateContentView having run first. The presenter calls back
 * into updateTabHeaderView with the tab entries of the first page. This fragment keeps a single
 * swipe tab bar as the list header, forwards the tapped tab's id to the presenter and logs the
 * click.
 */
package com.minolio.base.presentation.malltemplate.common.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.common.catalog.CatalogDispTypeListItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.catalog.presenter.CatalogPresenter;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.CatalogAdapter;
import unnamed.CatalogPresenterContract;
import unnamed.CatalogView;
import unnamed.DefaultListDelegate;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.ScrollAnimCallback;
import unnamed.TabItem;

public class CatalogFragment extends AbstractMallBottomListFragment implements CatalogView, GiftListener, ScrollAnimCallback {

    public CatalogPresenterContract presenter;
    public CommonSwipeTabLayout tabLayout;

    /**
     * Static accessor that lets the anonymous listeners read the presenter field as it stands when
     * they fire, rather than capturing a value when they are created.
     */
    public static CatalogPresenterContract presenterOf(CatalogFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Nullable
    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is built on each call, bound to the current display mall.
        return new CatalogAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both listeners go through presenterOf: a pull restarts the list, and auto load-more
        // passes a fixed log prefix along with the request for the next page.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(CatalogFragment.this).refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenterOf(CatalogFragment.this).moreData("공식스토어|스토어_목록|");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container, isUniversalMode());
        // The presenter receives this fragment both as its list view and as its bridge callback,
        // together with the model owned by the recycler controller.
        presenter = new CatalogPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onScrollAnimFinished() {
        presenter.refreshData();
    }

    @Override
    public void updateTabHeaderView(ArrayList<ListItem> catalogMain) {
        // The presenter passes null when a request fails, so in that case the header keeps its
        // previous tabs.
        if (catalogMain == null) {
            return;
        }

        // The tab bar is built and added as a list header only once, and later first-page
        // responses just replace its items.
        if (tabLayout == null) {
            tabLayout = new CommonSwipeTabLayout(getActivity());
            tabLayout.setToTextMode();
            tabLayout.setCenterScrollableTabClickListener(this);
            tabLayout.setAdapter(new ListTabFactory(false, this, getDisplayMall()));

            recyclerController.addHeaderView(tabLayout);
        }
        tabLayout.setItems(catalogMain);
    }

    @Override
    public void onTabSelected(View v, int index, TabItem tabItem) {
        tabLayout.smoothScrollToCenter(v);
        // Storing the id only changes which tab the next request asks for; nothing is loaded here.
        presenter.setSelectedTabItemId(tabItem.getTabItemId());

        // The cast requires every tab item to be a CatalogDispTypeListItem, which is the type the
        // presenter wraps into the tab list.
        CatalogDispTypeListItem item = (CatalogDispTypeListItem) tabItem;
        AnalyticsTracker.sendCategoryClickInFilter(item.getReactingDepth1(), item.getTabItemId(), item.getTabItemNm());
    }

    @Override
    public boolean isUniversalMode() {
        // This false value is also what onCreateContentView passes to inflateRecycler.
        return false;
    }
}
