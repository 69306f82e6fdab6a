package unnamed

import android.animation.ObjectAnimator

/**
 * 플로팅 덤 Controller
 *
 */
interface FloatingDimController {

    /**
     * Exposed so callers can reach the dim animator outside setFloatingDimVisible.
     */
    val floatingDimAnimator: ObjectAnimator

    /**
     * 플로팅덤 visible 설정
     * @param isVisible 보일것이면 true, 숨길것이면 false
     */
    fun setFloatingDimVisible(isVisible: Boolean)
}
