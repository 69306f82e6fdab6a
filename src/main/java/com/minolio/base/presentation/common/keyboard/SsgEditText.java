/*
 * An EditText that routes keyboard showing and hiding through a KeyboardDetector and KeyboardUtils
 * instead of leaving it to the framework. Releasing a touch shows the keyboard. The back key,
 * caught before the IME, hides it when it is up. Both paths clear the detector's callbacks and
 * re-add the stored keyboardCallback before calling KeyboardUtils. So setKeyboardDetector, and
 * usually setKeyboardCallback, must be called first; with no detector, show and hide do nothing.
 */
package com.minolio.base.presentation.common.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;

import unnamed.KeyboardCallback;
import unnamed.KeyboardDetector;
import unnamed.KeyboardUtils;
import kr.co.minolio.R;

/**
 * 일반적인 edittext 가 아닌 키보드 컨트롤을 하기 위한 edittext
 */

public class SsgEditText extends AppCompatEditText {
    public KeyboardDetector keyboardDetector;
    public KeyboardCallback keyboardCallback;

    public SsgEditText(Context context) {
        // Each constructor wraps the given context in the SsgEditText style theme, so the view
        // gets that styling whatever theme the caller uses.
        super(new ContextThemeWrapper(context, R.style.SsgEditText));
    }

    public SsgEditText(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.SsgEditText), attrs);
    }

    public SsgEditText(Context context, AttributeSet attrs, int defStyle) {
        super(new ContextThemeWrapper(context, R.style.SsgEditText), attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back is taken before the IME sees it and consumed only while a detector is set and the
        // keyboard is shown; otherwise it goes on as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardDetector != null && isKeyboardShown()) {
            hideKeyboard();
            return true;
        } else {
            return super.dispatchKeyEventPreIme(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The keyboard is shown on every finger release, and the event still goes to the
            // superclass so focus and cursor placement work as usual.
            showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    public void setKeyboardDetector(KeyboardDetector keyboardDetector) {
        this.keyboardDetector = keyboardDetector;
    }

    public void setKeyboardCallback(KeyboardCallback keyboardCallback) {
        this.keyboardCallback = keyboardCallback;
    }

    public boolean isKeyboardShown() {
        // The state comes from a static KeyboardUtils call, not from this view, so it is the same
        // answer for every SsgEditText.
        return KeyboardUtils.isShown();
    }

    public void showKeyboard() {
        if (keyboardDetector != null) {
            // Callbacks are cleared and keyboardCallback is re-added on every call, so the
            // callback set last is the one attached, even if it is null.
            keyboardDetector.clearCallback();
            keyboardDetector.addCallback(keyboardCallback);
            KeyboardUtils.show(getContext(), this, null);
        }
    }

    public void hideKeyboard() {
        if (keyboardDetector != null) {
            keyboardDetector.clearCallback();
            keyboardDetector.addCallback(keyboardCallback);
            KeyboardUtils.hide(getContext(), this, null);
        }
    }
}
