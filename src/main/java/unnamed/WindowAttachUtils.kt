/*
 * Returns the view's window attach count via WindowAttachCounter.
 */
package unnamed

import android.view.View

/**
 * A [View.windowAttachCount] getter
 */
fun windowAttachCount(view: View): Int {
    return WindowAttachCounter.windowAttachCount(view)
}
