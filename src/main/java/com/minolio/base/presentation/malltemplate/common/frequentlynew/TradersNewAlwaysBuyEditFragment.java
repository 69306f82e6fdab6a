/*
 * Builds the Traders-mall category edit screen. Its steps match the SSG factory: the display mall
 * goes into the arguments bundle, while the category list, the selected category, the top margin
 * and the EditListener are set on the fragment through its setters before it is returned.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

import android.os.Bundle;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.BundleDisplayMall;
import com.melvetix.data.DisplayMall;
import unnamed.EditListener;

public class TradersNewAlwaysBuyEditFragment extends NewAlwaysBuyEditFragment {

    public static TradersNewAlwaysBuyEditFragment newInstance(ArrayList<DispCtgList> list, DispCtgList selCtg,
                                                              DisplayMall displayMall, int topMargin, EditListener listener) {
        Bundle args = new Bundle();

        TradersNewAlwaysBuyEditFragment fragment = new TradersNewAlwaysBuyEditFragment();
        fragment.setEditListener(listener);
        BundleDisplayMall.putDisplayMall(args, displayMall);
        fragment.setArguments(args);
        fragment.setDispCtgList(list);
        fragment.setSelDispCtg(selCtg);
        fragment.setTopMargin(topMargin);

        return fragment;
    }
}
