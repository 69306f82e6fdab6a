/*
 * Shows the preorder feed list with pull-to-refresh and auto load-more, both forwarded to the
 * presenter created in onCreateContentView. Taps on an item's more control arrive in
 * onItemMoreClick. They pass a null check and a double-click guard and are then queued to
 * MoreDataHandler as a message. The presenter's onItemMore therefore runs on a later loop turn,
 * and only while the fragment is still attached. The handler itself is created in onAttach.
 */
package com.minolio.base.presentation.malltemplate.common.preorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.common.preorder.Feed;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.preorder.presenter.PreorderFeedPresenter;

import unnamed.ClickGuard;
import unnamed.DefaultListDelegate;
import unnamed.ListPresenter;
import unnamed.NoVisibilityFragment;
import unnamed.PreorderFeedAdapter;
import unnamed.PreorderFeedContract;
import unnamed.PreorderFeedView;
import unnamed.RecyclerAdapter;

public class PreorderFeedFragment extends AbstractMallBottomListFragment implements PreorderFeedView, PreorderFeedAdapter.ItemMoreListener, NoVisibilityFragment {
    public PreorderFeedContract mPresenter;
    public MoreDataHandler moreDataHandler;
    /**
     * The only message code MoreDataHandler acts on; any other code is ignored.
     */
    public final static int MSG_MORE_SELECT = 1;

    @Nullable
    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = recyclerController.inflateRecycler(inflater, container);
        mPresenter = new PreorderFeedPresenter(this, recyclerController.getModel(), this);

        return v;
    }

    @Override
    public ListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Passing this makes the fragment the adapter's ItemMoreListener, which routes taps to
        // onItemMoreClick.
        return new PreorderFeedAdapter(getDisplayMall(), this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                mPresenter.refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // A fixed label for feed load-more, distinct from the one the product list passes.
                mPresenter.moreData("PREORDER|\ud53c\ub4dc_\ubaa9\ub85d|\ub354\ubcf4\uae30");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A Handler built without a Looper argument binds to the looper of the thread running
        // onAttach, which for a fragment is the main thread.
        moreDataHandler = new MoreDataHandler();

        getTrackingParam().setUsingLifeCycle(false);
    }

    @Override
    public void loadData() {
        mPresenter.loadData();
    }


    @Override
    public void onItemMoreClick(Feed feed, int position, int subPosition) {
        // Clicks that arrive before the presenter or handler exist, or with no feed, are dropped.
        if (feed == null || mPresenter == null || moreDataHandler == null) {
            return;
        }
        if (ClickGuard.checkDoubleClick()) {
            return;
        }
        // The data is stored on the handler and the message carries only the code, so when two
        // messages are pending, both read the values stored last.
        moreDataHandler.setMoreData(feed, position, subPosition);
        moreDataHandler.sendEmptyMessage(MSG_MORE_SELECT);
    }

    /**
     * Runs item-more handling on a later loop turn, checking the fragment's state again before
     * calling the presenter.
     */
    public class MoreDataHandler extends Handler {
        public Feed feed;
        public int position;
        public int subPosition;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment may be detached or removed between sending and handling; in that case
            // the message is dropped.
            if (getActivity() == null || !isAdded() || isRemoving() || mPresenter == null) {
                return;
            }
            switch (msg.what) {
                case MSG_MORE_SELECT:
                    mPresenter.onItemMore(feed, position, subPosition);
                    break;

            }
        }

        public void setMoreData(Feed feed, int position, int subPosition) {
            this.feed = feed;
            this.position = position;
            this.subPosition = subPosition;
        }
    }


}
