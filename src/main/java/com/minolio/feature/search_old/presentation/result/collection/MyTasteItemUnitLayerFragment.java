/*
 * Shows a taste-type collection as a product list layer. Unlike its parent it builds every row
 * with ProductUnitBuilder layout 1, never adds label rows, and attaches per-row log data built
 * from the area code, unit type, collection query and the row's position.
 */
package com.minolio.feature.search_old.presentation.result.collection;

import android.os.Bundle;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.search_old.data.entity.collection.BaseCollection;

import java.util.ArrayList;

import unnamed.AreaCode;
import unnamed.CollectionType;
import com.melvetix.data.DisplayMall;
import unnamed.ReactingBuilders;
import unnamed.ListItem;
import unnamed.ProductItemAdapter;
import unnamed.ProductUnitBuilder;
import unnamed.ReactDivCode;
import com.talmetec.reacting.dao.ReactingLogData.ReactingUnitBuilder;
import unnamed.RecyclerAdapter;
import unnamed.SearchEventSection;

/**
 * MY잇섭
 *
 */

public class MyTasteItemUnitLayerFragment extends CollectionItemUnitLayerFragment {

    /**
     * baseCollection must be non-null; it is read for its type, query and data list.
     */
    public static MyTasteItemUnitLayerFragment newInstance(DisplayMall displayMall, String title, String tarea_cd, String unit_type, BaseCollection baseCollection, String analyticsCategory) {
        CollectionType type = baseCollection.getCollectionType();
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString("title", title);
        args.putString("reactingDepth1", analyticsCategory);
        // TASTE_LIST gets "컬렉션_구좌_" plus the type string and TASTE gets "컬렉션_레이어_" plus it; any
        // other type stores no second depth, so loadArguments falls back to an empty string.
        if (type == CollectionType.TASTE_LIST) {
            args.putString("reactingDepth2", "컬렉션_구좌_" + (type != null ? type.getType() : ""));
        } else if (type == CollectionType.TASTE) {
            args.putString("reactingDepth2", String.format("컬렉션_레이어_%s", type != null ? type.getType() : ""));
        }
        args.putString("tarea_cd", tarea_cd);
        args.putString("unit_type", unit_type);

        MyTasteItemUnitLayerFragment fragment = new MyTasteItemUnitLayerFragment();
        fragment.setArguments(args);
        // Collection and items are set as fields and must be present before loadArguments, which
        // reads mCollection without a null check.
        fragment.setCollection(baseCollection);
        fragment.setItemUnits((ArrayList) baseCollection.getDataList());
        return fragment;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new ProductItemAdapter(getDisplayMall());
    }

    @Override
    public void loadArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        setTitle(args.getString("title", ""));
        String reactingDepth1 = args.getString("reactingDepth1", "");
        String reactingDepth2 = args.getString("reactingDepth2", "");
        String tarea_cd = args.getString("tarea_cd", "");
        String unit_type = args.getString("unit_type", "");

        if (itemUnits != null) {
            ArrayList<ListItem> items = new ArrayList<>();

            // Zero-based position passed as the unit index, so the third product logs index 2.
            int index = 0;
            for (ItemUnit unit : itemUnits) {
                ListItem item = ProductUnitBuilder.getProductUnit(1, unit, this, reactingDepth1, reactingDepth2);
                // Log data combines the area code, the collection query and a unit keyed by unit
                // type and item id, plus the mall origin as site number and an impression setting
                // of false, true.
                item.setLogData(ReactingBuilders.createBuilder(
                        this,
                        tarea_cd,
                        SearchEventSection.SRCHWD,
                        mCollection.getQuery(),
                        new ReactingUnitBuilder(unit_type, unit.getItemId()).setUnitIndex(index)
                )
                        .setSiteNo(getDisplayMall().getOrigin())
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .setImpression(false, true)
                        .setTareaCdOld(new AreaCode(reactingDepth1, reactingDepth2))
                        .get());
                items.add(item);
                index++;
            }
            // All rows are added at once, then the adapter is notified a single time.
            recyclerHelper.addItems(items, false);
            recyclerHelper.notifyAdapter();
        }


    }


}
