/*
 * Builds a full-screen popup from view_emorning_full_popup and routes its five click targets
 * through one onClick to a PopupEventListener. Clicks are dropped until setEventListener is
 * called. The setters then fill in the title, subtitle and button texts, and decide whether the
 * shopping button and the close-for-today group are shown.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.layout;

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
import unnamed.PopupEventListener;

public class EMorningPopupLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * All view fields are assigned by initView during construction, so the setters can be called
     * on any constructed instance.
     */
    public TextView subTitleText, titleText;
    /**
     * A constraint Group, so one visibility call shows or hides all the close-for-today views
     * together.
     */
    public Group neverGroup;
    public PopupEventListener eventListener;
    public TextView searchText, shoppingText;

    public EMorningPopupLayout(Context context) {
        this(context, null);
    }

    public EMorningPopupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMorningPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Attaches to this, so the returned rootView is this layout and the lookups below search
        // its children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_emorning_full_popup, this, true);
        ViewGroup mainLayout = (ViewGroup) rootView.findViewById(R.id.layout_main);
        // The background layout gets a click listener too, so a tap outside the buttons reaches
        // onBackgroundClick.
        mainLayout.setOnClickListener(this);
        searchText = (TextView) rootView.findViewById(R.id.tv_search);
        searchText.setOnClickListener(this);
        shoppingText = (TextView) rootView.findViewById(R.id.tv_shopping);
        shoppingText.setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(R.id.em_title);
        subTitleText = (TextView) rootView.findViewById(R.id.em_sub_title);
        neverGroup = (Group) rootView.findViewById(R.id.gp_never);
        rootView.findViewById(R.id.button_close).setOnClickListener(this);
        rootView.findViewById(R.id.tv_never).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every click is ignored.
        if (eventListener == null) return;
        final int id = view.getId();
        // Each view id maps to exactly one listener callback, and ids outside these five do
        // nothing.
        if (id == R.id.layout_main) eventListener.onBackgroundClick();
        else if (id == R.id.button_close) eventListener.onCloseClick();
        else if (id == R.id.tv_search) eventListener.onAreaSearchClick();
        else if (id == R.id.tv_shopping) eventListener.onAlternateOptionClick();
        else if (id == R.id.tv_never) eventListener.onCloseForTodayClick();
    }

    public void setEventListener(PopupEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setTitleTexts(String title, String subTitle){
        titleText.setText(title);
        subTitleText.setText(subTitle);
    }

    public void setButtonTexts(String searchTxt, String shoppingTxt){
        searchText.setText(searchTxt);
        // A null or empty shopping text hides that button; the search button is always shown.
        if(!TextUtils.isEmpty(shoppingTxt)){
            shoppingText.setVisibility(VISIBLE);
            shoppingText.setText(shoppingTxt);
        } else shoppingText.setVisibility(GONE);
    }

    public void willShowCloseForToday(boolean show){
        if(show) neverGroup.setVisibility(VISIBLE);
        else neverGroup.setVisibility(GONE);
    }
}
