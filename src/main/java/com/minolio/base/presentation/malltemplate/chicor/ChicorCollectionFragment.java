/*
 * A mall bottom list of collections that uses CollectionListAdapter and has no header view. The
 * presenter is created only after the recycler is inflated, because it needs the recycler's model,
 * so getPresenter returns null before onCreateContentView. Pull-to-refresh calls refreshData, and
 * reaching the end of the list calls moreData with an empty string.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorCollectionPresenter;

import unnamed.CollectionListAdapter;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.ChicorCollectionView;

public class ChicorCollectionFragment extends AbstractMallBottomListFragment implements ChicorCollectionView {

    public ChicorCollectionPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new CollectionListAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container);
        // This fragment is passed to the presenter both as its view and as its third argument,
        // together with the model of the recycler just inflated.
        presenter = new ChicorCollectionPresenter(this, recyclerController.getModel(), this);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered in onViewCreated, after onCreateContentView has created the presenter that
        // these callbacks use.
        recyclerController.supportPullToRefresh(this::refreshCollection);
        recyclerController.supportAutoMoreData(this::loadMoreCollection);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    private void refreshCollection() {
        presenter.refreshData();
    }

    private void loadMoreCollection() {
        presenter.moreData("");
    }

}
