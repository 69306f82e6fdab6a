/*
 * Shows the outlet store list in a recycler decorated with a background drawable and 10 dp end
 * spacing, and loads it through OutletStoreListPresenter. onCreateContentView inflates the
 * recycler, adds both decorations and then builds the presenter from the recycler model. Both
 * getPresenter and loadData therefore depend on that method having run.
 */
package com.minolio.base.presentation.malltemplate.outlet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.common.widget.SpaceFirstLastItemDecoration;
import com.minolio.base.presentation.malltemplate.outlet.presenter.OutletStoreListPresenter;

import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.DrawableItemDecoration;
import unnamed.ListPresenter;
import unnamed.OutletStoreListAdapter;
import unnamed.OutletStoreView;
import unnamed.RecyclerAdapter;
import unnamed.VideoPresenter;

public class OutletStoreListFragment extends AbstractMallBottomListFragment implements OutletStoreView {

    /**
     * Holds the OutletStoreListPresenter built in onCreateContentView, and stays null until then.
     */
    public VideoPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        // Returns a new adapter on each call.
        return new OutletStoreListAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = recyclerController.inflateRecycler(inflater, container);
        // Both decorations are added each time the content view is created, before the presenter
        // exists.
        recyclerController.addItemDecoration(new DrawableItemDecoration(R.drawable.outlet_str_bg,false));
        // The 10 dp gap is converted to pixels for the current screen, so at a density of 2.0 it
        // is 20 px.
        recyclerController.addItemDecoration(new SpaceFirstLastItemDecoration(DisplayUtils.dpToPx(getContext(),10),false,true));
        presenter = new OutletStoreListPresenter(this, recyclerController.getModel(),this);
        return view;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Returns null so the list has no header view.
        return null;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

}
