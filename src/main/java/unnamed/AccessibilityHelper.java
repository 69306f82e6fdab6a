package unnamed;

import android.view.View;

import androidx.annotation.StringRes;

/**
 * Java entry to {@link AccessibilityUtils} for screens that label views (text or string resource).
 */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    public static void setContentDescription(View view, CharSequence description) {
        AccessibilityUtils.setContentDescription(view, description);
    }

    public static void setContentDescription(View view, @StringRes int descriptionRes) {
        AccessibilityUtils.setContentDescription(view, descriptionRes);
    }
}
