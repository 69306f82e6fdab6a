/*
 * Fixes a layer to the full popup layout and its body_container. It supplies no container view and
 * no above view, so the body stays as the layout defines it unless a subclass overrides
 * getContainerView.
 */
package com.minolio.base.presentation.common.layer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kr.co.minolio.R;

public abstract class FullLayerFragment extends BaseLayerFragment {
    // implements

    @Override
    public int getBodyContainerId() {
        return R.id.body_container;
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_common_full_popup;
    }

    @Override
    public View getAboveView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

}
