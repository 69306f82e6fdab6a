/*
 * Fires a repeating count-down or count-up callback while one of two views is long-pressed, then
 * an end callback on release. A long click sets the pressing flag and queues the first tick; the
 * handler re-queues ticks while the flag holds; release clears it and removes pending ticks. The
 * handler is created inside a post on the root view, so long clicks before that block runs are not
 * consumed and start nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference

/**
 * Message codes: -1 count down, 1 count up, -2 end of counting down, 2 end of counting up.
 */
@StabilityInferred(parameters = 0)
class LongPressCounter(
    rootView: View,
    countDownView: View,
    countUpView: View,
    countingCallBack: ParamFunction<Boolean, Unit>?,
    countingEndCallBack: ParamFunction<Boolean, Unit>?
) {
    private var isPressing: Boolean = false
    private var handler: Handler? = null
    private var rootViewRef : WeakReference<View>? = null

    init {
        try {
            rootViewRef = WeakReference(rootView)
            // view.handler is read only when the posted block runs; any failure there is swallowed
            // and leaves handler null, so the listeners never act.
            rootViewRef?.get()?.let { view ->
                view.post {
                    try {
                        handler = CountHandler(
                            this,
                            countingCallBack,
                            countingEndCallBack,
                            view.handler.looper
                        )
                    }catch (e:Exception){}
                }
            }

        countDownView.setOnLongClickListener {
            handler?.run {
                removeMessages(1)
                isPressing = true
                sendEmptyMessage(-1)
                // Returning true consumes the long click; with no handler yet the lambda yields
                // false instead.
                return@setOnLongClickListener true
            } ?: false
        }

        countDownView.setOnTouchListener { _, event ->
            handler?.run {
                when (event.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_POINTER_UP -> {
                        // The end message is sent only if a long press was active, so a plain tap
                        // reports no end.
                        if (isPressing) sendEmptyMessage(-2)
                        isPressing = false
                        // Removing pending -1 messages stops the repeat loop; the queued -2 is a
                        // different code and still arrives.
                        removeMessages(-1)
                    }
                }
            }

            // Returning false leaves the event to the view's own click and long-click detection.
            false
        }

        countUpView.setOnLongClickListener {
            handler?.run {
                removeMessages(-1)
                isPressing = true
                sendEmptyMessage(1)

                return@setOnLongClickListener true
            } ?: false
        }

        countUpView.setOnTouchListener { _, event ->
            handler?.run {
                when (event.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_POINTER_UP -> {
                        if (isPressing) sendEmptyMessage(2)
                        isPressing = false
                        removeMessages(1)
                    }
                }
            }
            false
        }
        }catch (e:Exception){
        }

    }


    /**
     * For -1 and 1, the handler reports false or true and re-queues itself after the tap timeout while
     * isPressing is set. For -2 and 2, it reports the end with the same direction. Both views
     * share one isPressing flag.
     */
    private class CountHandler constructor(val counter: LongPressCounter, val countingCallBack: ParamFunction<Boolean, Unit>?,val countingEndCallBack: ParamFunction<Boolean, Unit>?, looper: Looper) : Handler(looper) {


        /**
         * Each tick rechecks isPressing, so a release between ticks ends the loop; for example, if
         * the tap timeout were 100 ms, holding one second past the long press yields about ten
         * callbacks.
         */
        override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			when(msg.what){
                -1 ->if(counter.isPressing){
                	countingCallBack?.invoke(false)
					counter.handler?.removeMessages(1)
					counter.handler?.sendEmptyMessageDelayed(-1, ViewConfiguration.getTapTimeout().toLong())
                }
				1->if(counter.isPressing){
                	countingCallBack?.invoke(true)
					counter.handler?.removeMessages(-1)
					counter.handler?.sendEmptyMessageDelayed(1, ViewConfiguration.getTapTimeout().toLong())
                }
				// End codes fire the end callback without checking the flag, which the release has
				// already cleared.
				2->countingEndCallBack?.invoke(true)
				-2->countingEndCallBack?.invoke(false)
			}
        }
    }
}
