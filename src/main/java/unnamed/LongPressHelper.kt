/*
 * Makes a view into a press-and-hold control. On touch down, a TimeAnimator fills a clip layer of
 * the view's background over 1.4 times the system long-press timeout. When the layer is full, the
 * helper vibrates and calls onLongPress. Lifting, a cancel event or dragging below the view
 * cancels the press and empties the fill. When the accessibility check passes, there is no fill
 * and onLongPress runs on every touch up. Each press gets a new random tint that differs from the
 * last one.
 */
package unnamed

import android.animation.Animator
import android.animation.TimeAnimator
import android.graphics.drawable.LayerDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

class LongPressHelper(
    private val view: View,
    private val onLongPress: () -> Unit
) {
    /**
     * The view's background must be a LayerDrawable holding a layer with id clipDrawable, or the
     * cast fails when the helper is built.
     */
    private val background = (view.background as LayerDrawable)
    private val clipDrawable = background.findDrawableByLayerId(R.id.clipDrawable)
    /**
     * For example, a 500 ms system timeout needs a 700 ms hold.
     */
    private val longPressDuration = ViewConfiguration.getLongPressTimeout() * 1.4f
    /**
     * Drawable levels run from 0 to 10000, and the clip shows that fraction of the layer.
     */
    private val maxLevel: Int = 10000

    private var animator: Animator? = null

    private var currentColor: ThemeColor? = null

    data class ThemeColor(@ColorInt val themeColor: Int) {
        override fun toString(): String {
            return "Runner(themeColor=$themeColor)"
        }
    }

    init {
        view.setOnTouchListener { _, event ->
            onTouch(event)
        }
    }

    // Fills the clip drawable in proportion to the elapsed press time
    private fun updateProgress(timeAnimator: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // For example, with a 700 ms hold, a totalTime of 350 ms gives 10000*350/700 = 5000, which
        // is half filled. The level is capped at 10000 when frames overshoot.
        var level = (maxLevel * totalTime.toInt() / longPressDuration).roundToInt()
        if (level > maxLevel) {
            level = maxLevel
        }
        clipDrawable.level = level
        if (level == maxLevel) {
            // end(), unlike cancel(), reaches the third listener, which completes the long press.
            timeAnimator.end()
        }
    }

    private fun onTouch(event: MotionEvent): Boolean {
        // In accessibility mode the press completes on touch up with no hold, since a held gesture
        // may not be possible there.
        if (AccessibilityUtils.checkAccessibilityPermissions(view.context)) {
            when (event.action) {
                MotionEvent.ACTION_UP -> onLongPress()
            }
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each touch down builds a new animator with new listeners and replaces the
                    // previous one.
                    animator = createAnimator()
                    animator?.start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> cancelLongPress()

                MotionEvent.ACTION_MOVE -> {
                    // y is relative to the view, so only dragging past its bottom edge cancels.
                    // Sideways or upward moves keep the press going.
                    if (event.y > view.height) {
                        cancelLongPress()
                    }
                }
            }
        }
        // Returning true consumes every event, so the view's own touch and click handling never
        // runs.
        return true
    }

    fun createAnimator(): Animator {

        return TimeAnimator().apply {
            setTimeListener(::updateProgress)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    changeTint()
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                // Clearing the listeners inside the cancel callback stops the end notification
                // that follows a cancel from reaching the completion listener. A cancelled press
                // therefore never calls onLongPress.
                override fun onAnimationCancel(animation: Animator) {
                    resetProgress()
                    animation.removeAllListeners()
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    resetProgress()
                    VibrationHelper.vibrate(view.context)
                    // Dropping pending input keeps the press that just finished from also being
                    // handled as a tap.
                    view.cancelPendingInputEvents()
                    onLongPress()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun cancelLongPress() {
        // The check skips presses that already finished or never started, so a touch up after
        // completion does nothing.
        if (animator?.isRunning == true) {
            animator?.cancel()
            view.cancelPendingInputEvents()
        }
    }

    fun resetProgress() {
        clipDrawable.level = 0
    }

    // Picks a random tint that differs from the previous one
    fun changeTint() {
        var newColor: ThemeColor
        // ThemeColor is a data class, so the comparison is on the colour int. The loop repeats
        // only when a draw equals the previous tint; on the first press currentColor is null, so
        // any colour is accepted.
        do {
            newColor = ThemeColor(randomColor())
        } while (currentColor == newColor)
        clipDrawable.setTint(newColor.themeColor)
        currentColor = newColor
    }
}
