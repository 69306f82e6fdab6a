/*
 * Connects the hotel tab presenter and adapter, and also makes the presenter the adapter's model.
 * Whichever of getAdapter and onCreateContentView runs second links the two. It registers on the
 * event bus from attach to detach for web view init and recent-search updates, and closes the
 * adapter's delayed popup when the tab becomes visible. A "more" click is routed by item class and
 * by type 31 to flight, main-item or area loads. A tab click is forwarded to the presenter as a
 * tab change.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripHotelPresenter;

import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.ListItemUnit;
import unnamed.ListPresenter;
import unnamed.PlayingViewListener;
import unnamed.RecyclerAdapter;
import unnamed.TripTabClickListener;
import unnamed.TripHotelAdapter;
import unnamed.TripHotelView;

/**
 * 호텔 탭 전용 fragment
 */
public class TripHotelFragment
        extends AbstractMallBottomListFragment implements TripHotelView, TripTabClickListener, PlayingViewListener {

    public TripHotelPresenter presenter;
    public TripHotelAdapter adapter;

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        adapter = new TripHotelAdapter(getDisplayMall(), this, this);
        // Links the model only if the presenter already exists; otherwise onCreateContentView does
        // it when the presenter is created.
        if(presenter != null)adapter.setAdapterModel(presenter);
        return adapter;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = recyclerController.inflateRecycler(inflater, container);
        presenter = new TripHotelPresenter(this, recyclerController.getModel(), this);
        // Covers the case where the adapter was created first, so the model is linked regardless
        // of call order.
        if(adapter != null){
            adapter.setAdapterModel(presenter);
        }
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
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so event handlers only run while the fragment is
        // attached.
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
        // The payload must be an Integer; negative indexes are clamped to 0.
        int index = (int) obj;
        if(index < 0) index = 0;
        adapter.updateRecentlySearch(index);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the adapter exists the visibility change only reaches the base class; the popup
        // is closed only when the tab becomes visible.
        if(adapter == null) return;
        if(isVisibleToUser) {
            adapter.closeDelayPopUp();
        }
    }

    @Override
    public void moreTop20Data(TripMainItem data) {
        if (adapter != null) adapter.moreTop20Data(data);
    }

    private void refreshAll() {
        if (adapter != null) {
            // Passes true to the adapter's refresh, unlike the other trip fragments, before the
            // presenter reloads.
            adapter.refresh(true);
        }
        presenter.refreshData();
    }

    @Override
    public void onItemMoreClick(ListItemUnit item, int type, int position) {
        if (item instanceof TripMainItem) {
            // 31: flight item type
            if (type == 31) {
                presenter.loadFlightDataMore((TripMainItem)item, position);
            } else {
                presenter.loadDataMore((TripMainItem)item, position);
            }
        } else if(item instanceof AreaCornrList) {
            // Area corners keep the item type, so one presenter method serves several corner
            // types.
            presenter.loadDataMore((AreaCornrList)item, type, position);
        }
    }

    @Override
    public void onTabClick(String tabId) {
        // Tab switching is handled entirely by the presenter; the adapter is not cleared here.
        presenter.onTabChange(tabId);
    }
}
