/*
 * Makes screen readers announce the RecyclerView as a one-row collection with one column per
 * adapter item, not hierarchical and single-selection. With no adapter the column count is 0.
 */
package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

class CollectionAccessibilityDelegate(rv: RecyclerView) : RecyclerViewAccessibilityDelegate(rv) {

    val rv: RecyclerView = rv

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(1, rv.adapter?.itemCount ?: 0, false, 1)
        )
    }
}
