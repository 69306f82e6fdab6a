/*
 * Drives a home screen list: it builds the adapter and presenter, forwards visibility, tab,
 * category-zone, pull-to-refresh and auto-load-more events to the presenter, and adds or removes a
 * shipping-time header when the presenter asks. The presenter is created in onCreateContentView
 * and looked up through presenterOf when listeners fire, so presenter calls need the content view
 * to exist first. Item "more" clicks are not handled inline. onItemMoreClick stores their
 * arguments in ItemMoreHandler and posts a message, and the handler passes them to the presenter
 * only while the fragment is still attached.
 */
package com.minolio.base.presentation.malltemplate.traders;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.traders.TradersHomeItem;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.traders.layout.TradersHomeHeaderLayout;
import com.minolio.base.presentation.malltemplate.traders.presenter.TradersHomePresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.AnalyticsTracker;
import unnamed.ClickGuard;
import unnamed.DefaultListDelegate;
import unnamed.HeaderView;
import unnamed.BaseItem;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.OptionReacting;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;
import unnamed.TradersHomeAdapter;
import unnamed.TradersHomeContract;
import unnamed.TradersHomeView;
import unnamed.VisibilityListener;

public class TradersHomeFragment extends AbstractMallBottomEndlessListFragment
        implements TradersHomeView, VisibilityListener, HeaderView {

    /**
     * Message code posted by onItemMoreClick and matched in ItemMoreHandler.handleMessage.
     */
    public static final int MSG_MORE_SELECT = 1;

    public TradersHomeContract presenter;
    public TradersHomeAdapter adapter;
    public ItemMoreHandler moreHandler;
    public TradersHomeHeaderLayout headerLayout;

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds and stores a new adapter, and onVisibilityChanged works with whichever
        // adapter was stored last.
        adapter = new TradersHomeAdapter(getActivity(), getDisplayMall(), this, this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        // Returns null until onCreateContentView has run.
        return presenter;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (adapter != null) adapter.setPlayingViewVisible(isVisible);
        // Only a change to visible reloads shipping-time data. Hiding only passes the flag to the
        // adapter.
        if (isVisible && presenter != null) {
            presenter.loadShppTimeData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here so the handler binds to the Looper of the thread running onAttach and exists
        // before any item click can arrive.
        moreHandler = new ItemMoreHandler();
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // The presenter is bound to the recycler's model only here, so presenter calls made before
        // this point find the field null.
        presenter = new TradersHomePresenter(this, recyclerController.getModel(), this);
        return view;
    }


    @Override
    public void onCtgZoneTabChanged(String type) {
        // Re-selecting the current zone does nothing. getCtgZoneType must not return null, or this
        // equals call throws.
        if(presenter.getCtgZoneType().equals(type)) {
            return;
        }
        // Any type other than "food" is logged with the LIFE tab label.
        if(type.equals("food")) {
            AnalyticsLogger.send("",
                    getDisplayMall().getSiteNo(),
                    "홈|탭메뉴|FOOD탭_클릭");
        }else {
            AnalyticsLogger.send("",
                    getDisplayMall().getSiteNo(),
                    "홈|탭메뉴|LIFE탭_클릭");
        }
        recyclerController.stopScroll();
        scrollToItem(42);
        // The new zone type is stored before refreshCategory runs, and the sticky view is reset to
        // index 0 in between.
        presenter.setCtgZoneType(type);
        updateStickyView(0);
        presenter.refreshCategory();
    }

    @Override
    public void onItemMoreClick(BaseItem item, int pos, int colIdx, int depth, OptionReacting filterTab) {
        // Ignored when no item is given or when the presenter or handler is not set yet.
        if (item == null || presenter == null || moreHandler == null) {
            return;
        }
        // Rapid repeat taps are dropped by the double-click guard.
        if( ClickGuard.checkDoubleClick() ){
            return;
        }

        // The handler holds only one set of pending arguments, and they are read when the message
        // is handled, so the values stored last are the ones passed on. The item must be a
        // TradersHomeItem, or the cast throws.
        moreHandler.setMoreData((TradersHomeItem) item, pos, colIdx, depth, filterTab);
        moreHandler.sendEmptyMessage(MSG_MORE_SELECT);
    }

    @Override
    public void onTabSelected(View parent, int index, TabItem tab) {
        super.onTabSelected(parent, index, tab);
        scrollToItem(42);
        presenter.loadDataSelectTab(index);
        // The tab must be a DispCtgList, or this cast throws ClassCastException.
        AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) tab).getReactingDepth1(), tab.getTabItemId(), tab.getTabItemNm());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners look up the presenter through presenterOf each time they fire, instead of
        // capturing it when they are registered.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(TradersHomeFragment.this).refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenterOf(TradersHomeFragment.this).moreData("홈|상품목록|");
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void refreshView() {
        presenter.loadShppTimeData();
    }

    /**
     * 헤더 데이터 업데이트
     */
    @Override
    public void updateHeaderView(int viewType, Object value) {
        // The header is created and added whenever it is missing. updateListView follows every add or remove so
        // the list reflects the header change.
        if(viewType == TradersHomePresenter.HEADER_TYPE_SHIPP_TIME) {
            ArrayList arrShppTime = value == null ? null : (ArrayList)value;

            if(headerLayout == null) {
                headerLayout = new TradersHomeHeaderLayout(SsgApplication.sActivityContext);
                ViewGroup.LayoutParams headerViewLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                headerLayout.setLayoutParams(headerViewLayoutParams);
                recyclerController.addHeaderView(headerLayout);
                updateListView();
            }
            headerLayout.setShippingTimeData(arrShppTime, this);
            // With a null or empty list, a missing header is first added and filled and then
            // removed again at once. That costs two updateListView calls and leaves headerLayout
            // null, so the next call starts over.
            if(arrShppTime == null || arrShppTime.size() == 0) {
                // 배송시간이 없으면 배송시간 영역 삭제한다.
                recyclerController.removeHeaderView();
                headerLayout = null;
                updateListView();
            }
        }
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        // The type argument is ignored, so every sticky adapter and tab view is built the same
        // way.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout tabView = new CommonSwipeTabLayout(getActivity());
        tabView.setToTextMode();
        return tabView;
    }

    /**
     * Passes item "more" clicks to the presenter on a later pass of the message loop instead of
     * during the click callback.
     */
    public class ItemMoreHandler extends Handler {
        public TradersHomeItem item;
        public int position, column, section;
        public OptionReacting filterTab;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message can be handled after the fragment has been detached or while it is being
            // removed, so the presenter is called only while the fragment is attached to a live
            // activity.
            if (getActivity() != null
                    && isAdded()
                    && !isRemoving()
                    && presenterOf(TradersHomeFragment.this) != null) {
                switch (msg.what) {
                    case MSG_MORE_SELECT:
                        presenterOf(TradersHomeFragment.this).onItemMore(item, position, column, section, filterTab);
                        break;
                }
            }
        }

        public void setMoreData(TradersHomeItem item, int position, int column, int section, OptionReacting filterTab) {
            this.item = item;
            this.position = position;
            this.column = column;
            this.section = section;
            this.filterTab = filterTab;
        }
    }

    /**
     * Static accessor that the anonymous listeners and the handler use to reach the current
     * presenter.
     */
    public static TradersHomeContract presenterOf(TradersHomeFragment v) {
        return v.presenter;
    }
}
