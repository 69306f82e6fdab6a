/*
 * Shows a horizontal tab strip above a recycler list of magazine banners, and forwards
 * pull-to-refresh, auto load-more and tab clicks to the presenter. onCreateContentView builds the
 * layout and creates the presenter, and it reads a starting tab id from the landing URL. loadData
 * only asks for the tab categories. The presenter then calls updateTabHeaderView, which fills the
 * tabs and starts the list load, so the list always follows the tabs. initialTabId lets the first
 * scroll to the landing tab run without a second refresh.
 */
package com.minolio.base.presentation.malltemplate.ssg;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.ssg.presenter.SsgLifeMagazinePresenter;

import java.util.ArrayList;

import unnamed.DefaultListDelegate;
import unnamed.AnalyticsTracker;
import unnamed.BundleDisplayMall;
import unnamed.GiftListener;
import unnamed.LifeMagazinePresenterContract;
import unnamed.LifeMagazineViewContract;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.ScrollAnimCallback;
import unnamed.SsgLifeMagazineAdapter;
import unnamed.TabItem;

public class SsgLifeMagazineFragment extends AbstractMallBottomListFragment implements LifeMagazineViewContract, GiftListener, ScrollAnimCallback {
    /**
     * Assigned only in onCreateContentView, so getPresenter and every listener below depend on
     * that method having run first.
     */
    public LifeMagazinePresenterContract presenter;
    public CommonSwipeTabLayout tabLayout;
    /**
     * Holds the landing URL's tab id until the first finished scroll animation clears it to "".
     * updateTabHeaderView compares the presenter's selection against it.
     */
    public String initialTabId;

    @Override
    public RecyclerAdapter getAdapter() {
        return new SsgLifeMagazineAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public View createHeaderView(LayoutInflater layoutInflater, Bundle bundle) {
        // Returning null means the list gets no header view.
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Refreshing clears the list and reloads the categories, which in turn reload the list
        // through updateTabHeaderView.
        this.recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });
        this.recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // The same label the presenter stamps on each banner as its reacting depth.
                presenter.moreData("매거진|배너_목록|");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Vertical container: the scroll-wrapped tab strip first, then the recycler view.
        LinearLayout tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.VERTICAL);

        NestedScrollView nestedScrollView = new NestedScrollView(getContext());

        this.tabLayout = new CommonSwipeTabLayout(getActivity());
        this.tabLayout.setToTextMode();
        this.tabLayout.setCenterScrollableTabClickListener(this);
        this.tabLayout.setAdapter(new ListTabFactory(false, this, getDisplayMall()));
        nestedScrollView.addView(this.tabLayout);
        tabContainer.addView(nestedScrollView);

        View view = recyclerController.inflateRecycler(layoutInflater, viewGroup);
        tabContainer.addView(view);

        // The fragment serves as both the view contract and the bridge callback.
        this.presenter = new SsgLifeMagazinePresenter(this, this.recyclerController.getModel(), this);
        try {
            // Any exception in this block is swallowed, so a missing or unparsable landing URL
            // just leaves no tab preselected.
            Uri uri = Uri.parse(BundleDisplayMall.getLandingUrl(getArguments()));
            this.initialTabId = uri.getQueryParameter("shpgMgzContentDtlCd");

            // An empty query value leaves the presenter's default "", which means no category
            // filter.
            if (!TextUtils.isEmpty(this.initialTabId)) {
                this.presenter.setSelectedTabItemId(this.initialTabId);
            }
        } catch (Exception e) {
        }

        return tabContainer;
    }

    @Override
    public void onScrollAnimFinished() {
        // The first finished animation after a landing id was read only consumes that id, because
        // updateTabHeaderView already started that tab's list load. Later animations, such as
        // those from tab clicks, refresh the data.
        if (!TextUtils.isEmpty(this.initialTabId)) {
            this.initialTabId = "";
        } else {
            this.presenter.refreshData();
        }
    }

    @Override
    public void onTabSelected(View view, int position, TabItem item) {
        // The list itself is not reloaded here. Reloading waits for onScrollAnimFinished.
        this.tabLayout.smoothScrollToCenter(view);
        this.presenter.setSelectedTabItemId(item.getTabItemId());
        // The cast holds because the presenter builds every tab item from a DispCtgList.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) item).getReactingDepth1(), item.getTabItemId(), item.getTabItemNm());
    }

    @Override
    public void loadData() {
        this.presenter.loadHeaderCategory();
    }

    @Override
    public void updateTabHeaderView(ArrayList<ListItem> tabItemList) {
        // With a null list no tabs are set and no banner load starts.
        if (tabItemList == null) {
            return;
        }

        this.tabLayout.setItems(tabItemList);
        // Scroll only when the selection still matches the landing id. If the presenter found no
        // such tab, it reset its id to "", the emptiness check fails, and no scroll happens.
        if (!TextUtils.isEmpty(this.presenter.getSelectedTabItemId()) && this.presenter.getSelectedTabItemId().equals(this.initialTabId)) {
            this.tabLayout.setScrollToSelectedId(this.presenter.getSelectedTabItemId());
        }
        this.presenter.loadData();
    }
}
