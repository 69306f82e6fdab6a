package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Focus helper of a talk profile text field (nickname, status message): set as the field's focus
 * listener, it shows the keyboard when the field takes focus and hides it when the field loses
 * it, then tells the screen's listener. The screens read and write the field through it.
 */
public class NicknameInputHelper implements View.OnFocusChangeListener {

    public interface FocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    @Nullable
    private final Activity activity;
    @NonNull
    private final EditText input;
    @Nullable
    private FocusChangeListener listener;

    public NicknameInputHelper(@Nullable Activity activity, @NonNull EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public void setOnFocusChangeListener(@Nullable FocusChangeListener listener) {
        this.listener = listener;
    }

    /** The field's current text; empty, never null. */
    @NonNull
    public String getInputString() {
        Editable text = input.getText();
        return text == null ? "" : text.toString();
    }

    /** Shows text in the field with the cursor after it. */
    public void syncInputString(@Nullable String text) {
        String value = text == null ? "" : text;
        if (!value.equals(getInputString())) {
            input.setText(value);
        }
        input.setSelection(input.length());
    }

    /** Starts the field over for new input (the clear button): empty, focused, keyboard up. */
    public void init() {
        input.setText("");
        input.requestFocus();
        KeyboardUtils.show(activity, input, null);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.show(activity, input, null);
        } else {
            KeyboardUtils.hide(activity, input, null);
        }
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
    }
}
