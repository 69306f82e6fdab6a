/*
 * Shows a label's description in a white recycler list with a close button, filling it through a
 * presenter and redrawing it through a list delegate. The label key and name are handed in by
 * newInstance, saved in onSaveInstanceState and restored in onCreate. The lifecycle sets the
 * required order: onAttach builds listDelegate, onCreateView inflates the recycler and builds the
 * adapter and presenter, onActivityCreated attaches the presenter and starts the load, and
 * onDestroyView detaches it. The presenter then drives the ListFragmentContract methods, each of
 * which forwards to listDelegate.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.search_old.presentation.style.presenter.ImgLabelDescPresenter;
import com.minolio.viewlib.observablescrollview.ObservableRecyclerView;

import unnamed.DefaultListDelegate;
import unnamed.FragmentUtils;
import unnamed.LabelDescPresenter;
import unnamed.LabelDescView;
import kr.co.minolio.R;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;
import unnamed.StyleLabelAdapter;
import unnamed.ViewIds;

public class StyleLabelDescFragment extends BaseFragment implements View.OnClickListener, LabelDescView, ListFragmentContract {

    public final String className = getClass().getSimpleName();
    public StyleLabelAdapter adapter;
    public ViewGroup contentContainer;

    public String labelKey;
    public String labelName;

    /**
     * Bundle keys for the label key and name; onSaveInstanceState writes them and onCreate reads
     * them back.
     */
    private static final String STATE_LABEL_KEY = "labelKey";
    private static final String STATE_LABEL_NAME = "labelName";

    public DefaultListDelegate listDelegate;
    public LabelDescPresenter presenter;

    /**
     * The key and name go into fields, not into the arguments bundle, so after the fragment is
     * recreated only the saved instance state brings them back.
     */
    public static StyleLabelDescFragment newInstance(Bundle bundle, String key, String name) {
        StyleLabelDescFragment fragment = new StyleLabelDescFragment();
        fragment.setArguments(bundle);
        fragment.setData(key, name);
        return fragment;
    }

    /**
     * Builds the adapter once, with the display mall, and returns that same instance on every
     * later call.
     */
    @Override
    public RecyclerAdapter getAdapter() {
        if(adapter != null)
            return adapter;
        adapter = new StyleLabelAdapter(getDisplayMall());
        return adapter;
    }

    @Override
    public void initScrollListener() {
        listDelegate.initScrollListener();
    }

    public final void initView(View parentView) {
        parentView.findViewById(ViewIds.close).setOnClickListener(this);
    }

    /**
     * Needs listDelegate, which onAttach creates; the delegate inflates the recycler, which is
     * added into the layout's content container, and its scrollable is cast to
     * ObservableRecyclerView.
     */
    public final void setupRecycler(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, View parentView) {
        contentContainer = parentView.findViewById(ViewIds.contentContainer);
        contentContainer.addView(listDelegate.inflateRecycler(inflater, container));
        ObservableRecyclerView recyclerView = (ObservableRecyclerView)listDelegate.getScrollable();

        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setData(String key, String name) {
        this.labelKey = key;
        this.labelName = name;
    }


    /**
     * Passes the current key and name to the presenter; onActivityCreated calls this once the
     * presenter has been attached.
     */
    public void loadLabelDesc() {
        presenter.loadImgLabelDesc(labelKey, labelName);
    }

    /**
     * The tracking flag is set before the base onActivityCreated runs; presenter is null when
     * onCreateView returned early because there was no activity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
        if(presenter != null)
            presenter.onAttachView();

        loadLabelDesc();
    }

    /**
     * The delegate gets this fragment as its host and list contract and must exist before
     * onCreateView calls setupRecycler.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listDelegate = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    /**
     * Always returns true, so the back press counts as handled even when the fragment manager is
     * not live and nothing is popped.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null && FragmentUtils.isLive(getActivity().getSupportFragmentManager()))
            FragmentUtils.back(getActivity());
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.close) {
            if (getActivity() != null && FragmentUtils.isLive(getActivity().getSupportFragmentManager()))
                FragmentUtils.back(getActivity());
        }
    }

    /**
     * A saved value wins; a missing key falls back to the value newInstance set through setData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            labelKey = savedInstanceState.getString(STATE_LABEL_KEY, labelKey);
            labelName = savedInstanceState.getString(STATE_LABEL_NAME, labelName);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_LABEL_KEY, labelKey);
        outState.putString(STATE_LABEL_NAME, labelName);
    }

    /**
     * Without an activity the bare layout is returned, and the recycler, click listener, adapter
     * and presenter are not set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_style_label_desc, container, false);
        if (getActivity() == null)
            return view;

        setupRecycler(inflater, container, view);
        initView(view);
        // Builds the adapter before the presenter is made from the delegate's model.
        getAdapter();
        presenter = new ImgLabelDescPresenter(this, listDelegate.getModel(), this);
        return view;
    }

    /**
     * Detaches the presenter from this view; the null check covers the case where onCreateView
     * never built it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter != null)
            presenter.onDettachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * This method and the list-update methods below all forward to listDelegate with the same
     * arguments.
     */
    @Override
    public void setFooterView(int type) {
        listDelegate.setFooterView(type);
    }

    @Override
    public void showFooterLoading() {
        listDelegate.showFooterLoading();
    }

    @Override
    public void updateListView() {
        listDelegate.notifyAdapter();
    }

    @Override
    public void updateListViewInserted(int index) {
        listDelegate.notifyItemInserted(index);
    }

    @Override
    public void updateListViewRangeChanged(int start, int size) {
        listDelegate.notifyItemRangeChanged(start, size);
    }

    @Override
    public void updateListViewRangeInserted(int start, int size) {
        listDelegate.notifyItemRangeInserted(start, size);
    }

    @Override
    public void updateListViewRangeRemoved(int start, int size) {
        listDelegate.notifyItemRangeRemoved(start, size);
    }

    @Override
    public void updateListViewRemoved(int index) {
        listDelegate.notifyItemRemoved(index);
    }

    @Override
    public void setFooterView(ViewGroup container, int type) {
        listDelegate.setFooterView(container, type);
    }

    /**
     * Hands the flag to the delegate's more-scroll setting before refreshing the whole adapter.
     */
    @Override
    public void updateListView(boolean updateStop) {
        listDelegate.setUpdateMoreScroll(updateStop);
        listDelegate.notifyAdapter();
    }

    @Override
    public void updateListView(int index) {
        listDelegate.notifyAdapter(index);
    }
}
