package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.melvetix.data.DisplayMall

/**
 * The search GNB's change from and back to the mall GNB it was opened from: on show the mall
 * logos fade out while the back button and key-in field fade in, on dismiss the other way round.
 */
class DismissController(
    private val view: View,
    private var binding: GnbSearchBinding?,
    displayMall: DisplayMall
) {

    // The mall arrow is part of the mall GNB except for trip (7013), 6400 and the ad mall tab.
    private val hasMallArrow = !(displayMall.origin == "7013" || displayMall.origin == "6400" || displayMall.isAdvertMallTab)

    private var animator: Animator? = null

    /** Puts the views in the mall GNB's state before the show animation runs. */
    fun onPreShowAnimate() {
        val localBinding = binding ?: return
        logoViews(localBinding).forEach { it.alpha = 1f }
        searchViews(localBinding).forEach { it.alpha = 0f }
    }

    fun show(onEnd: () -> Unit) = play(true, onEnd)

    fun dismiss(onEnd: () -> Unit) = play(false, onEnd)

    /** Stops a running animation without its end callback and lets go of the views. */
    fun release() {
        animator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        animator = null
        binding = null
    }

    private fun play(isShow: Boolean, onEnd: () -> Unit) {
        val localBinding = binding
        if (localBinding == null || !view.isAttachedToWindow) {
            onEnd()
            return
        }
        animator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        val logoAlpha = if (isShow) 0f else 1f
        val searchAlpha = if (isShow) 1f else 0f
        val animators = logoViews(localBinding).map { ObjectAnimator.ofFloat(it, View.ALPHA, logoAlpha) } +
                searchViews(localBinding).map { ObjectAnimator.ofFloat(it, View.ALPHA, searchAlpha) }
        animator = AnimatorSet().apply {
            playTogether(animators)
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    onEnd()
                }
            })
            start()
        }
    }

    private fun logoViews(binding: GnbSearchBinding): List<View> =
        listOfNotNull(binding.btnSSGHome, binding.btnMallIcon, binding.btnMallArrow.takeIf { hasMallArrow })

    private fun searchViews(binding: GnbSearchBinding): List<View> =
        listOf(binding.btnGnbBack, binding.etSearchQuery, binding.btnSearchTool)

    companion object {
        private const val DURATION = 220L
    }
}
