/*
 * Builds one text tab by inflating a layout into this LinearLayout and caching its title text view
 * and two margin views, which the setters then update. The inflate call attaches to this view and
 * so returns the tab itself. A positive height is therefore set on the tab's own layout params,
 * with width wrapping content. A height of zero, passed by the shorter constructors, keeps the
 * layout's own size.
 */
package com.minolio.feature.legacy.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public class CommonTextTabView extends LinearLayout {
    public TextView tvTab;
    public View leftMarginView;
    public View rightMarginView;

    public CommonTextTabView(Context context) {
        this(context, null, 0,0);
    }

    public CommonTextTabView(Context context, int height) {
        this(context,null,0,height);
    }

    public CommonTextTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0,0);
    }

    public CommonTextTabView(Context context, AttributeSet attrs, int defStyleAttr, int height) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(LayoutIds.view_tab_text, this, true);
        if (height > 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        }
        bindViews(view);
    }

    /**
     * Looks the children up by id inside the given view; every setter dereferences these fields,
     * so the inflated layout must contain all three ids.
     */
    public final void bindViews(View view) {
        tvTab = view.findViewById(ViewIds.tvTab);
        leftMarginView = view.findViewById(ViewIds.left_margin);
        rightMarginView = view.findViewById(ViewIds.right_margin);
    }

    public TextView getTvTab() {
        return tvTab;
    }

    public void setLeftMarginVisibility(int visibility){
        leftMarginView.setVisibility(visibility);
    }

    public void setRightMarginVisibility(int visibility){
        rightMarginView.setVisibility(visibility);
    }

    public void setTabTitle(String title){
        tvTab.setText(title);
    }

    public void setTextColor(int color){
        tvTab.setTextColor(color);
    }
}
