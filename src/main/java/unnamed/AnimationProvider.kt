/*
 * Builds the default scale animations for showing and hiding a view, each scaling around the
 * view's center. The show set grows the view from zero to full size over 350 ms through
 * CustomInterpolator. The hide set plays two steps one after the other: a shrink from 104% to 98%,
 * then a settle back to full size. Each call returns a new AnimationSet, so callers may change it
 * without affecting other views.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

interface AnimationProvider {

    /** On 애니메이션  */
    fun getCoreOnAnimSet(): AnimationSet {
        // With false, the set does not share one interpolator, so the animation keeps its own
        // CustomInterpolator.
        val animationSet = AnimationSet(false)
        val animation = ScaleAnimation(
            0.0f,
            1f,
            0.0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)
        animation.duration = 350
        animation.interpolator = CustomInterpolator(0.2, 10.0)
        animationSet.addAnimation(animation)
        return animationSet
    }

    /** Off 애니메이션  */
    fun getCoreOffAnimSet(): AnimationSet {
        val animationSet = AnimationSet(false)
        val animation = ScaleAnimation(
            1.04f,
            0.98f,
            1.04f,
            0.98f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)
        animation.duration = 100
        animationSet.addAnimation(animation)

        val animation2 = ScaleAnimation(
            0.98f,
            1f,
            0.98f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)
        // The 100 ms offset equals the first step's duration, so the second step starts as the
        // first ends and the whole set runs 200 ms.
        animation2.startOffset = 100
        animation2.duration = 100
        animationSet.addAnimation(animation2)
        return animationSet
    }
}
