/*
 * A LinearLayout that stacks header views vertically, and its add, set and remove methods edit its
 * children directly. Every constructor passes through the three-argument one, so vertical
 * orientation is set before any view is added.
 */
package com.minolio.feature.legacy.catalog.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HeaderView extends LinearLayout {

    public HeaderView(Context context) {
        this(context,null,0);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVerticalOrientation(context);
    }

    public final void setVerticalOrientation(Context context) {
        setOrientation(VERTICAL);
    }

    public void addHeaderView(View view){
        if (view != null){
            addView(view);
        }
    }

    public void removeHeaderView(){
        if (getChildCount() > 0){
            removeAllViews();
        }
    }

    /**
     * Replaces the whole header: existing children are cleared first, then the given views are
     * added in argument order, so the first argument sits on top. A null array leaves the header
     * empty.
     */
    public void setHeaderView(View... views){

        if (getChildCount() > 0){
            removeAllViews();
        }

        if (views != null) {
            for (View v : views) {
                addView(v);
            }
        }
    }

    /**
     * The child-count check only skips the call when the header is already empty. Otherwise the
     * given view is handed to removeView.
     */
    public void removeHeaderView(View view){
        if (getChildCount() > 0) {
            removeView(view);
        }
    }
}
