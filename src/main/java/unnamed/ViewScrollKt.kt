/*
 * Scroll helpers. maintainPosition reports an anchor item and its on-screen bottom edge, less the
 * status and action bar heights, to a WebViewHost. The touch helpers feed every touch to a
 * GestureDetector using ParentScrollGestureListener and never intercept. The ViewPager2 variant
 * acts only when the pager's first child is a RecyclerView.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.environs.SsgApplication

@JvmOverloads
fun maintainPosition(
    maintainView: View,
    maintainViewPosition: Int,
    contract: WebViewHost?,
    extraPlusOffset: Int = 0,
    extraMinusOffset: Int = 0) {

    // The anchor index is position plus one. For a bottom of 800, a status bar of 60, an action
    // bar of 140 and a plus offset of 10, the result is 610. A null contract does nothing.
    contract?.onScrollAnchorPosition(maintainViewPosition + 1,
        DisplayUtils.getLocationOnScreen(maintainView).bottom - DisplayUtils.getStatusBarHeight(maintainView.context) - DisplayUtils.getActionBarHeight(
            context = SsgApplication.sActivityContext) + extraPlusOffset - extraMinusOffset)
}

fun ViewPager2.setDisallowInterceptTouchEvent() {
    (getChildAt(0) as? RecyclerView)?.setDisallowInterceptTouchEvent()
}

fun RecyclerView.setDisallowInterceptTouchEvent() {
    val gestureDetector = GestureDetector(context, ParentScrollGestureListener(this))
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            // Returning false leaves each touch to the RecyclerView's own handling, so the
            // detector only observes.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    })
}
