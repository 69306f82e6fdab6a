/*
 * Shows the same delegate-driven consolidation list inside a titled recycler layer instead of a
 * full screen. onCreate builds the delegate from recyclerHelper, the arguments, a fixed source
 * label and the current search view type. Adapter lookups, header data and loads then go through
 * that delegate, and infinite scroll asks the delegate's presenter for more data under the same
 * label prefix. The back button and every title bar action run one shared close listener, which
 * removes a top LnbFilterRootFragment and then closes the layer.
 */
package com.minolio.base.presentation.productlist.consolidation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;

import unnamed.ConsolidationDelegate;
import unnamed.ConsolidationView;
import unnamed.DefaultListDelegate;
import unnamed.FragmentUtils;
import unnamed.R;
import unnamed.RecyclerAdapter;
import unnamed.SearchViewTypeUtil;

public class ConsolidationLayerFragment extends RecyclerTitleLayerFragment implements ConsolidationView {
    public ConsolidationDelegate consolidationDelegate;

    public static ConsolidationLayerFragment newInstance(Bundle bundle) {
        ConsolidationLayerFragment testFragment = new ConsolidationLayerFragment();
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public void addHeaderData(int position, Object data) {
        consolidationDelegate.addHeaderData(position, data);
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        // Unlike the full-screen fragment, the recycler here is inflated against the given
        // container.
        return recyclerHelper.inflateRecycler(inflater, container);
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return consolidationDelegate.getAdapter();
    }

    @Override
    public void loadData() {
        // This label prefix matches the source label given in onCreate and the one passed to
        // moreData in onViewCreated.
        consolidationDelegate.loadData("\uc7a5\ubc14\uad6c\ub2c8_\ubc30\uc1a1\ube44SAVE|\uce74\ud14c\uace0\ub9ac_\uc0c1\ub2e8|");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument is the view type read from SearchViewTypeUtil at creation, where the
        // full-screen fragment passes a category callback.
        consolidationDelegate = new ConsolidationDelegate(getDisplayMall(),
                ConsolidationLayerFragment.this, ConsolidationLayerFragment.this, recyclerHelper, getArguments(), "\uc7a5\ubc14\uad6c\ub2c8_\ubc30\uc1a1\ube44SAVE"
                , SearchViewTypeUtil.getCurrent());
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only auto load-more is registered here; this layer sets up no pull-to-refresh.
        recyclerHelper.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                getConsolidationDelegate(ConsolidationLayerFragment.this).getPresenter().moreData(
                        "\uc7a5\ubc14\uad6c\ub2c8_\ubc30\uc1a1\ube44SAVE|\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });
    }

    public static ConsolidationDelegate getConsolidationDelegate(ConsolidationLayerFragment consolidationFragment) {
        return consolidationFragment.consolidationDelegate;
    }

    @Override
    public void initTitleBar() {
        // Removing the top filter fragment before onClose() means the filter layer is dismissed
        // together with this one.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment top = FragmentUtils.getTopFragment(getActivity());
                if (top instanceof LnbFilterRootFragment) {
                    FragmentUtils.remove(getActivity(), top.getTag());
                }
                onClose();
            }
        };

        backButton.setOnClickListener(closeListener);

        titleBar.setBridgeCallback(this);
        // Every title bar action closes the layer, whatever its name or parameter.
        titleBar.addCallback((action, param) -> dispatchBridgeClick(closeListener, action, param));
        titleBar.addButton("X");
    }

    /**
     * The action and parameter are ignored, and the listener gets a null view, which it never
     * reads.
     */
    public static void dispatchBridgeClick(View.OnClickListener onClickListener, String action, Object param) {
        onClickListener.onClick(null);
    }

    @Override
    public void updateListView() {
        super.updateListView();
    }

    @Override
    public void setTitle(String title) {
        // The passed title is always replaced by the delivery_save_list string, so a title set by
        // the presenter, such as the vendor name, never shows here.
        super.setTitle(getString(R.string.delivery_save_list));
    }

}
