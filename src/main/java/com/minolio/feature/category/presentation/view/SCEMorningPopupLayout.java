/*
 * Inflates the popup layout into this ConstraintLayout, keeps references to its text views and the
 * close-for-today group, and forwards each click to one MorningPopupListener. The layout itself is
 * the click listener for the background, close, search, shopping and never views, and onClick maps
 * each view id to a single callback. The setters only change views, so they rely on initViews
 * having run. The constructors chain down to the three-argument one, so it runs once per instance.
 */
package com.minolio.feature.category.presentation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import kr.co.minolio.R;
import unnamed.MorningPopupListener;

/**
 * 새벽배송 전체 화면 팝업 레이아웃 뷰.
 */

public class SCEMorningPopupLayout extends ConstraintLayout implements View.OnClickListener {

    public TextView searchButton;
    public TextView shoppingButton;
    public TextView titleText;
    public TextView subtitleText;
    public Group neverGroup;
    public MorningPopupListener eventListener;

    public SCEMorningPopupLayout(Context context) {
        // Chains with null attributes, and then a default style of 0, into the constructor that
        // inflates.
        this(context, null);
    }

    public SCEMorningPopupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCEMorningPopupLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Attaching to this as root returns this layout itself, so the lookups below search the
        // inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sc_emorning_full_popup, this, true);
        ((ViewGroup) view.findViewById(R.id.layout_main)).setOnClickListener(this);
        searchButton = view.findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        shoppingButton = view.findViewById(R.id.tv_shopping);
        shoppingButton.setOnClickListener(this);
        titleText = view.findViewById(R.id.em_title);
        subtitleText = view.findViewById(R.id.em_sub_title);
        neverGroup = view.findViewById(R.id.gp_never);
        view.findViewById(R.id.button_close).setOnClickListener(this);
        view.findViewById(R.id.tv_never).setOnClickListener(this);
    }

    public void setEventListener(final MorningPopupListener listener) {
        this.eventListener = listener;
    }

    public void setTitleTexts(String title, String subtitle) {
        titleText.setText(title);
        subtitleText.setText(subtitle);
    }

    public void setButtonTexts(String searchText, String shoppingText) {
        searchButton.setText(searchText);
        // Empty shopping text hides the button with GONE, so it takes no space; otherwise it is
        // shown with the text.
        if (!TextUtils.isEmpty(shoppingText)) {
            shoppingButton.setVisibility(VISIBLE);
            shoppingButton.setText(shoppingText);
        } else {
            shoppingButton.setVisibility(GONE);
        }
    }

    public void willShowCloseForToday(boolean willShow) {
        if (willShow) {
            // Shows or hides every view in the group together.
            neverGroup.setVisibility(VISIBLE);
        } else {
            neverGroup.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before setEventListener are ignored.
        if(eventListener == null) {
            return;
        }

        int id = view.getId();
        // Each id maps to one callback; clicks from any other view do nothing.
        if (id == R.id.layout_main) {
            eventListener.onBackgroundClick();
        } else if (id == R.id.button_close) {
            eventListener.onCloseClick();
        } else if (id == R.id.tv_search) {
            eventListener.onAreaSearchClick();
        } else if (id == R.id.tv_shopping) {
            eventListener.onAlternateOptionClick();
        } else if (id == R.id.tv_never) {
            eventListener.onCloseForTodayClick();
        }
    }
}
