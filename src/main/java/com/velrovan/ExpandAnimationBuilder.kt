/*
 * Builds and starts the animation that swaps the group's main views for its sub views, given the
 * target content width. Nine animators run together in one AnimatorSet that is stored on the
 * event. The container widens while the main views fade out and the sub views fade in. Cancelling
 * the set blanks the sub views, and when the set ends the main views are set to GONE.
 */
package com.velrovan

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import unnamed.GroupBinding
import kotlin.jvm.internal.Lambda

class ExpandAnimationBuilder(
    private val startWidth: Int,
    private val event: AppBarViewGroupEvent,
    private val binding: GroupBinding,
    private val delay: Long
) : Lambda<Unit>(1), (Int) -> Unit {

    /**
     * The animated value covers content width only, so the container's own paddings are added
     * back. For example, a value of 300 with 12 padding on each side gives a width of 324.
     * Reassigning layoutParams makes the view lay out again at that width.
     */
    private fun updateContainerWidth(event: AppBarViewGroupEvent, valueAnimator: ValueAnimator) {
        val view = event.binding.clContainer
        val layoutParams = view.layoutParams
        layoutParams.width =
            valueAnimator.animatedValue as Int + event.binding.clContainer.paddingStart + event.binding.clContainer.paddingEnd
        view.layoutParams = layoutParams
    }


    override operator fun invoke(width: Int) {

        // The width animates from startWidth up to the measured width plus
        // subTitleGoneMarginStart. For example, a width of 280 with a margin of 8 gives an end
        // value of 288.
        val widthAnim = ValueAnimator.ofInt(startWidth, width + event.subTitleGoneMarginStart)
        widthAnim.addUpdateListener { updateContainerWidth(event, it) }


        val sdimgHide = ObjectAnimator.ofFloat(binding.sdImg, View.ALPHA, 1f, 0f)
        val tvTitleHide = ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 1f, 0f)
        val tvAdvertHide = ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 1f, 0f)
        val ivArrowHide = ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 1f, 0f)

        val sdvSubIconShow = ObjectAnimator.ofFloat(binding.sdvSubIcon, View.ALPHA, 0f, 1f)
        val tvSubTitleShow = ObjectAnimator.ofFloat(binding.tvSubTitle, View.ALPHA, 0f, 1f)
        val tvSubAdvertShow = ObjectAnimator.ofFloat(binding.tvSubAdvert, View.ALPHA, 0f, 1f)
        val ivSubArrowShow = ObjectAnimator.ofFloat(binding.ivSubArrow, View.ALPHA, 0f, 1f)

        val set = AnimatorSet()
        // AnimatorSet.setDuration applies the 200 ms to every child animator, so all nine fade and
        // resize in step.
        set.duration = 200
        set.addListener(SubViewsCancelListener(event))
        // When an AnimatorSet is cancelled, it reports onAnimationCancel and then onAnimationEnd.
        // A cancelled run therefore resets the sub views and also sets the main views to GONE.
        set.addListener(MainViewsHideListener(event))

        // The set is kept on the event so it can be reached after this call returns.
        event.subAnimatorSet = set
        event.subAnimatorSet?.startDelay = delay
        event.subAnimatorSet?.playTogether(
            sdvSubIconShow,
            tvTitleHide,
            tvAdvertHide,
            ivArrowHide,
            tvSubTitleShow,
            tvSubAdvertShow,
            ivSubArrowShow,
            widthAnim,
            sdimgHide
        )
        event.subAnimatorSet?.start()
    }
}
