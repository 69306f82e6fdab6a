/*
 * A mall bottom list of reviews that uses ReviewAdapter and has no header view. The presenter is
 * created right after the recycler is inflated, because it needs the recycler's model.
 * onViewCreated then connects pull-to-refresh to refreshData and the end of the list to moreData
 * with a fixed string.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorReviewPresenter;

import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.ReviewAdapter;
import unnamed.ChicorReviewView;

public class ChicorReviewFragment extends AbstractMallBottomListFragment implements ChicorReviewView {

    public ChicorReviewPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        return new ReviewAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container);
        // getPresenter returns null until this line has run.
        presenter = new ChicorReviewPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(this::refreshReviews);
        recyclerController.supportAutoMoreData(this::loadMoreReviews);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    private void refreshReviews() {
        presenter.refreshData();
    }

    private void loadMoreReviews() {
        // Each load-more request passes this fixed string as its argument.
        presenter.moreData("\ub9ac\ubdf0|\ub9ac\ubdf0_\ubaa9\ub85d|");
    }

}
