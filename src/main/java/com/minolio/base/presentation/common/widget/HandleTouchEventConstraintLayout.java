package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that shows every touch event, its children's included, to
 * {@link #handleTouchEvent} first. When that returns true the event is consumed here; otherwise it
 * is dispatched as usual.
 */
public abstract class HandleTouchEventConstraintLayout extends ConstraintLayout {
    public HandleTouchEventConstraintLayout(Context context, @Nullable AttributeSet attrs) {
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
