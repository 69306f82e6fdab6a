package unnamed

import android.view.MotionEvent

/**
 * 구현객체가 {ParamFunction} 가 처리하기 전에 먼저 {MotionEvent} 이벤트를 처리하여 현재 화면상태({CurtainsState})를 반환한다.
 */
fun interface TouchInterceptor {
    /**
     * An implementation may return its own state without calling dispatch.
     */
    fun intercept(motionEvent: MotionEvent, dispatch: ParamFunction<MotionEvent, CurtainsState>): CurtainsState
}
