/*
 * Waits until an item view attaches to a window, then adds the holder-name label when the
 * DisplayUnitName toggle is on, or removes it when the toggle is off.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.support.removeViewFromParent

class CustomOnCreateViewListener(
    private val view: View,
    private val overlay: UnitNameOverlay,
    private val itemView: View,
    private val holder: RecyclerView.ViewHolder
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removes itself first, so the work runs only on the first attach.
        view.removeOnAttachStateChangeListener(this)
        overlay.bridgeCallback = itemView.findViewTreeBridgeCallback()
        if (AdminMenuPrefs.getToggleState("DisplayUnitName")) {
            if (itemView is ViewGroup && itemView.isChildAddable()) {
                overlay.addNameLabel(itemView, holder::class.java.simpleName)
            }
        } else {
            itemView.findViewById<View>(overlay.labelId).removeViewFromParent()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
