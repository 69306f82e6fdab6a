/*
 * An endless mall bottom list with a sticky tab bar, backed by ChicorHomeAdapter with this
 * fragment as its listener. The presenter is created after the base class inflates the list,
 * because it needs the recycler's model. Pull-to-refresh, load-more and tab selection each call
 * into that presenter. A "more" click on an item is recorded on MoreClickHandler and passed to
 * presenter.onItemMore when the handler processes the message.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.chicor.ChicorHomeItem;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorHomePresenter;

import unnamed.AnalyticsTracker;
import unnamed.BaseItem;
import unnamed.ChicorHomeAdapter;
import unnamed.ChicorHomeView;
import unnamed.ClickGuard;
import unnamed.DefaultListDelegate;
import unnamed.ItemMoreClickListener;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.StickyListPage;
import unnamed.TabItem;
import unnamed.GiftListener;

public class ChicorHomeFragment extends AbstractMallBottomEndlessListFragment implements ChicorHomeView, ItemMoreClickListener, GiftListener {

    /**
     * The only message code that MoreClickHandler acts on.
     */
    public static final int MSG_MORE_SELECT = 1;

    public ChicorHomeAdapter adapter;
    public ChicorHomePresenter presenter;
    public MoreClickHandler moreClickHandler;

    @Override
    public RecyclerAdapter getAdapter() {
        // The adapter is also stored in a field, and this fragment is passed in as a callback.
        adapter = new ChicorHomeAdapter(getContext(), getDisplayMall(), this);
        adapter.setBridgeCallback(this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A Handler created without a looper is bound to the looper of the thread that creates it,
        // here the thread running onAttach.
        moreClickHandler = new MoreClickHandler();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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
                // Each load-more request passes this fixed string as its argument.
                presenter.moreData("\ud648|\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });

        recyclerController.supportViewType();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the list first, so recyclerController.getModel() is ready for
        // the presenter.
        View listView = super.onCreateContentView(inflater, container, savedInstanceState);
        presenter = new ChicorHomePresenter(this, recyclerController.getModel(), this);
        return listView;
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

    @Override
    public void onItemMoreClick(BaseItem item, int adapterPosition, int subItemPosition) {

        // Drops the click when the item or presenter is missing, when the handler is missing, or
        // when ClickGuard reports a double click.
        if (item == null || presenter == null) return;
        if (moreClickHandler == null) return;
        if (ClickGuard.checkDoubleClick()) return;
        // The click data is stored on the handler rather than in the message, so handleMessage
        // reads whatever was set last.
        moreClickHandler.setMoreData((ChicorHomeItem) item, adapterPosition, subItemPosition);
        moreClickHandler.sendEmptyMessage(MSG_MORE_SELECT);
        // The click event is sent right away, before the handler calls the presenter.
        AnalyticsTracker.sendClickEvent((ChicorHomeItem) item);
    }

    @Override
    public void onTabSelected(View tabView, int position, TabItem tabItem) {
        super.onTabSelected(tabView, position, tabItem);
        // Scrolls to a fixed list position and then reloads data for the chosen tab position. The
        // tab item must be a DispCtgList for the analytics call below.
        scrollToItem(11);
        presenter.loadDataSelectTab(position);
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tabItem).getReactingDepth1(), tabItem.getTabItemId(), tabItem.getTabItemNm());
    }

    /**
     * Holds the most recent "more" click and passes it to the presenter when MSG_MORE_SELECT is
     * handled.
     */
    public class MoreClickHandler extends Handler {

        public ChicorHomeItem item;
        public int position;
        public int subPosition;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message may be handled after the fragment has left its activity or while it is
            // being removed; in those cases nothing happens.
            if (getActivity() == null || !isAdded() || isRemoving()) return;
            if (presenter != null) {
                switch (msg.what) {
                    case MSG_MORE_SELECT:
                        presenter.onItemMore(item, position, subPosition);
                        break;
                }
            }
        }

        public void setMoreData(ChicorHomeItem item, int position, int subPosition) {
            this.item = item;
            this.position = position;
            this.subPosition = subPosition;
        }
    }

}
