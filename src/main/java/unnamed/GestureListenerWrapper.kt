/*
 * Forwards nine gesture callbacks to a replaceable delegate and returns the delegate's result
 * unchanged. One instance can therefore be registered with a GestureDetector once, and the
 * handling behaviour can be changed later by assigning a new listener.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

class GestureListenerWrapper: GestureDetector.SimpleOnGestureListener() {
    /**
     * The default is a plain SimpleOnGestureListener, whose methods do nothing and return false.
     * Until a real listener is assigned, every forwarded event is treated as not consumed.
     */
    var listener = GestureDetector.SimpleOnGestureListener()

    override fun onDown(e: MotionEvent): Boolean {
        return listener.onDown(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return listener.onDoubleTap(e)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return listener.onDoubleTapEvent(e)
    }

    override fun onShowPress(e: MotionEvent) {
        listener.onShowPress(e)
    }

    override fun onLongPress(e: MotionEvent) {
        listener.onLongPress(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return listener.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return listener.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return listener.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return listener.onSingleTapUp(e)
    }
}
