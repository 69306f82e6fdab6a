/*
 * Gesture listener that claims touches for view. On down it stops the parent from intercepting.
 * During a scroll, mostly horizontal moves keep that claim, while vertical moves over 10 hand
 * touches back to the parent.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class ParentScrollGestureListener(val view: View) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return super.onDown(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val dx = Math.abs(distanceX)
        val dy = Math.abs(distanceY)

        if (dx > dy) {
            view.parent.requestDisallowInterceptTouchEvent(true)
        } else if (dy > 10) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }

        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
