/*
 * Opens the style search result screen as a layer on the current activity, taking the search data
 * and the edit flag from the SearchLayerOpener it was built with.
 */
package com.minolio.feature.search.style.presentation.screen;

import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;

import unnamed.MallManager;
import unnamed.FragmentStackManager2;

public class OpenSearchRunnable implements Runnable {

    public final SearchLayerOpener opener;

    public OpenSearchRunnable(SearchLayerOpener openerRef) {
        opener = openerRef;
    }

    @Override
    public void run() {
        // The activity and the top display mall are read when the runnable runs, not when it is
        // built, because it is posted with a delay.
        FragmentActivity activity = SsgApplication.sActivityContext;
        DisplayMall mall = MallManager.getTopDisplayMall();
        StyleSearchFragment fragment;

        // 2: 편집 검색, 1: 업로드 검색
        if (opener.editMode) {
            fragment = StyleSearchFragment.newInstance(mall, 2, opener.searchData);

        } else {
            fragment = StyleSearchFragment.newInstance(mall, 1, opener.searchData);
        }

        FragmentStackManager2.addLayerScreen(activity, fragment);
    }
}
