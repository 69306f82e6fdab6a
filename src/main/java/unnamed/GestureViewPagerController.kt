/*
 * Routes every gesture overlay callback into one touch handler that controls whether the
 * ViewPager2 accepts swipes. ACTION_DOWN records the start point. Each ACTION_MOVE measures the
 * drag angle from horizontal and enables pager input only up to 30 degrees. Any finger lift or
 * cancel turns input back on. Because the start coordinates are shared, a move is only meaningful
 * after a down.
 */
package unnamed

import android.gesture.GestureOverlayView
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.atan

/**
 * 뷰페이져와 같은 방향의 터치 특이케이스 처리를 하기 위한 클래스
 */

class GestureViewPagerController(pager2: ViewPager2) :
    GestureOverlayView.OnGestureListener {
    /**
     * The pager is held weakly, so the controller does not keep it alive; once it is collected,
     * the updates are skipped.
     */
    private val pagerRef = WeakReference(pager2)
    private var startX = 0f
    private var startY = 0f
    override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {
        handleTouch(event)
    }

    override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
        handleTouch(event)
    }

    override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
        handleTouch(event)
    }

    override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent?) {
        handleTouch(event)
    }

    private fun handleTouch(event: MotionEvent?) {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 터치 시작시 위치 기억
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                /**
                 * 터치 하고 있을때의 각도 판단
                 * 30도 이하일 때만 뷰페이져 입력 허용
                 * 터치의 통해 좌표값 구하고 아크탄젠트로 각도 구함
                 */
                val ret = abs(Math.toDegrees(atan((event.y - startY) / (event.x - startX)).toDouble()))
                // A drag of dx 100 and dy 50 gives atan(0.5), about 26.6 degrees, so input is
                // enabled; dy 100 gives 45 degrees and disables it. A purely vertical drag divides
                // by zero, which gives infinity, 90 degrees, and disables input.
                pagerRef.get()?.isUserInputEnabled = ret <= 30
            }
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // ACTION_POINTER_UP is included, so lifting any one finger already restores pager
                // input.
                pagerRef.get()?.isUserInputEnabled = true
            }
            else -> {}
        }
    }

    companion object
}
