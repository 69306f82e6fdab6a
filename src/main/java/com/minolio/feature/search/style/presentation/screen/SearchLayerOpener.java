/*
 * Carries a finished style search (the upload fragment, whether it was an edited search, and the
 * result) to the parent's close callback. When the style screen reports it has closed, it posts an
 * OpenSearchRunnable 100 ms later on a Handler bound to the calling thread's looper.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.os.Handler;

import com.minolio.base.data.entity.style.StyleSearch;

import unnamed.StyleCloseListener;

public class SearchLayerOpener implements StyleCloseListener {

    public final StylePictureUploadFragment fragment;
    public final boolean editMode;
    public final StyleSearch searchData;

    public SearchLayerOpener(StylePictureUploadFragment fragment, boolean editMode, StyleSearch styleSearch) {
        this.fragment = fragment;
        this.editMode = editMode;
        this.searchData = styleSearch;
    }

    @Override
    public void onStyleClose() {
        new Handler().postDelayed(new OpenSearchRunnable(this), 100);
    }
}
