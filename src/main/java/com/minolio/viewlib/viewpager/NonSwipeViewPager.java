/*
 * A ViewPager that ignores touch input unless swipeEnabled is true, and that turns every
 * one-argument setCurrentItem call into an instant jump to the page.
 */
package com.minolio.viewlib.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeViewPager extends ViewPager {
    /**
     * Starts as false, so a new pager rejects swipes until setEnabled(true) is called or the field
     * is written directly.
     */
    public boolean swipeEnabled;

    public NonSwipeViewPager(Context context) {
        this(context, null);
    }

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false for smoothScroll makes the page change without a scroll animation.
        super.setCurrentItem(item, false);
    }

    // Only toggles swiping; the view itself stays enabled.
    @Override
    public void setEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
