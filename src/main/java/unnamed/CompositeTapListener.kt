package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Hands every tap gesture to all the added listeners, so several of them (e.g. a double-tap zoom
 * and a single-tap click) can listen to one view. An event counts as handled when any listener
 * handles it.
 */
class CompositeTapListener : GestureDetector.SimpleOnGestureListener() {

    private val listeners = mutableListOf<GestureDetector.SimpleOnGestureListener>()

    fun addListener(listener: GestureDetector.SimpleOnGestureListener) {
        listeners.add(listener)
    }

    private inline fun any(block: (GestureDetector.SimpleOnGestureListener) -> Boolean): Boolean {
        var handled = false
        for (listener in listeners.toList()) {
            handled = block(listener) or handled
        }
        return handled
    }

    override fun onDown(e: MotionEvent): Boolean = any { it.onDown(e) }

    override fun onShowPress(e: MotionEvent) {
        listeners.toList().forEach { it.onShowPress(e) }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = any { it.onSingleTapUp(e) }

    override fun onLongPress(e: MotionEvent) {
        listeners.toList().forEach { it.onLongPress(e) }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = any { it.onSingleTapConfirmed(e) }

    override fun onDoubleTap(e: MotionEvent): Boolean = any { it.onDoubleTap(e) }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = any { it.onDoubleTapEvent(e) }
}
