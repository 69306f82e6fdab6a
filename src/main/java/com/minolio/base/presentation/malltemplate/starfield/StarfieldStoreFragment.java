/*
 * Shows one store's list. The fragment's menuKey is looked up in siteCodes to get a store id,
 * which goes both to the adapter and to the StarfieldStorePresenter that requests that store's
 * data. As on the home screen, the presenter is built in onCreateContentView and loadData and
 * pull-to-refresh delegate to it. The presenter records section start rows through
 * setAnchorPosition for later scrolling.
 */
package com.minolio.base.presentation.malltemplate.starfield;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.starfield.presenter.StarfieldStorePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnchorListContract;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.StarfieldStoreAdapter;
import unnamed.StarfieldStoreView;

public class StarfieldStoreFragment extends AbstractMallBottomListFragment implements StarfieldStoreView, unnamed.AnchorListContract {

    // menu key -> store id
    public static final HashMap<String, String> siteCodes = new HashMap<String, String>() {
        {
            // Example: a menuKey of "6400coex" yields "02", and a key absent from this map yields
            // null, which reaches the adapter and the request parameter unchanged.
            put("6400hanam", "01");
            put("6400coex", "02");
            put("6400goyang", "03");
            put("6400anseong", "07");
        }
    };

    public StarfieldStorePresenter presenter;

    /**
     * Filled by the presenter with the row indexes of division titles and the map row; this class
     * only appends to it.
     */
    public List<Integer> anchorPositions = new ArrayList<>();

    @Override
    public RecyclerAdapter getAdapter() {
        return new StarfieldStoreAdapter(getContext(), getDisplayMall(), siteCodes.get(menuKey), this);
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
        // Using the same siteCodes lookup as getAdapter keeps the adapter and the request on one
        // store id.
        presenter = new StarfieldStorePresenter(this, recyclerController.getModel(), siteCodes.get(menuKey), this);
        return root;
    }

    @Override
    public View createHeaderView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // Looked up when the refresh fires, so the listener reaches the presenter last
                // stored by onCreateContentView.
                presenterOf(StarfieldStoreFragment.this).refreshData();
            }
        });
    }

    public static StarfieldStorePresenter presenterOf(StarfieldStoreFragment f) {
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
