/*
 * Constraint layout that hides the soft keyboard when a touch starts while it is shown.
 */
package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;

import unnamed.KeyboardUtils;

public class HandleKeypadConstarintLayout extends HandleTouchEventConstraintLayout {
    public HandleKeypadConstarintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean handleTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isShown()) {
                KeyboardUtils.hide(SsgApplication.sActivityContext);
            }
        }
        // Returning false leaves the event to the base class's normal dispatch, so children still
        // receive the touch.
        return false;
    }
}
