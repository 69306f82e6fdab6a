package unnamed;

import android.content.Context;

/** Grid spans of the legacy list screens. */
public final class SpanUtil {
    private SpanUtil() {
    }

    /**
     * After a configuration change, gives the list's grid the span count of the layout mode
     * (universal or not). Nothing happens for a screen that is no longer attached (null context)
     * or has no list yet.
     */
    public static void updateRecyclerSpanItem(Context context, DefaultListDelegate listDelegate, boolean isUniversal) {
        if (context == null || listDelegate == null) return;
        listDelegate.updateSpanCount(isUniversal);
    }
}
