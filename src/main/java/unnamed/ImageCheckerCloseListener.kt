/*
 * On close, makes the draggable view with the stored id visible again, if DraggableViewManager
 * finds it.
 */
package unnamed

import android.view.View

class ImageCheckerCloseListener(private val id: Int) : CloseListener {
    override fun onClose() {
        (DraggableViewManager.findViewById<View>(id))?.let {
            it.visibility = View.VISIBLE;
        }
    }
}
