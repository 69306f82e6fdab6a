package unnamed;

import androidx.annotation.StringRes;

/**
 * The app toast under the name older screens use; everything goes to {@link ToastManager}.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** Shows {@code msg} centred; null or empty text shows nothing. */
    public static void show(String msg) {
        ToastManager.show(msg);
    }

    public static void show(@StringRes int resId) {
        ToastManager.show(resId);
    }

    /** The shared toast instance, for {@code showToast(context, msg, duration)}. */
    public static ToastManager getInstance() {
        return ToastManager.getInstance();
    }
}
