/*
 * Shows a titled recycler layer of alternative products for one item. The arguments supply the
 * item id, site number and display price, and onActivityCreated copies them into fields.
 * onViewCreated wires pull-to-refresh and creates the presenter over the recycler helper's model.
 * loadData hands the fields and the display mall to the presenter and starts loading. The
 * presenter calls showDialog when no products come back, and confirming that dialog navigates
 * back.
 */
package com.minolio.base.presentation.productlist.alternative.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.productlist.alternative.presenter.AlternativeProductsPresenter;

import unnamed.RecyclerAdapter;
import unnamed.BaseUnitAdapter;
import unnamed.FragmentUtils;
import unnamed.AlternativeProductsView;
import kr.co.minolio.R;
import unnamed.AlertDialogBuilder;

public class AlternativeProductsLayerFragment extends RecyclerTitleLayerFragment implements AlternativeProductsView {
    public static final String EXTRA_KEY_ITEM_ID = "itemId";
    public static final String EXTRA_KEY_SITE_NO = "siteNo";
    public static final String EXTRA_KEY_DISPLAY_PRC = "displayPrc";
    public static final String EXTRA_KEY_REPLACE_SELL_PRC = "replaceSellPrc";

    public AlternativeProductsPresenter presenter;

    public String itemId;
    public String siteNo;
    public String displayPrc;

    /**
     * The caller builds the bundle with the EXTRA_KEY constants above.
     */
    public static AlternativeProductsLayerFragment newInstance(Bundle args){
        AlternativeProductsLayerFragment fragment = new AlternativeProductsLayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        // The adapter is built for the current display mall, the same mall loadData passes to the
        // presenter.
        return new BaseUnitAdapter(getDisplayMall());
    }

    @Override
    public void loadData() {
        // The presenter's fields must be set before loadData, because its request reads them.
        presenter.setInitData(getDisplayMall(), itemId, siteNo, displayPrc);
        presenter.loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args != null){
            // Missing keys become empty strings, and if there are no arguments at all, the fields
            // stay null.
            itemId = args.getString(EXTRA_KEY_ITEM_ID, "");
            siteNo = args.getString(EXTRA_KEY_SITE_NO, "");
            displayPrc = args.getString(EXTRA_KEY_DISPLAY_PRC, "");
        }
        // The fields are filled before the superclass call, so they are already set if that call
        // leads to loadData.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener only reads presenter when it fires, so presenter can be assigned
        // after it is registered.
        recyclerHelper.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });
        presenter = new AlternativeProductsPresenter(this, recyclerHelper.getModel(), this);
    }

    @Override
    public void showDialog() {
        // The message has a single OK button, which closes the layer by going back.
        new AlertDialogBuilder(getActivity())
            .setMessage(R.string.frequently_not_instead_prd)
            .setPositiveButton(R.string.ok, (dialog, which) -> goBack(dialog, which)).show();
    }

    private void goBack(DialogInterface dialog, int which) {
        FragmentUtils.back(getActivity());
    }
}
