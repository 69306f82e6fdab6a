/*
 * A single text tab item: it inflates its row layout into itself, keeps references to the title
 * view and the two margin views, and lets callers set the title and show or hide either margin.
 */
package com.minolio.base.presentation.malltemplate.outlet.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class OutletHomeTextTabView extends LinearLayout {

    public TextView tabTextView;

    public View leftMargin;
    public View rightMargin;

    public OutletHomeTextTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public OutletHomeTextTabView(Context context) {
        this(context, null, 0, 0);
    }

    public OutletHomeTextTabView(Context context, int tabItemHeight) {
        this(context, null, 0, tabItemHeight);
    }

    /**
     * All other constructors land here; only the int-taking one passes a tab height, and the rest
     * pass 0.
     */
    public OutletHomeTextTabView(Context context, AttributeSet attrs,
                                 int defStyleAttr, int tabItemHeight) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true and a non-null root, inflate returns this view itself, so the
        // height rule below sets this tab's own layout parameters.
        View layout = LayoutInflater.from(context)
                .inflate(LayoutIds.outlet_home_scroll_view_tab_text, this, true);
        // A height of zero or less keeps the default parameters; a positive value, in pixels,
        // fixes the height and wraps the width.
        if (tabItemHeight > 0)
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tabItemHeight));

        bindViews(layout);
    }

    public final void bindViews(View layout) {
        tabTextView = layout.findViewById(ViewIds.tvTab);
        leftMargin = layout.findViewById(ViewIds.left_margin);
        rightMargin = layout.findViewById(ViewIds.right_margin);
    }

    public void setLeftMarginVisibility(int visibility) {
        leftMargin.setVisibility(visibility);
    }

    public void setRightMarginVisibility(int visibility) {
        rightMargin.setVisibility(visibility);
    }

    public void setTabTitle(String title) {
        tabTextView.setText(title);
    }
}
