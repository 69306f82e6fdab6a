/*
 * Adds a touch listener to a nullable RecyclerView that runs action when a finger lifts while no
 * drag scroll is in progress. A null receiver does nothing.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

inline fun RecyclerView?.setViewPagerTouchListener(crossinline action: () -> Unit) {

    this?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_UP -> {
                    if (this@setViewPagerTouchListener.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        action()
                    }
                }
            }
            // Returning false means no event is ever intercepted, so the children and scrolling
            // still get every touch.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    })
}
