/*
 * Creates an always-buy edit fragment through newInstance. Only the display mall is written into
 * the arguments bundle. The category list, selected category, top margin and edit listener are
 * handed to the new instance through inherited setters.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

import android.os.Bundle;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.BundleDisplayMall;
import com.melvetix.data.DisplayMall;
import unnamed.EditListener;

public class EMorningNewAlwaysBuyEditFragment extends NewAlwaysBuyEditFragment {

    public static EMorningNewAlwaysBuyEditFragment newInstance(ArrayList<DispCtgList> recordList, DispCtgList selDispCtg, DisplayMall displayMall, int topMargin, EditListener editListener) {
        Bundle bundle = new Bundle();
        EMorningNewAlwaysBuyEditFragment fragment = new EMorningNewAlwaysBuyEditFragment();
        fragment.setEditListener(editListener);
        BundleDisplayMall.putDisplayMall(bundle, displayMall);
        // The other values are set by setters and are not part of this bundle.
        fragment.setArguments(bundle);
        fragment.setDispCtgList(recordList);
        fragment.setSelDispCtg(selDispCtg);
        fragment.setTopMargin(topMargin);

        return fragment;
    }
}
