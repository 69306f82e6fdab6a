package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Slides the GNB out of view over 250 ms when the list hides its bars and back in when it shows
 * them. The view below the GNB keeps its top margin equal to the visible part of the GNB, so it
 * follows the bar up and down.
 */
class GnbScrollBehavior(
    scrollHelper: AppBarScrollHelper,
    private val gnbView: View,
    private val belowView: View?
) {
    private var animator: ValueAnimator? = null

    init {
        scrollHelper.addOnHideCallback { slideTo(-gnbView.measuredHeight.toFloat()) }
        scrollHelper.addOnShowCallback { slideTo(0f) }
    }

    private fun slideTo(translationY: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(gnbView.translationY, translationY).apply {
            duration = 250
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                gnbView.translationY = value
                belowView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = (gnbView.measuredHeight + value).toInt().coerceAtLeast(0)
                }
            }
            start()
        }
    }
}
