/*
 * Caps a ListView's height: when maxHeight is positive and the parent offers more, the list is
 * measured at exactly maxHeight. Otherwise, measuring is unchanged, and 0, the default, turns the
 * cap off.
 */
package com.minolio.viewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Px;

public class MaxHeightListView extends ListView {

    public int maxHeight = 0;

    public MaxHeightListView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightListView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaxHeightListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: with maxHeight 600 px and 900 offered, the list measures at exactly 600; an
            // offer of 400 passes through untouched.
            if (height > maxHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set the maximum height of the ListView
     */
    public void setMaxHeight(@Px int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
