/*
 * Shows the TV-shopping main list with banner headers, broadcast tabs and an on-air countdown, all
 * fed by a TVHomePresenter. The adapter is built with two listeners that send broadcast tab
 * choices and countdown ends back to the presenter. The countdown view hands over a PausableView
 * that follows this fragment's pause, resume and visibility changes. The presenter is created in
 * onCreateContentView, and refresh, load-more and tab selection then call it. updateHeaderView
 * rebuilds the banner headers from a list.
 */
package com.minolio.base.presentation.malltemplate.tvshopping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.tvshopping.TvBroadcast;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.tvshopping.presenter.TVHomePresenter;
import com.minolio.viewlib.CountDownTextView;

import java.util.ArrayList;

import unnamed.BroadcastTabListener;
import unnamed.DefaultListDelegate;
import kr.co.minolio.R;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.PausableView;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;
import unnamed.TVHomeAdapter;
import unnamed.TVHomeContract;
import unnamed.TVHomeView;

/**
 * TV쇼핑 메인 Fragment
 */
public class TVHomeFragment extends AbstractMallBottomEndlessListFragment implements TVHomeView {

    public TVHomeContract presenter;

    public PausableView viewCycle;
    /**
     * Forwards a broadcast tab choice from the adapter to the presenter, reading the presenter
     * field when the event fires.
     */
    public BroadcastTabListener broadcastTabListener = new BroadcastTabListener() {
        @Override
        public void onBroadcastTabSelected(int position, TvBroadcast broadcast) {
            presenter.setSelectedBroadcastTab(position, broadcast);
        }
    };

    public CountDownTextView.OnCountDownFinishListener onAirFinishListener = new CountDownTextView.OnCountDownFinishListener() {
        @Override
        public void onCountDownFinish(Object tag, final long endTime) {
            // A countdown that ends after the view is gone, or before the presenter exists, is
            // ignored, so no load starts.
            if (getView() == null || presenter == null) {
                return;
            }

            // Requests the on-air load mode rather than the LOAD_ALL_DATA mode used for full
            // loads.
            presenter.loadData("LOAD_ONLY_ON_AIR_DATA");
        }

        @Override
        public void setViewCycleListener(PausableView viewCycleListener) {
            // Keeps only the most recently registered PausableView; the fragment's pause, resume
            // and visibility hooks drive it.
            viewCycle = viewCycleListener;
        }
    };


    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Each new adapter gets both listeners, so broadcast tab and countdown events reach this
        // fragment.
        TVHomeAdapter adapter = new TVHomeAdapter(getDisplayMall());
        adapter.setOnBroadcastTabSelectedListener(broadcastTabListener);
        adapter.setOnAirFinishListener(onAirFinishListener);
        return adapter;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here rather than in onViewCreated; by this point in the lifecycle
        // onCreateContentView has already created the presenter.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // Banners are removed and presenter data cleared and reset before the full reload,
                // so the reload starts from an empty list.
                removeHeaderView();
                presenter.clearData();
                presenter.initData();
                presenter.loadData("LOAD_ALL_DATA");
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreData("");
            }
        });
    }

    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        presenter = new TVHomePresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onPauseFragment () {
        super.onPauseFragment();
        // viewCycle stays null until a countdown view registers itself, hence the check;
        // onResumeFragment guards the same way.
        if (viewCycle != null) {
            viewCycle.onPauseView();
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        if (viewCycle != null) {
            viewCycle.onResumeView();
        }
    }

    @Override
    public void onTabSelected(View view, final int position, TabItem dataItem) {
        super.onTabSelected(view, position, dataItem);

        getFragmentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run () {
                // Unlike pull-to-refresh, no clearData or initData runs before the tab load.
                presenter.refreshTab(true);
                scrollToItem(11);
                presenter.loadDataSelectTab(position);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadData("LOAD_ALL_DATA");
    }

    public void removeHeaderView() {
        recyclerController.removeHeaderView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This hook can run before the view exists, so recyclerController is checked. The list
            // is not updated while RecyclerView is computing a layout, because RecyclerView
            // rejects changes at that point.
            if (recyclerController != null) {
                if (!recyclerController.isComputingLayout()) {
                    updateListView();
                }
            }
        } else {
            // Being hidden pauses the countdown view just as onPauseFragment does.
            if (viewCycle != null) {
                viewCycle.onPauseView();
            }
        }
    }

    /**
     * 헤더 배너 업데이트
     */
    @Override
    public void updateHeaderView(ArrayList<BannerList> mainBannerList) {
        // Old banners are removed first, so repeated calls replace rather than stack headers; a
        // null or empty list leaves no banner header.
        removeHeaderView();

        if (mainBannerList!=null) {
            View bannerView;
            for (BannerList bannerData : mainBannerList) {
                // Each banner gets its own layout and is added in list order, so a list of three
                // entries gives three header views.
                ImageBannerLayout bannerLayout = new ImageBannerLayout(getContext());

                // The label is set on the BannerList object itself before binding, so the caller's
                // entries are changed.
                bannerData.setReactingDepth1("메인|배너_목록|");

                bannerLayout.setImageBanner(bannerData, bannerData, "updateHeaderView", R.drawable.e_a_ico_noimage05, 0.0F);
                bannerView = bannerLayout;

                recyclerController.addHeaderView(bannerView);
            }
        }
    }

    @Override
    public void updateStickyHeard(final int position) {
        // Same delayed sticky update as the best list: a new 200 ms post on the main looper each
        // call, none cancelled.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run() {
                updateStickyView(position);
            }
        }, 200);
    }

    @Override
    public ListPage createStickyAdapter(int id) {
        // id is ignored; each call returns a new factory.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int layoutType) {
        CommonSwipeTabLayout stickyTabView = new CommonSwipeTabLayout(getActivity());
        stickyTabView.setToTextMode();
        return stickyTabView;
    }

}
