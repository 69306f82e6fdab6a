/*
 * Holds one lazily created HoverViewManager for the process and forwards view adding, lookup and
 * removal to it. Until setup has run, these calls do nothing and findViewById returns null.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.minolio.viewlib.draggable.HoverViewManager

object DraggableViewManager {
    private var draggableView: HoverViewManager? = null

    fun addView(view: View) {
        draggableView?.addView(view)
    }

    fun <T : View?> findViewById(id: Int): T? {
        return draggableView?.container?.findViewById(id)
    }

    fun removeViewById(id: Int) {
        draggableView?.removeViewById(id)
    }

    fun setup(activity: Activity) {
        if (draggableView == null) {
            // Later setup calls keep the first manager, even when they pass a different Activity.
            draggableView = HoverViewManager(activity)
        }
    }
}
