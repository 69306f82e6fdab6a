/*
 * Casamia shop-info list with a header built from shop data. loadData asks the presenter for the
 * header; setHeaderData then adds the header once, wires its spinner to a filtered reload, and
 * loads the list. refreshView removes the header and repeats that path so new data can be bound.
 */
package com.minolio.base.presentation.malltemplate.casamia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.casamia.CasamiaShopInfo;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaShopInfoPresenter;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaShopInfoHeaderView;

import unnamed.RecyclerAdapter;
import unnamed.ListPresenter;
import unnamed.ShopInfoAdapter;
import unnamed.CasamiaShopInfoView;

public class CasamiaShopInfoFragment extends AbstractMallBottomListFragment
        implements CasamiaShopInfoView {

    public CasamiaShopInfoPresenter presenter;
    public CasamiaShopInfoHeaderView headerView;

    @Override
    public RecyclerAdapter getAdapter() {
        return new ShopInfoAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {

        // Inflates only the recycler and does not call super.onCreateContentView.
        View view = recyclerController.inflateRecycler(inflater, container);

        // One header view is created per content view and reused each time the header is added
        // again.
        headerView = new CasamiaShopInfoHeaderView(getContext());
        presenter = new CasamiaShopInfoPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(this::refreshShopInfo);
    }

    @Override
    public void loadData() {
        presenter.loadHeaderView();
    }

    private void refreshShopInfo() {
        presenter.refreshData();
    }

    @Override
    public void refreshView() {
        // The header must be removed first, because setHeaderData skips binding new data while a
        // header is present.
        recyclerController.removeHeaderView();
        presenter.loadHeaderView();
    }

    @Override
    public void setHeaderData(CasamiaShopInfo shopInfo) {
        // With null data or a header already in place, nothing is bound, but the list load below
        // still runs.
        if (shopInfo != null && !recyclerController.isHeader()) {
            headerView.bind(shopInfo);
            recyclerController.addHeaderView(headerView);

            // The two spinner values are passed unchanged to the presenter's two-argument
            // loadData.
            headerView.setSpinnerClickListener((firstValue, secondValue) -> loadShopInfo(firstValue, secondValue));
        }
        presenter.loadData();
    }

    private void loadShopInfo(String firstValue, String secondValue) {
        presenter.loadData(firstValue, secondValue);
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // This hook supplies no header; setHeaderData adds the header through recyclerController
        // instead.
        return null;
    }
}
