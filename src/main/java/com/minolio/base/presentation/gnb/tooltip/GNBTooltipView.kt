/*
 * Shows a tooltip that fades and slides in, bounces, then fades out, chaining three AnimatorSets
 * through their end listeners. startAnim runs only when isValidTooltip returns true; it logs an
 * impression once per banner id, makes the view visible, restores the start pose and starts the
 * fade-in. The fade-in's end starts the bounce, the bounce repeats until bounceCount reaches
 * maxBounceCount, and then the fade-out hides the view and calls setValidTooltip. Each stage
 * stores its running set in a field, so pauseAnim, stop, end and resetState can cancel it.
 */
package com.minolio.base.presentation.gnb.tooltip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.DisplayUtils
import unnamed.ViewExtensions as FragmentFinder
import unnamed.ViewMainGnbTooltipBinding as GnbTooltipBinding
import unnamed.ReactingLogger as ImpressionTracker
import unnamed.MainMenuRepository as TooltipInfoStore
import unnamed.isValidTooltip
import unnamed.setValidTooltip
import unnamed.ReactingLogger as TrackingLog

class GNBTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each field holds the set its stage last started, or null before that stage first runs, so it
     * can be cancelled later.
     */
    private var fadeInSet: AnimatorSet? = null
    private var bounceSet: AnimatorSet? = null
    private var fadeOutSet: AnimatorSet? = null

    private val maxBounceCount = 2
    /**
     * Counts bounces already played. Starting at 1 with a max of 2, the first bounce ends with 1 <
     * 2 and replays once; the second ends with 2 < 2 false and starts the fade-out, so there are
     * two bounces in all.
     */
    private var bounceCount = 1

    /**
     * Banner ids this view instance has already logged, so repeated startAnim calls for the same
     * id log once.
     */
    private val impressedBannerIds = ArraySet<String>()

    /**
     * Negative dp values move the container up: it starts 6 dp above its rest position and bounces
     * 4 dp above it.
     */
    private val translateInitY: Float by lazy { DisplayUtils.dpToPx(context, -6f).toFloat() }
    private val translateBounceY: Float by lazy { DisplayUtils.dpToPx(context, -4f).toFloat() }

    var vBinding: GnbTooltipBinding? = null

    init {
        isVisible = false

        // Passing this as the root attaches the inflated layout as a child of this view.
        vBinding = GnbTooltipBinding.inflate(LayoutInflater.from(context), this)

        // This must follow inflation, because it sets translationY on the inflated container.
        resetState()
    }

    private fun playFadeIn() {
        val alphaAnim = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).apply { duration = 300 }
        val translateAnim = ObjectAnimator.ofFloat(vBinding?.clTooltipContainer, TRANSLATION_Y, translateInitY, 0f).apply { duration = 300 }

        // Android reports a cancel as onAnimationCancel followed by onAnimationEnd. The flag below
        // lets the second listener tell a cancel from a natural finish, so a cancelled fade-in
        // never starts the bounce.
        fadeInSet?.cancel()
        // A new local is made on each call and captured by both listeners, so the flag belongs to
        // this one set.
        var animatorCancelled = false

        AnimatorSet().apply {
            playTogether(alphaAnim, translateAnim)
            // Waits 300 ms, then fades and slides in together over 300 ms.
            startDelay = 300

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) { animatorCancelled = true }
                override fun onAnimationRepeat(animation: Animator) {}
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!animatorCancelled) playBounce()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            fadeInSet = this
            start()
        }
    }

    private fun playBounce() {
        // Each hop takes 200 ms, so one bounce takes 400 ms.
        val hopUp = ObjectAnimator.ofFloat(vBinding?.clTooltipContainer, TRANSLATION_Y, 0f, translateBounceY).apply { duration = 200 }
        val hopDown = ObjectAnimator.ofFloat(vBinding?.clTooltipContainer, TRANSLATION_Y, translateBounceY, 0f).apply { duration = 200 }

        bounceSet?.cancel()
        var animatorCancelled = false

        AnimatorSet().apply {
            playSequentially(hopUp, hopDown)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) { animatorCancelled = true }
                override fun onAnimationRepeat(animation: Animator) {}
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!animatorCancelled){
                        if (bounceCount < maxBounceCount) {
                            bounceCount += 1
                            playBounce()
                        } else {
                            playFadeOut()
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            bounceSet = this
            start()
        }
    }

    private fun playFadeOut() {
        val fadeOutAnim = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f).apply { duration = 500 }
        val translateAnim = ObjectAnimator.ofFloat(vBinding?.clTooltipContainer, TRANSLATION_Y, 0f, translateInitY).apply { duration = 500 }

        fadeOutSet?.cancel()
        var animatorCancelled = false

        AnimatorSet().apply {
            playTogether(fadeOutAnim, translateAnim)
            // Keeps the tooltip fully shown for 2 s, then fades and slides it up over 500 ms.
            startDelay = 2_000

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) { animatorCancelled = true }
                override fun onAnimationRepeat(animation: Animator) {}
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!animatorCancelled){
                        // Only a natural finish hides the view and calls setValidTooltip. A cancel
                        // leaves both to the caller.
                        isVisible = false
                        setValidTooltip()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            fadeOutSet = this
            start()
        }
    }

    private fun trackImpression() {
        // Returns without logging when there is no tooltip info, no banrId, or an empty one.
        val banrId = TooltipInfoStore.tooltipInfoLiveData.value?.banrId
            ?.takeIf(String::isNotEmpty) ?: return

        if (banrId !in impressedBannerIds) {
            // The id is recorded before the fragment lookup, so it counts as seen even when no
            // fragment is found.
            impressedBannerIds.add(banrId)

            val fragment = FragmentFinder.findFragment(this)
            fragment?.let { f ->
                val impression = TrackingLog.createBuilder(f, "00013_000000913")
                    .setImpression()
                    .get()

                ImpressionTracker.enqueueImpression(f, impression)
            }
        }
    }

    /**
     * Cancels all stages and restores the start pose: invisible, offset up, and the bounce count
     * back to 1, so a rerun plays both bounces.
     */
    private fun resetState() {
        fadeInSet?.cancel()
        bounceSet?.cancel()
        fadeOutSet?.cancel()

        alpha = 0f
        vBinding?.clTooltipContainer?.translationY = translateInitY
        bounceCount = 1
    }

    /**
     * Like stop, but it also calls setValidTooltip.
     */
    fun end(){
        isVisible = false
        pauseAnim()
        setValidTooltip()
    }

    /**
     * Cancels without restoring alpha or offset, so the view stays where it stopped until
     * startAnim resets it.
     */
    fun pauseAnim(){
        fadeInSet?.cancel()
        bounceSet?.cancel()
        fadeOutSet?.cancel()
    }

    fun startAnim(){
        if(isValidTooltip()){
            trackImpression()
            isVisible = true
            // Resets before the fade-in, so a restart begins from alpha 0 and the raised offset.
            resetState()
            playFadeIn()
        }
    }

    /**
     * Hides and cancels without calling setValidTooltip.
     */
    fun stop(){
        isVisible = false
        pauseAnim()
    }
}
