/*
 * Displays the outlet home list and sends "more" taps from the adapter to OutletHomePresenter
 * through a Handler, so the presenter call runs later from the message queue rather than inside
 * the click callback. The presenter is built in onCreateContentView from the recycler model. The
 * adapter is built lazily once. Pull-to-refresh and auto load-more are attached to
 * recyclerController. The three more-click callbacks differ in the type value they store, 0 for
 * plain and recommend-brand items and 1 for zone items, and only the plain one sends an analytics
 * event.
 */
package com.minolio.base.presentation.malltemplate.outlet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.outlet.OutletHomeItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.outlet.presenter.OutletHomePresenter;

import unnamed.AnalyticsTracker;
import unnamed.ClickGuard;
import unnamed.DefaultListDelegate;
import unnamed.ListPresenter;
import unnamed.OutletHomeAdapter;
import unnamed.OutletHomeView;
import unnamed.RecyclerAdapter;

/**
 * 몰 아울렛 홈 Fragment
 */
public class OutletHomeFragment extends AbstractMallBottomListFragment implements OutletHomeView, OutletHomeAdapter.MoreListener {

    public OutletHomePresenter presenter;
    public OutletHomeAdapter adapter;

    // [[START] 더보기 처리
    public static final int MSG_MORE_SELECT = 1;
    /**
     * Created in onAttach, and each click callback does nothing while it is still null.
     */
    public MoreDataHandler moreDataHandler;
    /**
     * Keeps the latest request in fields rather than in the Message, so a second setMoreData
     * before the first message is handled overwrites the values the queued message will use.
     */
    public class MoreDataHandler extends Handler {
        public Object item;
        public int type, position, subPosition, extra;
        public void setMoreData(Object item, int type, int position, int subPosition, int extra) {
            this.item       = item;
            this.type       = type;
            this.position   = position;
            this.subPosition= subPosition;
            this.extra      = extra;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops a message that arrives after the fragment has left its activity or is being
            // removed, or before the presenter is built.
            if (getActivity() == null || !isAdded() || isRemoving() || getHomePresenter() == null)
                return;

            if (msg.what == MSG_MORE_SELECT)
                getHomePresenter().onItemMore(item, type, position, subPosition, extra);
        }
    }
    // [END] 더보기 처리

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = recyclerController.inflateRecycler(inflater, container);
        // Built after inflation because it takes the model that recyclerController creates while
        // inflating.
        presenter = new OutletHomePresenter(this, this, recyclerController.getModel());
        return view;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A pull-to-refresh gesture asks the presenter to reload from the start; onViewCreated
        // attaches a listener that does the same.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                getHomePresenter().refreshData();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        moreDataHandler     = new MoreDataHandler();
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Created only on the first call, so later calls and onChangedDensity all refer to the
        // same instance.
        if (adapter == null)
            adapter =  new OutletHomeAdapter(getContext(), getDisplayMall(), this);

        return adapter;
    }

    @Override
    public void onChangedDensity() {
        super.onChangedDensity();

        // Redraws every row for the new density, which relies on getAdapter having already set
        // adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                getHomePresenter().refreshData();
            }
        });

        // When the list nears its end, the next page is requested through moreDataWithoutReacting.
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                getHomePresenter().moreDataWithoutReacting();
            }
        });

        recyclerController.supportViewType();
    }

    private OutletHomePresenter getHomePresenter() {
        return presenter;
    }

    @Override
    public void onItemMoreClick(OutletHomeItem item, int position, int parentIndex) {
        // Ignores the tap when the item, presenter or handler is missing, or when ClickGuard
        // reports a repeated tap.
        if(item != null && presenter != null && moreDataHandler != null){
            // 더보기 연속 터치 방지
            if (ClickGuard.checkDoubleClick()) {
                return;
            }
            // Type 0 marks a plain more request, position and parentIndex become position and
            // subPosition, and extra is -1 in all three callbacks.
            moreDataHandler.setMoreData(item, 0, position, parentIndex, -1);
            moreDataHandler.sendEmptyMessage(MSG_MORE_SELECT);
            // Only this callback reports the click to analytics.
            AnalyticsTracker.sendClickEvent(item);
        }
    }

    @Override
    public void onRecommendBrandItemMoreClick(OutletHomeItem item, int position, int parentIndex) {
        if(item != null && presenter != null && moreDataHandler != null){
            if (ClickGuard.checkDoubleClick()) {
                return;
            }
            moreDataHandler.setMoreData(item, 0, position, parentIndex, -1);
            moreDataHandler.sendEmptyMessage(MSG_MORE_SELECT);
        }
    }

    @Override
    public void onZoneItemMoreClick(OutletHomeItem item, int position, int parentIndex) {
        if(item != null && presenter != null && moreDataHandler != null){
            if (ClickGuard.checkDoubleClick()) {
                return;
            }
            // Type 1 is what tells the presenter that the request came from a zone item rather
            // than from the other two callbacks.
            moreDataHandler.setMoreData(item, 1, position, parentIndex, -1);
            moreDataHandler.sendEmptyMessage(MSG_MORE_SELECT);
        }
    }

    @Override
    public void onTopClick() {
        super.onTopClick();
    }
}
