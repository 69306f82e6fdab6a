/*
 * Shows a label's description list in a recycler view inside a screen with a close button.
 * onAttach builds the list delegate. onCreateView puts the delegate's recycler into the content
 * container, wires the close button, and creates the adapter and the presenter. onActivityCreated
 * then attaches the presenter and asks it to load data for labelId and labelTitle. The presenter
 * reports changes through the list-view callbacks, and each of them forwards to the delegate so it
 * notifies the adapter.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.search.style.presentation.presenter.ImgLabelDescPresenter;
import com.minolio.viewlib.observablescrollview.ObservableRecyclerView;

import kr.co.minolio.R;
import unnamed.FragmentNavigator;
import unnamed.DefaultListDelegate;
import unnamed.ImgLabelDescView;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerListView;
import unnamed.StyleLabelDescAdapter;

public class StyleLabelDescFragment extends BaseFragment
implements View.OnClickListener, ImgLabelDescView, RecyclerListView, ListFragmentContract {

    public final String tag = getClass().getSimpleName();

    public ViewGroup recyclerContainer;

    public StyleLabelDescAdapter adapter;

    public ImgLabelDescPresenter presenter;

    public String labelId;

    public String labelTitle;

    public DefaultListDelegate listHelper;

    private static final String ARG_LABEL_ID = "StyleLabelDescFragment.labelId";

    private static final String ARG_LABEL_TITLE = "StyleLabelDescFragment.labelTitle";

    /**
     * labelId and labelTitle are kept in fields and also in the arguments bundle so they survive
     * recreation; loadLabelDesc passes them to the presenter.
     */
    public static StyleLabelDescFragment newInstance(Bundle bundle, String labelId, String labelTitle) {
        final StyleLabelDescFragment fragment = new StyleLabelDescFragment();
        // Copying the caller's bundle keeps its extras while the two label keys are added on top;
        // a null bundle yields one holding only those keys.
        final Bundle args = bundle != null ? new Bundle(bundle) : new Bundle();
        args.putString(ARG_LABEL_ID, labelId);
        args.putString(ARG_LABEL_TITLE, labelTitle);
        fragment.setArguments(args);
        // With the fields already set, onCreate sees a non-null labelId and does not read them
        // back from the arguments.
        fragment.setData(labelId, labelTitle);
        return fragment;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Created once and then reused; onCreateView calls this so the adapter exists before the
        // presenter is built.
        if (adapter != null) return adapter;

        adapter = new StyleLabelDescAdapter(getDisplayMall());
        return adapter;
    }

    @Override
    public void initScrollListener() {
        listHelper.initScrollListener();
    }

    public final void initView(View rootView) {
        rootView.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);

        // The presenter is only built when onCreateView found an activity, hence the null check
        // before attaching.
        if (presenter != null) presenter.onAttachView();
        loadLabelDesc();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must exist before onCreateView, because setupRecycler and the presenter construction
        // both read from the delegate.
        listHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public boolean onBackPressed() {
        // Pops through FragmentNavigator only while the activity's fragment manager is live; true
        // is returned either way, so the back press counts as handled.
        if (getActivity() != null && FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
            FragmentNavigator.back(getActivity());
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // Same back navigation as onBackPressed, limited to clicks on the close view.
        if (view.getId() == R.id.close && getActivity() != null && FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
            FragmentNavigator.back(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // After recreation the fields set by newInstance are gone, so they are restored from the
        // arguments; a non-null labelId means setData already ran on this instance.
        if (labelId == null && args != null) {
            labelId = args.getString(ARG_LABEL_ID);
            labelTitle = args.getString(ARG_LABEL_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_style_label_desc, container, false);

        // Without an activity the bare layout is returned, with no recycler, click listener,
        // adapter or presenter.
        if (getActivity() == null) {
            return view;
        }

        setupRecycler(inflater, container, view);
        initView(view);
        getAdapter();

        // The presenter is handed the delegate's model, the same delegate whose notify calls the
        // update methods below forward to.
        presenter = new ImgLabelDescPresenter(this, listHelper.getModel(), this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onAttachView in onActivityCreated, so the presenter is detached each time the
        // view is destroyed.
        if (presenter != null) presenter.onDettachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setData(String labelId, String labelTitle) {
        this.labelId = labelId;
        this.labelTitle = labelTitle;
    }

    @Override
    public void setFooterView(int size) {
        listHelper.setFooterView(size);
    }

    @Override
    public void showFooterLoading() {
        listHelper.showFooterLoading();
    }

    public final void setupRecycler(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup container,
                                    View rootView) {
        recyclerContainer = (ViewGroup) rootView.findViewById(R.id.contentContainer);
        // The recycler is inflated by the delegate, not by the fragment layout, and placed into
        // its contentContainer.
        recyclerContainer.addView(listHelper.inflateRecycler(inflater, container));

        // The cast requires the delegate's scrollable view to be an ObservableRecyclerView.
        ObservableRecyclerView rv = (ObservableRecyclerView) listHelper.getScrollable();
        rv.setBackgroundColor(Color.WHITE);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void loadLabelDesc() {
        presenter.loadImgLabelDesc(labelId, labelTitle);
    }

    @Override
    public void updateListView() {
        listHelper.notifyAdapter();
    }

    @Override
    public void updateListViewInserted(int position) {
        listHelper.notifyItemInserted(position);
    }

    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        listHelper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeInserted(int positionStart, int itemCount) {
        listHelper.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeRemoved(int positionStart, int itemCount) {
        listHelper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void updateListViewRemoved(int position) {
        listHelper.notifyItemRemoved(position);
    }

    @Override
    public void setFooterView(ViewGroup viewGroup, int visibleState) {
        listHelper.setFooterView(viewGroup, visibleState);
    }

    @Override
    public void updateListView(boolean isReset) {
        // isReset goes to the delegate's more-scroll state before the whole list is refreshed.
        listHelper.setUpdateMoreScroll(isReset);
        listHelper.notifyAdapter();
    }

    @Override
    public void updateListView(int position) {
        listHelper.notifyAdapter(position);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return listHelper.getRecyclerView();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }
}
