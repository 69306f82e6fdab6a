/*
 * Lets a horizontally scrolling RecyclerView inside another scrollable parent keep horizontal
 * drags for itself. As a touch listener, it measures each move from the ACTION_DOWN point. On a
 * mostly horizontal move it asks the parent not to intercept while the list can still scroll that
 * way. As a scroll listener, it releases the parent after scrolling and blocks it during a drag.
 * Lists that cannot scroll either way are left alone.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalScrollInterceptor : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private fun canScrollInDirection(recyclerView: RecyclerView?, deltaX: Float): Boolean {
        // A positive deltaX, meaning the finger moves right, checks scrolling toward the start,
        // direction -1.
        return recyclerView?.canScrollHorizontally(-Math.signum(deltaX).toInt()) == true

    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (!canScrollInDirection(rv, -1f) && !canScrollInDirection(rv, 1f))
            return false

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = e.x
                lastTouchY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = e.x - lastTouchX
                val deltaY = e.y - lastTouchY
                if (abs(deltaX) > abs(deltaY)) {
                    if (canScrollInDirection(rv, deltaX)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // Never consumes events itself; it only switches the parent's interception on or off.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (canScrollInDirection(recyclerView, -1f) || canScrollInDirection(recyclerView, 1f))
            recyclerView.parent.requestDisallowInterceptTouchEvent(false)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (canScrollInDirection(recyclerView, -1f) || canScrollInDirection(recyclerView, 1f))
            recyclerView.parent.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}
