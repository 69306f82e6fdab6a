/*
 * Builds the SSG-mall category edit screen. newInstance stores the display mall in the arguments
 * bundle, while the category list, the current selection, the top margin and the edit listener are
 * set directly on the instance. Results go back through the EditListener given by
 * NewFrequentlyFragment.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

import android.os.Bundle;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.BundleDisplayMall;
import com.melvetix.data.DisplayMall;
import unnamed.EditListener;

public class SSGNewAlwaysBuyEditFragment extends NewAlwaysBuyEditFragment {
    public static SSGNewAlwaysBuyEditFragment newInstance(ArrayList<DispCtgList> list, DispCtgList selCtg, DisplayMall displayMall, int topMargin, EditListener listener) {
        Bundle args = new Bundle();

        SSGNewAlwaysBuyEditFragment fragment = new SSGNewAlwaysBuyEditFragment();
        fragment.setEditListener(listener);
        BundleDisplayMall.putDisplayMall(args, displayMall);
        fragment.setArguments(args);
        fragment.setDispCtgList(list);
        fragment.setSelDispCtg(selCtg);
        fragment.setTopMargin(topMargin);
        return fragment;
    }
}
