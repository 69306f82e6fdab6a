/*
 * Shows the home list. onCreateContentView inflates the recycler and builds a
 * StarfieldHomePresenter on the recycler's model, and loadData and pull-to-refresh delegate to
 * that presenter. The presenter reports section start rows back through setAnchorPosition, so
 * anchor lookups and scrollToPosition can jump to them. The presenter field stays null until
 * onCreateContentView runs, so loadData and refresh depend on that call order.
 */
package com.minolio.base.presentation.malltemplate.starfield;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.starfield.presenter.StarfieldHomePresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnchorListContract;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.StarfieldHomeAdapter;
import unnamed.StarfieldHomeView;

public class StarfieldHomeFragment extends AbstractMallBottomListFragment implements StarfieldHomeView, unnamed.AnchorListContract {

    public StarfieldHomePresenter presenter;

    /**
     * Row indexes of the store rows, filled by the presenter as it builds rows; entries are
     * appended in arrival order and duplicates are kept.
     */
    public List<Integer> anchorPositions = new ArrayList<>();

    @Override
    public RecyclerAdapter getAdapter() {
        // Builds a new adapter on each call, tied to the current display mall and to this fragment
        // as its anchor contract.
        return new StarfieldHomeAdapter(getDisplayMall(), this);
    }

    @Override
    public List<Integer> getAnchorPosition() {
        return anchorPositions;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = recyclerController.inflateRecycler(inflater, container);
        presenter = new StarfieldHomePresenter(this, recyclerController.getModel(), this);
        return root;
    }

    @Override
    public View createHeaderView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // The presenter is read when the refresh fires, not when the listener is made, so
                // it is whichever presenter onCreateContentView last stored.
                presenterOf(StarfieldHomeFragment.this).refreshData();
            }
        });
    }

    public static StarfieldHomePresenter presenterOf(StarfieldHomeFragment f) {
        return f.presenter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void scrollToPosition(final int position) {
        recyclerController.smoothScrollToPosition(position);
    }

    @Override
    public void setAnchorPosition(final int position) {
        anchorPositions.add(position);
    }
}
