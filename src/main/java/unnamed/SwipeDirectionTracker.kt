/*
 * Records how far the tracked pointer has moved since it went down. When a drag starts from idle
 * on a layout that scrolls along one axis only, it stops the scroll if that movement leans toward
 * the other axis. The movement is measured on the touch side and the check runs on the scroll
 * side, so it only acts when attached as both listeners.
 */
package unnamed

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

// Stops a drag that starts against the only direction the layout can scroll in
class SwipeDirectionTracker : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Movement of the tracked pointer from its down position. It stops updating once the list is
     * dragging, so it reflects how the drag began.
     */
    private var deltaX = 0
    private var deltaY = 0
    private var downX = 0
    private var downY = 0
    /**
     * -1 until a pointer goes down. findPointerIndex then returns a negative index, and move
     * events are ignored.
     */
    private var pointerId = -1

    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // The newly added pointer takes over tracking, and its position becomes the new
                // origin for the deltas.
                pointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                if (index >= 0) {
                    if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        val x = (e.getX(index) + 0.5f).toInt()
                        val y = (e.getY(index) + 0.5f).toInt()
                        deltaX = x - downX
                        deltaY = y - downY
                    }
                }
            }
        }
        // Never intercepts, so the list keeps handling every event itself.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // do nothing
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState

        // Only the idle-to-dragging transition is checked, so a drag that starts while the list is
        // settling is left alone.
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically = layoutManager.canScrollVertically()
            // Layouts that scroll both ways, or neither way, are not filtered.
            if (canScrollHorizontally == canScrollVertically) return

            // Keeps the scroll when movement favours the scrollable axis or ties. In a horizontal
            // list, dx 5 and dy 20 fail the first test, so the scroll is stopped.
            if ((!canScrollHorizontally || abs(deltaY) <= abs(deltaX))
                && (!canScrollVertically || abs(deltaX) <= abs(deltaY))
            ) {
                return
            }
            recyclerView.stopScroll()
        }
    }
}
