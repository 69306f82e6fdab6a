/*
 * Wraps the AccessibilityNodeInfo.TouchDelegateInfo constructor in a static factory method,
 * passing the raw map through unchanged.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class TouchDelegateInfoFactory {
    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
