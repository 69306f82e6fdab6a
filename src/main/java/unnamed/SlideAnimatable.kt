/*
 * Shared slide-in and slide-out behavior for screens that expose a content view, with an optional
 * dim layer and an optional extra target. On entry, the dim layer fades in and the extra target
 * slides in at once, while the content view's slide runs through the AnimationMutex and releases
 * it when the slide ends. On exit, one AnimatorSet fades the dim layer and moves the content view
 * and the extra target out together. Directions are strings, and an unknown value falls back to
 * slide-in-left on entry and to a rightward exit.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import com.environs.SsgApplication

interface SlideAnimatable {
    val extraAnimatableTarget: View?
        get() = null
    val animatableContentView: View?
    val animatableDimLayer: View?
        get() = null

    /**
     * The same duration is used for the enter animations and the exit set.
     */
    val animationDuration: Long
        get() = 200L

    val enterAnimationDirection: String
        get() = "LEFT"

    val exitAnimationDirection: String
        get() = "RIGHT"

    fun onCreateEnterAnimation(mutex: AnimationMutex) {
        animatableDimLayer?.apply {
            alpha = 1f
            val anim = AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.fade_in)
            anim.interpolator = DecelerateInterpolator()
            anim.duration = animationDuration
            startAnimation(anim)
        }
        extraAnimatableTarget?.apply {
            translationX = 0f
            translationY = 0f
            val anim = getEnterAnimation(this@SlideAnimatable)
            anim.interpolator = DecelerateInterpolator()
            anim.duration = animationDuration
            startAnimation(anim)
        }

        // The content view stays at alpha 0 and invisible until the slide's start callback shows
        // it, so it does not appear while waiting for the mutex.
        animatableContentView?.apply {
            alpha = 0f
            visibility = View.INVISIBLE
            translationX = 0f
            translationY = 0f
            mutex.animate { startEnterSlideAnimation(this, this@SlideAnimatable, it) }
        }
    }

    fun onCreateExitAnimation(): AnimatorSet? {
        val animators = mutableListOf<Animator>()
        animatableDimLayer?.let {
            // The dim layer fades from fully opaque to transparent.
            val fadeOut = ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f)
            animators += fadeOut
        }
        animatableContentView?.apply {
            animators += createExitAnimator(this@SlideAnimatable, this)
        }
        extraAnimatableTarget?.apply {
            animators += createExitAnimator(this@SlideAnimatable, this)
        }

        // The set is always returned but never started here; the caller must start it.
        return AnimatorSet().apply {
            playTogether(animators)
            interpolator = DecelerateInterpolator()
            duration = animationDuration
        }
    }

}

internal fun getEnterAnimation(animatable: SlideAnimatable): Animation {
    return when(animatable.enterAnimationDirection) {
        "LEFT" -> AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.slide_in_left)
        "RIGHT" -> AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.slide_in_right)
        "TOP" -> AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.slide_in_up)
        "BOTTOM" -> AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.slide_in_down)
        else -> AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.slide_in_left)
    }
}

// Slides the view out of its bounds in the exit direction
internal fun createExitAnimator(animatable: SlideAnimatable, view: View): Animator {
    // The distance is read from the view's current size: for example, a width of 360 with LEFT
    // animates translationX from 0 to -360, while a view with zero width does not move.
    val (property, distance) = when(animatable.exitAnimationDirection) {
        "LEFT" -> View.TRANSLATION_X to -(view.width.toFloat())
        "RIGHT" -> View.TRANSLATION_X to view.width.toFloat()
        "TOP" -> View.TRANSLATION_Y to -(view.height.toFloat())
        "BOTTOM" -> View.TRANSLATION_Y to view.height.toFloat()
        else -> View.TRANSLATION_X to view.width.toFloat()
    }

    return ObjectAnimator.ofFloat(
        view, property, 0f, distance
    )
}

internal fun startEnterSlideAnimation(view: View, animatable: SlideAnimatable, unlock: Producer<Unit>) {
    val animation = getEnterAnimation(animatable)
    animation.interpolator = DecelerateInterpolator()
    animation.duration = animatable.animationDuration
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            view.alpha = 1.0f
            view.visibility = View.VISIBLE
            // The fragmentAnimation tag is true only while the slide runs and is reset to false
            // when it ends.
            view.setTag(ViewIds.fragmentAnimation, true)
        }

        override fun onAnimationEnd(animation: Animation?) {
            view.setTag(ViewIds.fragmentAnimation, false)
            // The unlock callback passed in by mutex.animate is invoked only from onAnimationEnd.
            unlock.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    view.startAnimation(animation)
}
