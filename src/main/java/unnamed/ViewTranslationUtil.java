/*
 * Casts an object to ViewTranslationCallback, throwing ClassCastException for any other type and
 * passing null through.
 */
package unnamed;

import android.view.translation.ViewTranslationCallback;

public final class ViewTranslationUtil {

    public static ViewTranslationCallback toViewTranslationCallback(Object callback) {
        return (ViewTranslationCallback) callback;
    }
}
