/*
 * Returns the node's minimum interval between content-change events, as the accessibility
 * framework reports it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class AccessibilityNodeInfoHelper {
    public static Duration getMinDuration(AccessibilityNodeInfo info) {
        return info.getMinDurationBetweenContentChanges();
    }
}
