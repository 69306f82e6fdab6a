/*
 * Decides, on each touch event, whether a horizontally scrollable RecyclerView keeps its parent
 * from intercepting the gesture. On down it blocks interception and records the start point. Once
 * movement from the start passes the touch slop, the angle of the latest step chooses horizontal,
 * which keeps blocking, or not, which releases to the parent. Up or cancel releases the parent
 * unless the gesture was judged horizontal. The event is never consumed here, since the superclass
 * result is returned.
 */
package unnamed

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.atan

/**
 * 가로 스와이프 스크롤 뷰에서 부모가 터치 이벤트를 가로챌지 결정하는 리스너.
 */
class SwipeScrollInterceptListener : RecyclerView.SimpleOnItemTouchListener() {

    private var lastX = 0f
    private var lastY = 0f

    private var downX = 0f
    private var downY = 0f

    /**
     * Zero means not yet read; it is filled lazily from the view's context on the first event.
     */
    private var touchSlop = 0
    private var horizontalGesture = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if(touchSlop == 0) {
            touchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop
        }

        // A list that cannot scroll in either direction always lets the parent intercept.
        if(rv.canScrollHorizontally(-1) || rv.canScrollHorizontally(1)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    lastX = e.x
                    lastY = e.y

                    downX = e.x
                    downY = e.y

                    horizontalGesture = false
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    if(!horizontalGesture) {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    horizontalGesture = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - lastX
                    val dy = e.y - lastY

                    val dxDown = abs(e.x - downX)
                    val dyDown = abs(e.y - downY)

                    if(dxDown > touchSlop || dyDown > touchSlop) {
                        if (abs(dx) > 0 || abs(dy) > 0) {
                            // A purely vertical step counts as 90 degrees, avoiding division by
                            // zero; for example, dx 10 and dy 5 gives about 26.6 degrees, which is
                            // horizontal.
                            val tangent = if (dx == 0f) {
                                90.0
                            } else {
                                abs(Math.toDegrees(atan(dy / dx).toDouble()))
                            }

                            val horizontal = tangent <= 35
                            rv.parent?.requestDisallowInterceptTouchEvent(horizontal)
                            horizontalGesture = horizontal
                        }
                    } else {
                        // Within the slop, the parent stays blocked so small jitter does not hand
                        // the gesture away.
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    lastX = e.x
                    lastY = e.y
                }
            }
        } else {
            rv.parent?.requestDisallowInterceptTouchEvent(false)
        }

        return super.onInterceptTouchEvent(rv, e)
    }

    companion object
}
