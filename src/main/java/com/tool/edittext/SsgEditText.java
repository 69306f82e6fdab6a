/*
 * An AppCompatEditText, themed with R.style.SsgEditText, that asks for the soft keyboard when a
 * touch ends and hides it when Back is pressed while the keyboard is shown. Both paths do nothing
 * until a KeyboardDetector is set. Each one calls clearCallback and then addCallback with the
 * stored keyboardCallback before calling KeyboardUtils. For that reason setKeyboardCallback and
 * setKeyboardDetector should be called before the first touch.
 */
package com.tool.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;

import kr.co.minolio.R;
import unnamed.KeyboardCallback;
import unnamed.KeyboardDetector;
import unnamed.KeyboardUtils;

public class SsgEditText extends AppCompatEditText {
    public KeyboardDetector keyboardDetector;
    public KeyboardCallback keyboardCallback;

    public SsgEditText(Context context) {
        // Every constructor wraps the caller's context in a ContextThemeWrapper, so the widget's
        // attributes resolve against R.style.SsgEditText instead of the host theme alone.
        super(new ContextThemeWrapper(context, R.style.SsgEditText));
    }

    public SsgEditText(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.SsgEditText), attrs);
    }

    public SsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, R.style.SsgEditText), attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back is consumed here, before the IME sees it, only when a detector is set and
        // KeyboardUtils reports the keyboard shown. In every other case the normal pre-IME
        // dispatch runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardDetector != null && isKeyboardShown()) {
            hideKeyboard();

            return true;
        } else {
            return super.dispatchKeyEventPreIme(event);
        }
    }

    /**
     * Returns 0 when no detector has been set.
     */
    public int getKeyboardHeight() {
        if (keyboardDetector != null) {
            return keyboardDetector.getKeyboardHeight();
        }

        return 0;
    }

    public void hideKeyboard() {
        if (keyboardDetector != null) {
            keyboardDetector.clearCallback();
            keyboardDetector.addCallback(keyboardCallback);

            KeyboardUtils.hide(getContext(), this, null);
        }
    }

    public boolean isKeyboardShown() {
        return KeyboardUtils.isShown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP triggers showKeyboard. The event still reaches the superclass, so cursor
        // placement and focus handling keep working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard();

        }

        return super.onTouchEvent(event);
    }

    public void setKeyboardCallback(KeyboardCallback callback) {
        keyboardCallback = callback;
    }

    public void setKeyboardDetector(KeyboardDetector detector) {
        keyboardDetector = detector;
    }

    public void showKeyboard() {
        if (keyboardDetector != null) {
            keyboardDetector.clearCallback();
            keyboardDetector.addCallback(keyboardCallback);

            KeyboardUtils.show(getContext(), this, null);
        }
    }
}
