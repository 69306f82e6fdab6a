/*
 * Shows one collection's products as a recycler list layer. newInstance puts the title and
 * tracking strings in the argument bundle but hands the product list and the collection to the
 * instance directly. loadArguments later turns each product into list rows, sometimes preceded by
 * a label row, choosing the row layout from the collection's type and filling each row's search
 * parameter from its query.
 */
package com.minolio.feature.search_old.presentation.result.collection;

import android.os.Bundle;
import android.text.TextUtils;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.recycler.RecyclerItemUnitLayerFragment;
import com.minolio.feature.search_old.data.entity.collection.BaseCollection;

import java.util.ArrayList;

import unnamed.CollectionType;
import com.melvetix.data.DisplayMall;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ProductBaseItemHelper;
import unnamed.ProductBaseItemsKt;
import unnamed.ProductItemAdapter;
import unnamed.RecyclerAdapter;
import unnamed.SearchParam.SearchParamBuilder;

/**
 * itemunit 리스트 , 하나의 상품 collection
 *
 */

public class CollectionItemUnitLayerFragment extends RecyclerItemUnitLayerFragment {

    /**
     * Read by loadArguments for its type and query; may be null, in which case rows use the
     * non-taste layout and an empty query.
     */
    public BaseCollection mCollection;


    public static CollectionItemUnitLayerFragment newInstance(DisplayMall displayMall, String title, ArrayList<ItemUnit> products, String tarea_cd, String unit_type, String reactingDepth1, String reactingDepth2,
                                                              BaseCollection collection) {
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString("title", title);
        args.putString("reactingDepth1", reactingDepth1);
        args.putString("reactingDepth2", reactingDepth2);
        args.putString("tarea_cd", tarea_cd);
        args.putString("unit_type", unit_type);

        CollectionItemUnitLayerFragment fragment = new CollectionItemUnitLayerFragment();
        fragment.setArguments(args);
        // Products and collection are set as fields, not bundle entries, and must be in place
        // before loadArguments runs.
        fragment.setItemUnits(products);
        fragment.setCollection(collection);
        return fragment;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new ProductItemAdapter(getDisplayMall());
    }

    public void setCollection(BaseCollection collection) {
        mCollection = collection;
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

        // Taste collections (TASTE or TASTE_LIST) get product layout 1 and no label rows; every
        // other collection, or none, gets layout 0 with labels.
        boolean isTaste = false;
        if (mCollection != null) {
            CollectionType type = mCollection.getCollectionType();
            isTaste = type == CollectionType.TASTE ||
                    type == CollectionType.TASTE_LIST;
        }

        if (itemUnits != null) {
            ArrayList<ListItem> items = new ArrayList<>();
            String likeTitleDesc;
            for (int i = 0; i < itemUnits.size(); i++) {
                ItemUnit item = itemUnits.get(i);
                //태스트 개인화 라벨
                if (!isTaste) {
                    likeTitleDesc = item.getLikeTitleDesc();
                    // A label row is added only when the product has non-empty like-title text, so
                    // a list of 3 products may yield anywhere from 3 to 6 rows.
                    if (!TextUtils.isEmpty(likeTitleDesc)) {
                        items.add(ItemCreator.create(13, likeTitleDesc));
                    }
                }

                // Each row gets a fresh search parameter holding only the collection query, or an
                // empty query when there is no collection.
                items.add(ProductBaseItemsKt.getProductBaseItem(ProductBaseItemHelper.INSTANCE, isTaste ? 1 : 0, item, this
                        , reactingDepth1, reactingDepth2, new SearchParamBuilder().setQuery(mCollection != null ? mCollection.getQuery() : "").toParam(), false, false, null));
            }
            // Rows are added in one batch and the adapter is notified once after the loop.
            recyclerHelper.addItems(items, false);
            recyclerHelper.notifyAdapter();
        }


    }

}
