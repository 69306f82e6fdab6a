/*
 * A title layer whose body is a RecyclerView built by DefaultListDelegate, inflated with
 * isUniversalMode. The delegate is created in onAttach, before onCreateView needs it.
 * onViewCreated first wires the title bar in the superclass, then adds a scroll listener that
 * tells swipeContainer whether the list can scroll up. updateListView(boolean) sets the delegate's
 * update-more flag before refreshing. A configuration change recomputes spans with the same
 * universal-mode value.
 */
package com.minolio.base.presentation.common.layer.recycler;

import android.content.Context;
import android.content.res.Configuration;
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
import com.minolio.base.presentation.common.layer.TitleLayerFragment;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.DefaultListDelegate;
import unnamed.SpanUtil;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerListView;

public abstract class RecyclerTitleLayerFragment extends TitleLayerFragment implements RecyclerListView, ListFragmentContract {
    public DefaultListDelegate recyclerHelper;

    /**
     * Built with the fragment, but it only hears scroll events after onViewCreated registers it.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Direction -1 checks upward scroll: false at the first item, true once the list has
            // moved down.
            boolean canScrollUp = ViewCompat.canScrollVertically(recyclerView, -1);
            // swipeContainer is set in onCreateView, before the listener is registered, so it is
            // never null here.
            getSwipeContainer(RecyclerTitleLayerFragment.this).setListViewIsTop(canScrollUp);
        }

    };

    public static SwipeContainer getSwipeContainer(RecyclerTitleLayerFragment fragment) {
        return fragment.swipeContainer;
    }

    public abstract RecyclerAdapter getRecyclerAdapter();

    /**
     * inflate pure view by recyclerView
     */
    @Override
    public View getContainerView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // isUniversalMode is read here and again on configuration change, so both use the same
        // mode.
        return recyclerHelper.inflateRecycler(inflater, container, isUniversalMode());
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
        // Must exist before onCreateView, since getContainerView inflates through it.
        recyclerHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The listener is added after super, which has already wired the title bar and back
        // button.
        recyclerHelper.addOnScrollListener(scrollListener);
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
        // The flag is set before the refresh so the delegate has it while rebinding. The Custom
        // and Full variants ignore this argument.
        recyclerHelper.setUpdateMoreScroll(isUpdateMore);
        recyclerHelper.notifyAdapter();
    }

    @Override
    public void updateListView(int position) {
        recyclerHelper.notifyAdapter(position);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Spans are recomputed after changes such as rotation, using the delegate from onAttach
        // and the same universal-mode value used at inflation.
        SpanUtil.updateRecyclerSpanItem(getContext(), recyclerHelper, isUniversalMode());
    }
}
