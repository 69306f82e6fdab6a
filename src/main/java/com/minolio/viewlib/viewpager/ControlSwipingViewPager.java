/*
 * A ViewPager that always answers false to canScrollHorizontally, in either direction, so it
 * reports it has nothing to scroll sideways.
 */
package com.minolio.viewlib.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ControlSwipingViewPager extends ViewPager {

    public ControlSwipingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }


}
