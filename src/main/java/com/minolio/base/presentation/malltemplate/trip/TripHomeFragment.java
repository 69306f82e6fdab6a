/*
 * Connects the trip home presenter and adapter to the shared recycler, and acts as the adapter's
 * listener for tabs, playing views and top-20 "more" requests. It registers on the event bus from
 * attach to detach to receive web view init and recent-search updates. A tab click clears the
 * adapter and reloads the presenter with the tab value. A "more" click is routed by the item's
 * class to the presenter's matching load method. Pull-to-refresh and auto more-data are wired in
 * onViewCreated.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripHomePresenter;

import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.ListItemUnit;
import unnamed.ListPresenter;
import unnamed.PlayingViewListener;
import unnamed.RecyclerAdapter;
import unnamed.TripTabClickListener;
import unnamed.TripHomeAdapter;
import unnamed.TripTop20Listener;
import unnamed.TripHomeView;

/**
 * 트립 홈 화면 fragment
 */
public class TripHomeFragment
        extends AbstractMallBottomListFragment
        implements TripHomeView, TripTabClickListener, PlayingViewListener, TripTop20Listener {

    /**
     * Created in onCreateContentView; getPresenter and the click handlers rely on it being set by
     * then.
     */
    public TripHomePresenter presenter;
    public TripHomeAdapter adapter;

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is built on each call, with this fragment passed as all three listeners.
        adapter = new TripHomeAdapter(getDisplayMall(), this, this, this);
        return adapter;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = recyclerController.inflateRecycler(inflater, container);
        presenter = new TripHomePresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(this::refreshAll); // 새로고침 지원
        recyclerController.supportAutoMoreData(this::loadMoreData); // 자동 더보기
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so events are only delivered while the fragment
        // is attached.
        EventBus.get().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.get().unRegister(this);
        super.onDetach();
    }

    @EventTag(eventTag = "TRIP_WEBVIEW_INIT")
    public void completeWebViewInit() {
        if(adapter != null) {
            adapter.completeWebViewInit();
        }
    }

    @EventTag(eventTag = "TRIP_RECENTLY_SEARCH_UPDATE")
    public void updateRecentlySearchUpdate(Object obj) {
        // The event payload must be an Integer; negative values are clamped, so -1 becomes 0.
        int index = (int) obj;
        if(index < 0) index = 0;
        adapter.updateRecentlySearch(index);
    }

    @Override
    public void onFilterClick(ThangItemUnit obj) {
        // Filter clicks use position -1 since they do not come from a list row.
        presenter.loadDataMoreThang(obj, -1);
    }

    @Override
    public void moreTop20Data(TripMainItem data) {
        if(adapter != null) {
            adapter.moreTop20Data(data);
        }
    }

    private void refreshAll() {
        if (adapter != null) {
            adapter.refresh();
        }
        presenter.refreshData();
    }

    @Override
    public void onItemMoreClick(ListItemUnit item, int type, int position) {
        // Only TripMainItem and ThangItemUnit are handled; other item types are ignored.
        if (item instanceof TripMainItem) {
            presenter.loadDataMore((TripMainItem)item, position);
        }
        else if(item instanceof ThangItemUnit) {
            presenter.loadDataMoreThang((ThangItemUnit)item, position);
        }
    }

    @Override
    public void onTabClick(String thang) {
        // Clears the current rows before the presenter loads data for the new tab.
        adapter.refresh();
        presenter.loadData(thang);
    }

    private void loadMoreData() {
        // Asks the presenter for more data without the tracking step that a normal more-load may
        // include.
        presenter.moreDataWithoutReacting();
    }

}
