package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.environs.SsgApplication
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.AnimationListener
import com.facebook.imagepipeline.image.ImageInfo

class LoopingAnimationListener(private val listener: AnimationCallback?) : BaseControllerListener<ImageInfo?>() {
    private val DEFAULT_LOOP_COUNT = 3

    /**
     * "Infinite" is really a finite count of 1000 repetitions.
     */
    private val INFINITE_LOOP_COUNT = 1000
    private var loopCount: Int = DEFAULT_LOOP_COUNT

    // Choose finite or infinite animation.
    constructor(listener: AnimationCallback?, bInfiniteLoop: Boolean) : this(listener) {
        if (bInfiniteLoop) {
            loopCount = INFINITE_LOOP_COUNT
        }
    }

    // Choose specific number of repetitions.
    constructor(listener: AnimationCallback?, loopCount: Int) : this(listener) {
        // A zero or negative count falls back to the default of 3.
        this.loopCount = if (loopCount <= 0) DEFAULT_LOOP_COUNT else loopCount
    }

    // Required to implement this method to respond to the GIF animation after
    // it loads. Most of the work is done here.
    override fun onFinalImageSet(
        id: String,
        imageInfo: ImageInfo?,
        animatable: Animatable?,
    ) {
        // This is forwarded before the null and accessibility checks, so the listener gets it even
        // when nothing animates.
        listener?.onFinalImageSet(id, imageInfo, animatable)
        // Discard if the animation isn't ready yet by the time this callback
        // comes.
        if (animatable == null) return

        // If user decide to decide animation according to screen reader
        if (AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext)) {
            return
        }
        try {
            if (loopCount < 0) {
                // Extract the number of loops from the GIF itself.
                loopCount = (animatable as AnimatedDrawable2).loopCount
                loopCount = if (loopCount <= 0) DEFAULT_LOOP_COUNT else loopCount
            }
        } catch (e: Exception) {
            // Unable to read the value from the GIF.
        }

        // The animatable must be an AnimatedDrawable2. This cast is outside the try block.
        val adrawable2 = animatable as AnimatedDrawable2
        adrawable2.let {
            // Create a backend delegate that changes the loop count and inject
            // it into the drawable
            it.animationBackend = LoopCountAnimationBackend(it.animationBackend, loopCount)
            // Forward the animation events to the callback
            it.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(drawable: Drawable) {
                    listener?.onStart()
                }

                override fun onAnimationStop(drawable: Drawable) {
                    listener?.onStop()
                }

                override fun onAnimationReset(drawable: Drawable) {
                }

                override fun onAnimationLoaded() {
                }

                override fun onAnimationRepeat(drawable: Drawable) {
                }

                override fun onAnimationFrame(drawable: Drawable, frameNumber: Int) {
                    (drawable as? AnimatedDrawable2)?.let {
                        // With frameCount 10, onRepeat fires on frame 9. A one-frame image never
                        // fires it, because its only frame is 0.
                        if (frameNumber != 0) {
                            // Reaching the last frame completes one repetition.
                            if (frameNumber == it.frameCount - 1) {
                                listener?.onRepeat()
                            }
                        }
                        // Every frame, including frame 0, is forwarded.
                        listener?.onAnimationFrame(animatable, frameNumber)
                    }
                }
            })
            it.start()
        }
    }

    /**
     * Delegates everything to the wrapped backend except getLoopCount.
     */
    internal class LoopCountAnimationBackend(animationBackend: AnimationBackend?, private val loopCount: Int) : AnimationBackendDelegate<AnimationBackend?>(animationBackend) {
        override fun getLoopCount(): Int {
            return loopCount
        }
    }

    interface AnimationCallback {
        fun onRepeat()
        fun onStart()
        fun onStop()
        fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?)
        fun onAnimationFrame(drawable: AnimatedDrawable2?, frameNumber: Int)
    }
}
