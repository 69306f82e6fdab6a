package unnamed

import android.view.animation.DecelerateInterpolator
import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer

/**
 * Drives a screen's floating app bar from the list's scrolling: the floating bar slides down out
 * of sight while the list scrolls towards its end and comes back when it scrolls towards its
 * start; the scroll-to-top button shows only while the list is scrolled away from the top.
 */
class AppBarHelper(private val appBar: AppBarFloatingContainer?) : ScrollCallback {

    private var isShowing = true

    fun showAppBar() {
        if (isShowing) return
        isShowing = true
        appBar?.animate()?.cancel()
        appBar?.animate()?.translationY(0f)?.setInterpolator(DecelerateInterpolator())
            ?.setDuration(SlidingConstants.UPDOWN_SLIDING_DURATION.toLong())?.start()
    }

    private fun hideAppBar() {
        val bar = appBar ?: return
        if (!isShowing) return
        isShowing = false
        bar.animate().cancel()
        bar.animate().translationY(bar.height.toFloat()).setInterpolator(DecelerateInterpolator())
            .setDuration(SlidingConstants.UPDOWN_SLIDING_DURATION.toLong()).start()
    }

    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        appBar?.setFloatingTopVisible(scrollY > 0)
        if (scrollY <= 0) {
            showAppBar()
        }
    }

    override fun onDownMotionEvent() {
        // The direction is known only when the touch ends.
    }

    override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {
        when (scrollState) {
            ScrollState.UP, ScrollState.HIDE_VIEW -> hideAppBar()
            ScrollState.DOWN -> showAppBar()
            // Sent once the list has been moved back to its top.
            ScrollState.FORCE_TOP -> {
                appBar?.setFloatingTopVisible(false)
                showAppBar()
            }
            ScrollState.STOP -> Unit
        }
    }
}
