/*
 * A plain View whose visibility follows its selected state: shown when selected, removed from
 * layout when not.
 */
package com.minolio.feature.mallmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MainTabIndicatorView extends View {

    public MainTabIndicatorView(Context context) {
        super(context);
    }

    public MainTabIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainTabIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setSelected(boolean selected) {
        // GONE rather than INVISIBLE, so setSelected(false) also frees the indicator's space in
        // layout; visibility changes before the super selected state is stored.
        if (selected) setVisibility(View.VISIBLE);
        else setVisibility(View.GONE);

        super.setSelected(selected);
    }
}
