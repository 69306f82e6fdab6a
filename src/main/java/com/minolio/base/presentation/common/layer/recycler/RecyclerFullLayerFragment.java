/*
 * A full-screen popup layer whose body_container holds a RecyclerView built by
 * DefaultListDelegate. The delegate is created in onAttach and inflates the list when
 * BaseLayerFragment builds the view. After creation, it registers a scroll listener and gives the
 * recycler to swipeContainer as its scroll child. The list update methods forward to the delegate.
 */
package com.minolio.base.presentation.common.layer.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.common.layer.FullLayerFragment;

import unnamed.DefaultListDelegate;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerListView;

public abstract class RecyclerFullLayerFragment extends FullLayerFragment implements RecyclerListView, ListFragmentContract {
    public DefaultListDelegate recyclerHelper;

    /**
     * onScrolled is empty, so this listener adds no behavior of its own; scroll coordination goes
     * through setScrollChild instead.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    public abstract RecyclerAdapter getRecyclerAdapter();

    /**
     * inflate pure view by recyclerView
     */
    @Override
    public View getContainerView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Overrides FullLayerFragment's null, so body_container receives the recycler the delegate
        // inflates.
        return recyclerHelper.inflateRecycler(inflater, container);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return SsgApplication.sActivityContext;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerHelper.getRecyclerView();
    }

    @Override
    public RecyclerAdapter getAdapter() {
        return getRecyclerAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must exist before onCreateView, since getContainerView above inflates through it.
        recyclerHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        recyclerHelper.addOnScrollListener(scrollListener);
        // Unlike the Custom and Title variants, which push scroll state on each onScrolled, this
        // hands the recycler itself to swipeContainer. It runs after super, when both views exist.
        swipeContainer.setScrollChild(recyclerHelper.getRecyclerView());
    }

    @Override
    public void initScrollListener() {
        recyclerHelper.initScrollListener();
    }

    /**
     * ui components delegation
     */
    @Override
    public void updateListView() {
        recyclerHelper.notifyAdapter();
    }

    @Override
    public void updateListViewInserted(int positionStart) {
        // Positions are passed through unchanged; any range checking is up to the delegate.
        recyclerHelper.notifyItemInserted(positionStart);
    }

    @Override
    public void updateListViewRemoved(int positionStart) {
        recyclerHelper.notifyItemRemoved(positionStart);
    }

    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        recyclerHelper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeInserted(int positionStart, int itemCount) {
        recyclerHelper.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeRemoved(int positionStart, int itemCount) {
        recyclerHelper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void setFooterView(int footerType) {
        recyclerHelper.setFooterView(footerType);
    }

    /**
     * footer loading mode
     */
    @Override
    public void showFooterLoading() {
        recyclerHelper.showFooterLoading();
    }

    /*
     * list view fragment
    */
    @Override
    public void setFooterView(ViewGroup progressLayout, int footerType) {
        recyclerHelper.setFooterView(progressLayout, footerType);
    }

    @Override
    public void updateListView(boolean isUpdateMore) {
        // isUpdateMore is not used; this is the same full refresh as updateListView().
        recyclerHelper.notifyAdapter();
    }

    @Override
    public void updateListView(int position) {
        // Refreshes only the given position, not the whole list.
        recyclerHelper.notifyAdapter(position);
    }
}
