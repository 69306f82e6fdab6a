/*
 * Reports each touch event to onTouchEvent first, then returns whatever dispatching that same
 * event yields.
 */
package unnamed

import android.view.MotionEvent

interface TouchInterceptor2 : TouchInterceptor {
    fun onTouchEvent(motionEvent: MotionEvent)

    override fun intercept(
        motionEvent: MotionEvent,
        dispatch: ParamFunction<MotionEvent, CurtainsState>
    ): CurtainsState {
        onTouchEvent(motionEvent)
        return dispatch.invoke(motionEvent)
    }
}
