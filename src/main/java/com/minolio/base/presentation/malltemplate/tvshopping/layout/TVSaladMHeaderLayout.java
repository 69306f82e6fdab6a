/*
 * A header view whose content comes from one inflated layout, with no fields or behaviour of its
 * own.
 */
package com.minolio.base.presentation.malltemplate.tvshopping.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import kr.co.minolio.R;

public class TVSaladMHeaderLayout extends RelativeLayout {

    public TVSaladMHeaderLayout(Context context) {
        super(context);
        initView(context);
    }

    public TVSaladMHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, inflating the layout with this view as its parent so the
     * children attach directly to it.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_tvshopping_salad_m_header, this);
    }
}
