/*
 * Casamia show-room list that inflates a bare recycler, builds its presenter there, and sends
 * pull-to-refresh and auto-load-more to the presenter; no header is supplied.
 */
package com.minolio.base.presentation.malltemplate.casamia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaShowRoomPresenter;

import unnamed.RecyclerAdapter;
import unnamed.ListPresenter;
import unnamed.ShowRoomAdapter;
import unnamed.CasamiaShowRoomView;

public class CasamiaShowRoomFragment extends AbstractMallBottomListFragment
        implements CasamiaShowRoomView {

    public CasamiaShowRoomPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new ShowRoomAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {

        // Does not call super.onCreateContentView and inflates only the recycler, whose model the
        // presenter then takes.
        View view = recyclerController.inflateRecycler(inflater, container);

        presenter = new CasamiaShowRoomPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both callbacks need the presenter from onCreateContentView, which has already run by
        // this point.
        recyclerController.supportPullToRefresh(this::refreshItems);
        recyclerController.supportAutoMoreData(this::loadMoreItems);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }


    private void refreshItems() {
        presenter.refreshData();
    }

    private void loadMoreItems() {
        // The same fixed label string goes with every more-data request.
        presenter.moreData("쇼룸|상품_목록|");
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // No header view is supplied from this hook.
        return null;
    }
}
