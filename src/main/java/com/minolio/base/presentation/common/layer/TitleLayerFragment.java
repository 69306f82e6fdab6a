/*
 * A layer with a title bar. titleStyle chooses a round or full popup layout. After the view is
 * created, it finds the title bar and an optional back button and wires both to onClose. Title
 * setters need onViewCreated to have run first, since titleBar is null until then.
 */
package com.minolio.base.presentation.common.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.titlebar.GlobalTitleBarView;

import kr.co.minolio.R;

public abstract class TitleLayerFragment extends BaseLayerFragment {
    // members
    public GlobalTitleBarView titleBar;
    public View backButton;
    /**
     * The default 1 selects the round layout. Change it before onCreateView, because
     * getRootLayoutResId is read only there.
     */
    public int titleStyle = 1;

    // implements

    @Override
    public final int getBodyContainerId() {
        return R.id.body_container;
    }

    @Override
    public int getRootLayoutResId() {
        switch (getTitleStyle()) {
            case 1:
                return R.layout.fragment_common_title_round_popup;
            // Any value other than 1 falls back to the full popup layout.
            default:
                return R.layout.fragment_common_title_full_popup;
        }
    }

    public final int getTitleStyle() {
        return titleStyle;
    }

    public final void setTitleStyle(int style) {
        titleStyle = style;
    }

    @Override
    public View getAboveView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        titleBar = v.findViewById(R.id.vTitleBar);
        backButton = v.findViewById(R.id.btnBack);

        initTitleBar();
    }

    public void initTitleBar() {
        // Unlike the visibility setters, this dereferences titleBar with no check, so both layouts
        // must contain vTitleBar.
        titleBar.setBridgeCallback(this);
        titleBar.addCallback(this::onTitleBarCallback);
        // The added button reports its id "X" back to onTitleBarCallback.
        titleBar.addButton("X");

        if (backButton != null) {
            backButton.setOnClickListener(this::onBackButtonClick);
        }
    }

    private void onBackButtonClick(View v) {
        onClose();
    }

    private void onTitleBarCallback(String id, Object object) {
        // Both "BACK" and "X" close the layer; any other id is ignored.
        if (id.equals("BACK")) {
            onClose();
        } else if (id.equals("X")) {
            onClose();
        }
    }

    public void setTitle(String text) {
        // Calling this before onViewCreated fails, because titleBar is still null.
        titleBar.setTitle(text);
    }

    public void setTitle(int stringId) {
        titleBar.setTitle(stringId);
    }

    public void setBackButtonVisibility(int visibility) {
        if (backButton != null) {
            backButton.setVisibility(visibility);
        }
    }

    public void setTitleBarVisibility(int visibility) {
        if (titleBar != null) {
            titleBar.setVisibility(visibility);
        }
    }
}
