/*
 * A layer whose body is a RecyclerView built by DefaultListDelegate. The delegate is created in
 * onAttach, which comes before onCreateView asks getContainerView to inflate the list through it.
 * The RecyclerListView and ListFragmentContract methods forward to the delegate. A scroll listener
 * tells the SwipeContainer, on each scroll, whether the list can still scroll up. The layout and
 * body id are left to subclasses.
 */
package com.minolio.base.presentation.common.layer.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.DefaultListDelegate;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerListView;

public abstract class RecyclerCustomLayerFragment extends BaseLayerFragment implements RecyclerListView, ListFragmentContract {
    /**
     * Null until onAttach, so no list method may run before the fragment is attached.
     */
    public DefaultListDelegate recyclerHelper;

    public abstract RecyclerAdapter getRecyclerAdapter();

    @Override
    public View getContainerView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The delegate inflates the recycler, and BaseLayerFragment adds the result into the body
        // container.
        return recyclerHelper.inflateRecycler(inflater, container);
    }

    @Override
    public View getAboveView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns the application-wide activity, not this fragment's getActivity.
        return SsgApplication.sActivityContext;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerHelper.getRecyclerView();
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call goes to getRecyclerAdapter, so a subclass that builds a new adapter there
        // returns a new one every time.
        return getRecyclerAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because BaseLayerFragment.onCreateView, which runs after attach, needs it
        // to inflate the list.
        recyclerHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Registered after super.onViewCreated, once the recycler inflated in onCreateView exists.
        recyclerHelper.addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Direction -1 asks about scrolling toward the start. At the first item it is false;
            // after scrolling down it is true.
            boolean canScrollUp = ViewCompat.canScrollVertically(recyclerView, -1);
            // The value passed is whether the list can scroll up, read through the static accessor
            // from swipeContainer.
            getSwipeContainer(RecyclerCustomLayerFragment.this).setListViewIsTop(canScrollUp);
        }
    };
    public static SwipeContainer getSwipeContainer(RecyclerCustomLayerFragment fragment) {
        return fragment.swipeContainer;
    }

    /**
     * list view interfaces
     */
    @Override
    public void initScrollListener() {
        recyclerHelper.initScrollListener();
    }

    @Override
    public void updateListView() {
        recyclerHelper.notifyAdapter();
    }

    @Override
    public void updateListViewInserted(int positionStart) {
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
        // isUpdateMore is not used, so this does the same full refresh as updateListView().
        recyclerHelper.notifyAdapter();
    }

    @Override
    public void updateListView(int position) {
        recyclerHelper.notifyAdapter(position);
    }
}
