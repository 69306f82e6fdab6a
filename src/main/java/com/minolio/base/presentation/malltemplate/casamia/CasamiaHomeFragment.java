/*
 * Casamia home list fragment with sticky category tabs. The presenter is built after the base
 * content view, and onViewCreated wires pull-to-refresh (which calls adapter.init first),
 * auto-load-more and view-type support. Tab selections reload the tab's data and send analytics.
 * Item more-clicks are stored on a Handler with their item, position and column, then replayed on
 * its queue and dropped if the fragment has gone. saveStyleMoreData pushes style more-data into
 * the adapter.
 */
package com.minolio.base.presentation.malltemplate.casamia;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaHomePresenter;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaSwipeTabLayout;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.BaseItem;
import unnamed.HomeAdapter;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.MallListPage;
import unnamed.MoreClickListener;
import unnamed.OptionReacting;
import unnamed.TabItem;
import unnamed.ClickGuard;
import unnamed.CasamiaHomeView;

public class CasamiaHomeFragment extends AbstractMallBottomEndlessListFragment
        implements CasamiaHomeView, MoreClickListener {

    public CasamiaHomePresenter presenter;
    /**
     * Kept so that pull-to-refresh and saveStyleMoreData can reach the adapter built in
     * getAdapter.
     */
    public HomeAdapter adapter;

    public MoreDataHandler moreDataHandler;
    public static final int MSG_MORE_SELECT = 0x0001;

    @Override
    public RecyclerAdapter getAdapter() {
        adapter = new HomeAdapter(getContext(), getDisplayMall(), this, this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach; onItemMoreClick drops clicks while it is still null.
        moreDataHandler = new MoreDataHandler();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);

        // Needs the model that super.onCreateContentView sets up, so it must come after that call.
        presenter = new CasamiaHomePresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // adapter.init runs before the presenter refreshes; it is skipped if getAdapter
                // has not yet built an adapter.
                if (adapter != null) {
                    adapter.init();
                }

                presenter.refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreData("홈|상품_목록|");
            }
        });

        recyclerController.supportViewType();
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onTabSelected(View tabItemView, int position, TabItem tabItem) {
        super.onTabSelected(tabItemView, position, tabItem);

        scrollToItem(11);
        presenter.loadDataSelectTab(position);

        // Requires the selected tab item to be a DispCtgList, or a ClassCastException is thrown.
        DispCtgList ctg = (DispCtgList) tabItem;
        AnalyticsTracker.sendCategoryClickInFilter(ctg.getReactingDepth1(),
                tabItem.getTabItemId(), tabItem.getTabItemNm());
    }


    @Override
    public ListPage createStickyAdapter(int tableNo) {
        return new MallListPage(true, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int tableNo) {
        return new CasamiaSwipeTabLayout(getActivity());
    }

    @Override
    public void onItemMoreClick(BaseItem item, int position, int column, int childPosition, OptionReacting detail) {
        // Clicks before attach or before the presenter exists are ignored.
        if(item == null || presenter == null || this.moreDataHandler == null) {
            return;
        }
        if(ClickGuard.checkDoubleClick()) {
            return;
        }

        // Only the item, position and column are kept; childPosition and detail are not forwarded.
        // A second click stored before the first message is handled overwrites these values, and
        // the item must be a CasamiaHomeItem.
        this.moreDataHandler.setMoreData((CasamiaHomeItem) item, position, column);
        this.moreDataHandler.sendEmptyMessage(MSG_MORE_SELECT);

        // Sent at click time, so it is recorded even if the deferred action is later dropped
        // because the fragment detached.
        AnalyticsTracker.sendClickEvent((CasamiaHomeItem) item);
    }

    // Runs the item-more action through the message queue once the fragment is still attached.
    public class MoreDataHandler extends Handler {
        public CasamiaHomeItem item;
        public int position;
        public int column;

        public void setMoreData(CasamiaHomeItem item, int position, int column) {
            this.item = item;
            this.position = position;
            this.column = column;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked when the message is handled, because the fragment may have been detached or
            // removed after the click.
            if(getActivity() == null || !isAdded() || isRemoving()) {
                return;
            }

            if(presenterOf(CasamiaHomeFragment.this) == null) {
                return;
            }
            // Only MSG_MORE_SELECT is handled; other codes are ignored.
            switch (msg.what) {
                case MSG_MORE_SELECT:
                    presenterOf(CasamiaHomeFragment.this).onItemMore(this.item, this.position, this.column);
                    break;
            }
        }
    }

    public static HomeAdapter adapterOf(final CasamiaHomeFragment fragment) { return fragment.adapter; }

    /**
     * The inner handler calls this to read this class's own presenter field.
     */
    public static CasamiaHomePresenter presenterOf(final CasamiaHomeFragment fragment) { return fragment.presenter; }

    @Override
    public void saveStyleMoreData(ArrayList<ItemUnit> itemUnits, String type, String currentTitle) {
        // Requires getAdapter to have run first; with no adapter this throws NullPointerException.
        adapter.saveStyleMoreData(itemUnits, type, currentTitle);
    }
}
