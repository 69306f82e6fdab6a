package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.minolio.viewlib.observablescrollview.ObservableWebView

/**
 * Slides the GNB of a web page (and an optional top view below it) up out of sight and back,
 * moving the web view wrapper's top margin along so the page follows the bar's bottom edge. The
 * web view skips its scroll tracking while the bar slides. While the page has the GNB marked
 * hidden ([setGnbVisibleType] 2), it is not shown again; 0 marks it visible.
 */
class GnbVisibilityController(
    private val gnbView: View?,
    private val topView: View?,
    private val webViewWrap: View?,
    private val webView: ObservableWebView?,
    private val duration: Int,
) {
    private var gnbVisibleType = 0
    private var shown = true
    private var animator: ValueAnimator? = null

    /** The wrapper's top margin with the bar fully shown, read before the first slide. */
    private var baseTopMargin: Int? = null

    fun setGnbVisibleType(type: Int) {
        gnbVisibleType = type
    }

    @JvmOverloads
    fun showGnb(duration: Long = this.duration.toLong()) {
        if (gnbVisibleType == 2) return
        slide(true, duration)
    }

    @JvmOverloads
    fun hideGnb(duration: Long = this.duration.toLong()) {
        slide(false, duration)
    }

    private fun slide(show: Boolean, duration: Long) {
        if (shown == show || gnbView == null) return
        shown = show
        animator?.cancel()
        val to = if (show) 0f else -((gnbView.height + (topView?.height ?: 0)).toFloat())
        if (show) {
            gnbView.visibility = View.VISIBLE
            topView?.visibility = View.VISIBLE
        }
        webView?.setSkipTouch(true)
        animator = ValueAnimator.ofFloat(gnbView.translationY, to).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { applyOffset(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    webView?.setSkipTouch(false)
                }
            })
            start()
        }
    }

    private fun applyOffset(offset: Float) {
        gnbView?.translationY = offset
        topView?.translationY = offset
        val params = webViewWrap?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val base = baseTopMargin ?: params.topMargin.also { baseTopMargin = it }
        params.topMargin = (base + offset).toInt().coerceAtLeast(0)
        webViewWrap.layoutParams = params
    }
}
