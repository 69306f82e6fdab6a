package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * Slides the GNB (and an optional top view below it) up out of sight while the list scrolls
 * towards its end, and back in when it scrolls towards its start, moving the content container's
 * top margin along so the content follows the bar's bottom edge.
 *
 * The direction comes from the scroll state reported when the finger lifts (UP: content moved up,
 * so the bar hides; DOWN: the bar shows) and from the scroll position: the bar always shows again
 * at the top of the list.
 */
class GnbSlider(
    private val gnbView: View?,
    private val topView: View?,
    private val contentContainer: ViewGroup?,
    private val duration: Int,
) : ScrollCallback {

    /** Told of every change between shown and hidden, with the old and the new state. */
    interface GnbStateCallback {
        fun onGnbState(state: Int, newState: Int)
    }

    private var gnbStateCallback: GnbStateCallback? = null
    private var state = STATE_SHOWN
    private var animator: ValueAnimator? = null

    /** The container's top margin with the bar fully shown, read before the first slide. */
    private var baseTopMargin: Int? = null

    fun setOnGnbStateCallback(callback: GnbStateCallback?) {
        gnbStateCallback = callback
    }

    fun showGnb() {
        slideTo(STATE_SHOWN)
    }

    private fun hideGnb() {
        slideTo(STATE_HIDDEN)
    }

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        // Back at the top of the list the bar is always shown.
        if (scrollY <= 0) {
            showGnb()
        }
    }

    override fun onDownMotionEvent() {
        // A new touch does not change the bar; the direction is known only when it ends.
    }

    override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {
        when (scrollState) {
            ScrollState.UP, ScrollState.HIDE_VIEW -> hideGnb()
            ScrollState.DOWN, ScrollState.FORCE_TOP -> showGnb()
            ScrollState.STOP -> Unit
        }
    }

    private fun slideHeight(): Int = (gnbView?.height ?: 0) + (topView?.height ?: 0)

    private fun slideTo(newState: Int) {
        if (state == newState || gnbView == null) return
        val oldState = state
        state = newState
        animator?.cancel()
        val from = gnbView.translationY
        val to = if (newState == STATE_HIDDEN) -slideHeight().toFloat() else 0f
        if (newState == STATE_SHOWN) {
            gnbView.visibility = View.VISIBLE
            topView?.visibility = View.VISIBLE
        }
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = this@GnbSlider.duration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener { applyOffset(it.animatedValue as Float) }
            start()
        }
        gnbStateCallback?.onGnbState(oldState, newState)
    }

    private fun applyOffset(offset: Float) {
        gnbView?.translationY = offset
        topView?.translationY = offset
        val params = contentContainer?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val base = baseTopMargin ?: params.topMargin.also { baseTopMargin = it }
        params.topMargin = (base + offset).toInt().coerceAtLeast(0)
        contentContainer.layoutParams = params
    }

    companion object {
        const val STATE_SHOWN = 0
        const val STATE_HIDDEN = 1
    }
}
