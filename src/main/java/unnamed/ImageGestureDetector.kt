/*
 * Turns raw touches on a view into three callbacks: click, long click and pinch-out. onTouch keeps
 * a small state machine in touchState, the down point and the finger span, and a main-looper
 * Handler runs LongPressRunnable after the system long-press timeout. A move beyond touch slop, a
 * second finger, a lift or a cancel each remove the pending long press. Once it has fired,
 * longPressed blocks the click on the following ACTION_UP. Every event is consumed.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.sqrt

class ImageGestureDetector (context: Context, mProductImageEventListener: ImageEventListener?) : View.OnTouchListener
{
    // 0 means idle or disqualified, 1 means one finger is down and still within slop, and 2 means
    // a second pointer is down; only state 1 at ACTION_UP produces a click.
    private var touchState = 0
    private var downX = 0f
    private var downY = 0f
    private val listener: ImageEventListener?
    private val touchSlop: Int
    private var touchedView: View? = null
    // Counts consecutive ACTION_MOVE events whose span grew; any move that does not grow the span
    // resets it to 0.
    private var pinchCount = 0
    private var initialSpan = 1f
    // Reset to the initial span when a pinch starts, so the first move of a new pinch is compared
    // against that span.
    private var lastSpan = 1f
    private val longPressTimeout: Int
    private val longPressTask: LongPressRunnable
    private val handler: Handler
    // Set by the runnable. It stops the click at ACTION_UP and tells cancelLongPressTimer there is
    // nothing left to remove.
    private var longPressed = false

    private inner class LongPressRunnable (
    ) : Runnable
    {
        override fun run()
        {
            longPressed = true
            listener?.onImageLongClicked()
        }
    }

    interface ImageEventListener
    {
        fun onImageClicked ()
        fun onImageLongClicked ()
        fun onImagePinched ()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean
    {
        try
        {
            run {
                when (event.action and MotionEvent.ACTION_MASK)
                {
                    MotionEvent.ACTION_DOWN ->
                    {
                        touchedView = view
                        downX = event.x
                        downY = event.y
                        startLongPressTimer()
                        touchState = 1
                    }
                    // A second finger rules out both a click and a long press. The starting span
                    // is measured between pointers 0 and 1: points (0,0) and (30,40) give 50.
                    MotionEvent.ACTION_POINTER_DOWN ->
                    {
                        touchState = 2
                        cancelLongPressTimer()
                        run {
                            val dx: Float = event.getX(0) - event.getX(1)
                            val dy: Float = event.getY(0) - event.getY(1)
                            initialSpan = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                            lastSpan = initialSpan
                        }
                    }
                    // Leaving state 2 here means the final ACTION_UP sees state 0 and reports no
                    // click.
                    MotionEvent.ACTION_POINTER_UP ->
                    {
                        touchState = 0
                    }
                    MotionEvent.ACTION_UP ->
                    {
                        if (touchState == 1)
                        {
                            if (!longPressed)
                            {
                                listener?.onImageClicked()
                            }
                        }
                        cancelLongPressTimer()
                        touchState = 0
                    }
                    // Only the timer is stopped; touchState keeps its value until the next
                    // ACTION_DOWN.
                    MotionEvent.ACTION_CANCEL ->
                    {
                        cancelLongPressTimer()
                    }
                    MotionEvent.ACTION_MOVE -> if (touchState == 2) // pinch-zoom
                    {
                        val dx = event.getX(0) - event.getX(1)
                        val dy = event.getY(0) - event.getY(1)
                        val spani = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                        // Only report a pinch when consecutive ACTION_MOVE events increase the span
                        if (lastSpan < spani)
                        {
                            ++pinchCount
                        }
                        else
                        {
                            pinchCount = 0
                        }
                        lastSpan = spani
                        // Needs two growing moves in a row. Spans 50, 55, 60 make the count 1 and
                        // then 2, which fires the callback and resets the count, so the next
                        // report needs two more increases.
                        if (pinchCount > 1)
                        {
                            pinchCount = 0
                            listener?.onImagePinched()
                        }
                    }
                    else
                    {
                        // In the single-finger path, the current position is compared with the
                        // down point, separately on each axis.
                        val x = event.x
                        val y = event.y
                        // If we move too much between down and up, don't allow it to be a click event
                        if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)
                        {
                            touchState = 0
                            cancelLongPressTimer()
                        }
                    }
                }
                // This value is dropped, and onTouch always returns true below.
                return@run true
            }
        }
        catch (e: Exception)
        {}
        return true
    }

    private fun startLongPressTimer()
    {
        longPressed = false
        handler.postDelayed(longPressTask, longPressTimeout.toLong())
    }

    private fun cancelLongPressTimer()
    {
        // The callback is removed only while it is still pending.
        if (!longPressed)
        {
            handler.removeCallbacks(longPressTask)
        }
    }

    init {
        longPressTimeout = ViewConfiguration.getLongPressTimeout()
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
        listener = mProductImageEventListener
        longPressTask = LongPressRunnable()
        // The main looper runs the long-press callback on the UI thread.
        handler = Handler(Looper.getMainLooper())
    }
}
