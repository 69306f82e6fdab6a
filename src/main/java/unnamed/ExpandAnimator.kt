package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Opens and closes a view (the child list of an LNB filter) by animating its height between 0 and
 * its wrap-content height.
 */
object ExpandAnimator {

    private const val DURATION = 250L

    /**
     * Shows the view and grows it from 0 to the height it wants at its current width; the height
     * goes back to wrap content at the end so later content changes resize it.
     */
    fun expand(view: View) {
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight

        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = DURATION
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.requestLayout()
                }
            })
            start()
        }
    }

    /**
     * Shrinks the view from its current height to 0, hides it and then calls onEnd; the height is
     * reset to wrap content for the next expand.
     */
    fun collapse(view: View, onEnd: () -> Unit = {}) {
        val initialHeight = view.measuredHeight
        ValueAnimator.ofInt(initialHeight, 0).apply {
            duration = DURATION
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    onEnd()
                }
            })
            start()
        }
    }
}
