/*
 * Abstract LinearLayout base for app bar containers that holds one AppBarEventListener for
 * subclasses to use or pass on, and hands each constructor straight to LinearLayout.
 */
package com.minolio.base.presentation.appbar.view.containter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import unnamed.AppBarEventListener;

public abstract  class AppBarContainer extends LinearLayout {

    /**
     * Stays null until setAppBarEventListener is called.
     */
    public AppBarEventListener appBarEventListener;

    public void setAppBarEventListener(AppBarEventListener appBarEventListener) {
        this.appBarEventListener = appBarEventListener;
    }

    public AppBarContainer(Context context) {
        super(context);
    }

    public AppBarContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBarContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
