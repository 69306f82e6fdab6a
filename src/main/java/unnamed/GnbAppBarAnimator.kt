/*
 * Slides a top bar in and out when a WebScrollTracker fires its show and hide callbacks, animating
 * the bar's translationY over 250 ms between zero and minus its measured height. On every
 * animation frame, the coordinator layout's top margin is set to the bar's height plus its current
 * translation, so the content below follows the bar's bottom edge. Each callback cancels both
 * animators and builds a fresh one, so the target uses the bar's current height. While usingGnb is
 * false, callbacks are ignored, and destroying the fragment drops the held view references.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.web.presentation.GnbAppBarWebContainerFragment
import kotlin.math.roundToInt

class GnbAppBarAnimator constructor(
    baseWebScrollHelper: WebScrollTracker,
    fragment: GnbAppBarWebContainerFragment?,
) {
    private var fragment: GnbAppBarWebContainerFragment? = fragment
    /**
     * Coordinator layout whose top margin is moved, not the bar itself, which comes from
     * getGnbView.
     */
    private var gnbView: View? = fragment?.binding?.layoutCoordinator
    /**
     * Changing the flag cancels any running show or hide animation; assigning the same value
     * leaves them running.
     */
    var usingGnb: Boolean = true
        set(value) {
            if(field != value) {
                cancelAnimations()
            }
            field = value
        }

    /**
     * Built at construction only so these fields are never null; showGnb and hideGnb replace them
     * before starting.
     */
    private var showAnimator: Animator = createShowAnimator()
    private var hideAnimator: Animator = createHideAnimator()

    init {
        // Clearing both references on destroy means getGnbView then yields null and the update
        // listeners skip the margin change.
        this.fragment?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                this@GnbAppBarAnimator.fragment = null
                gnbView = null
            }
        })
        baseWebScrollHelper.apply {
            addOnShowCallback(::showGnb)
            addOnHideCallback(::hideGnb)
        }
    }

    private fun hideGnb() {
        if(usingGnb) {
            cancelAnimations()
            // Recreated so the end value uses measuredHeight at this moment; with one value given,
            // ObjectAnimator starts from the current translation, so a reversal mid-slide
            // continues from where the bar is.
            hideAnimator = createHideAnimator()
            hideAnimator.start()
        }
    }

    private fun showGnb() {
        if(usingGnb) {
            cancelAnimations()
            showAnimator = createShowAnimator()
            showAnimator.start()
        }
    }

    private fun createHideAnimator(): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(
            getGnbView(),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(getGnbView()?.measuredHeight?.toFloat() ?: 0F))
        ).also { animator ->
            animator.duration = 250
            animator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hidden only after sliding fully out; the show animator makes it visible
                    // again when it starts.
                    getGnbView()?.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // do nothing
                }
            })
            animator.addUpdateListener(::updateHideTranslation)
        }
    }

    private fun createShowAnimator(): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(
            getGnbView(),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F)
        ).also { animator ->
            animator.duration = 250
            animator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    getGnbView()?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationCancel(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // do nothing
                }
            })
            animator.addUpdateListener(::updateShowTranslation)
        }
    }

    private fun cancelAnimations() {
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    // Keeps the coordinator layout's top margin following the bar's translated bottom edge.
    private fun updateShowTranslation(animator: ValueAnimator) {
        gnbView?.let {
            val layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams)
            val margin = (getGnbView()?.measuredHeight ?: 0) + (animator.animatedValue as Float).roundToInt()
            layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin)
            it.layoutParams = layoutParams
        }
    }

    /**
     * Same rule as for showing: a 56 px bar translated to -28 gives a margin of 56 + (-28) = 28,
     * reaching 0 when fully hidden.
     */
    private fun updateHideTranslation(animator: ValueAnimator) {
        gnbView?.let {
            val layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams)
            val margin = (getGnbView()?.measuredHeight ?: 0) + (animator.animatedValue as Float).roundToInt()
            layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin)
            it.layoutParams = layoutParams
        }
    }

    /**
     * Bar view being translated; null once the fragment is destroyed.
     */
    private fun getGnbView() = fragment?.gnb
}
