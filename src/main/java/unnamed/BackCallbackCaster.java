/*
 * Casts any object to OnBackInvokedCallback, throwing ClassCastException when it is not one.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCaster {
    public static OnBackInvokedCallback cast(Object receiver) {
        return (OnBackInvokedCallback) receiver;
    }
}
