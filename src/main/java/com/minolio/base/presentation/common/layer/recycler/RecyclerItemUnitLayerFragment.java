/*
 * A title layer listing item units. newInstance puts the title and two reacting depth strings in
 * the arguments, but keeps the units only in a field. onActivityCreated reads the arguments, sets
 * the title, builds list items from the units with ProductUnitBuilder, adds them to the delegate
 * and refreshes. A fragment rebuilt from its arguments alone has null itemUnits, so it shows the
 * title over an empty list.
 */
package com.minolio.base.presentation.common.layer.recycler;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;

import unnamed.BaseUnitAdapter;
import com.melvetix.data.DisplayMall;
import unnamed.ListItem;
import unnamed.ProductUnitBuilder;
import unnamed.RecyclerAdapter;

/**
 * title 과 itemUnit Recycler layout
 */

public class RecyclerItemUnitLayerFragment extends RecyclerTitleLayerFragment {
    public final static String PARAM_TITLE = "title";
    public final static String PARAM_REACTING_DEPTH1 = "reactingDepth1";
    public final static String PARAM_REACTING_DEPTH2 = "reactingDepth2";
    public ArrayList<ItemUnit> itemUnits;

    public RecyclerItemUnitLayerFragment() {
    }

    /**
     * item Units
     */
    public static RecyclerItemUnitLayerFragment newInstance(DisplayMall mall, String title, ArrayList<ItemUnit> units, String reactingDepth1, String reactingDepth2) {
        // The bundle starts from createBundle(mall), so the display mall travels with the title
        // and depths.
        Bundle bundle = BaseFragment.createBundle(mall);
        bundle.putString(PARAM_TITLE, title);
        bundle.putString(PARAM_REACTING_DEPTH1, reactingDepth1);
        bundle.putString(PARAM_REACTING_DEPTH2, reactingDepth2);
        RecyclerItemUnitLayerFragment fragment = new RecyclerItemUnitLayerFragment();
        // Units are set on the instance, not in the bundle, so they are lost if the fragment is
        // recreated.
        fragment.setItemUnits(units);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        // A new BaseUnitAdapter for the display mall is built on every call.
        return new BaseUnitAdapter(getDisplayMall());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so titleBar and the recycler exist when loadArguments
        // uses them.
        loadArguments();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void initScrollListener() {
        recyclerHelper.initScrollListener();
    }

    public void setItemUnits(ArrayList<ItemUnit> itemUnits) {
        this.itemUnits = itemUnits;
    }

    public void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing title becomes an empty string rather than null.
            setTitle(bundle.getString(PARAM_TITLE, ""));
            String reactingDepth1 = bundle.getString(PARAM_REACTING_DEPTH1, "");
            String reactingDepth2 = bundle.getString(PARAM_REACTING_DEPTH2, "");

            // Null units skip list building; nothing is added and the list stays empty.
            if (itemUnits != null) {
                ArrayList<ListItem> listItems = new ArrayList<>();
                // The builder fills listItems from itemUnits, passing this fragment and both depth
                // strings.
                ProductUnitBuilder.setProductUnitList(listItems, 0, itemUnits, this, reactingDepth1, reactingDepth2);
                recyclerHelper.addItems(listItems, false);
                recyclerHelper.notifyAdapter();
            }
        }
    }

    @Override
    public void loadData() {
        // nothing now
    }
}
