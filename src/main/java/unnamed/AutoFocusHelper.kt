package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

class AutoFocusHelper {

    companion object {
        /**
         * Each call adds another listener, so calling it twice on one view registers two.
         */
        fun clearAutoFocusIn (view: RecyclerView) =
            view.addOnItemTouchListener(ClearFocusTouchListener())

        /**
         * 포커스된 EditText 영역 바깥을 터치하면 포커스를 해제한다.
         * **/
        class ClearFocusTouchListener : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                rv.findFocus()?.let { focusedView ->
                    if (focusedView is EditText) {
                        val scrRect = Rect()
                        // The rect is in root-window coordinates, so it is shifted by the
                        // root view's screen position before comparing with rawX/rawY.
                        focusedView.getGlobalVisibleRect(scrRect)
                        val rootLoc = IntArray(2)
                        focusedView.rootView.getLocationOnScreen(rootLoc)
                        scrRect.offset(rootLoc[0], rootLoc[1])
                        if (!scrRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
                            /** EditText 이면서 터치 좌표가 해당 EditText영역 바깥 -> focusedView.clearFocus()**/
                            focusedView.clearFocus()
                        }
                    }
                }
                // The base class returns false, so the touch is never intercepted and children
                // still receive it.
                return super.onInterceptTouchEvent(rv, e)
            }
        }
    }
}
