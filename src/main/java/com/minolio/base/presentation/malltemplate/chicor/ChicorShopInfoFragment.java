/*
 * Shows a shop-info list whose header is built from presenter data before the list body loads.
 * loadData and refreshView ask the presenter for the header, and the presenter answers through
 * setHeaderData. That method binds and attaches the header at most once, wires its spinner, and
 * then has the presenter load the list. Pull-to-refresh goes to presenter.refreshData, and a
 * spinner choice goes to presenter.loadData with the chosen string.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.chicor.ChicorShopInfo;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorShopInfoPresenter;
import com.minolio.base.presentation.malltemplate.chicor.view.ChicorShopInfoHeaderView;

import unnamed.ChicorShopInfoAdapter;
import unnamed.ChicorShopInfoView;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;

public class ChicorShopInfoFragment extends AbstractMallBottomListFragment implements ChicorShopInfoView {

    public ChicorShopInfoHeaderView headerView;
    public ChicorShopInfoPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new ChicorShopInfoAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container);
        headerView = new ChicorShopInfoHeaderView(getContext());
        // The presenter is only created here, so getPresenter, loadData and the refresh paths need
        // the content view to have been created first or they see a null presenter.
        presenter = new ChicorShopInfoPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(this::refreshPresenterData);
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Returns no header through this hook; the header is attached later through
        // recyclerController in setHeaderData.
        return null;
    }

    @Override
    public void loadData() {
        presenter.loadHeaderView();
    }

    private void refreshPresenterData() {
        presenter.refreshData();
    }

    private void loadSpinnerData(String param) {
        presenter.loadData(param);
    }

    @Override
    public void refreshView() {
        // Removing the header first makes isHeader false again, so the next setHeaderData binds
        // the fresh data and re-attaches the header.
        recyclerController.removeHeaderView();
        presenter.loadHeaderView();
    }

    @Override
    public void setHeaderData(ChicorShopInfo data) {
        // Null data, or a header already attached, skips binding, but the list load below still
        // runs in every case.
        if (data != null && !recyclerController.isHeader()) {
            headerView.bind(data);
            recyclerController.addHeaderView(headerView);
            // The spinner hands its selected string to loadSpinnerData, which reloads the list
            // with it.
            headerView.setSpinnerClickListener(this::loadSpinnerData);
        }
        presenter.loadData();
    }
}
