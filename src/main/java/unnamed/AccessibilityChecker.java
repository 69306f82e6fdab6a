package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Java entry to {@link AccessibilityUtils} for code that checks for a screen reader and labels
 * views.
 */
public final class AccessibilityChecker {

    private AccessibilityChecker() {
    }

    public static boolean checkAccessibilityPermissions(Context context) {
        return AccessibilityUtils.checkAccessibilityPermissions(context);
    }

    public static void setContentDescription(View view, CharSequence description) {
        AccessibilityUtils.setContentDescription(view, description);
    }
}
