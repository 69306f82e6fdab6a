package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A layout that shows every touch event, its children's included, to {@link #handleTouchEvent}
 * first. When that returns true the event is consumed here; otherwise it is dispatched as usual.
 */
public abstract class HandleTouchEventLayout extends FrameLayout {
    public HandleTouchEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean handleTouchEvent(MotionEvent ev);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
