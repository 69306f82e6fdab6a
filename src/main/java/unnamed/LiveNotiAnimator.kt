/*
 * Runs a banner row whose logo image and text label take turns fading in and out in an endless
 * loop. One AnimatorSet is built when the holder is created and is reused. Each bind stops it,
 * clears its listeners, and then adds back a restart-on-end listener and a pause hook. The pause
 * hook copies the live alphas into the bound data, so a later bind restores them. The holder's
 * pause and resume callbacks pause, resume or start the set. An image load failure stops the loop
 * and leaves only the text showing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnPause
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlin.math.roundToInt
import unnamed.ProductImageBinder as StoreImageUtil

class LiveNotiAnimator(
    parent : ViewGroup,
    property : ViewHolderProperty
) : BannerListAdapter.BannerViewHolder(parent, property) {
    /**
     * Kept for the holder's whole life, so every bind must reset this same set's listeners instead
     * of creating a new one.
     */
    private val animatorSet = createAnimator()

    // Restarts the set once it finishes so the logo/text swap loops
    class AnimatorRestartListener(private val animatorSet: AnimatorSet) : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {

        }

        // Starting again from onAnimationEnd is what makes the swap loop. Because end() and
        // cancel() also end the set, callers drop this listener before stopping it on purpose.
        override fun onAnimationEnd(animation: Animator) {
            animatorSet.start()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    // Keeps the current alphas so a rebind can continue from the same state
    private fun syncAlphaWithData(animator: Animator) {
        // The pause hook calls this, so the bound item keeps the logo and text alphas reached
        // mid-swap.
        currentData?.logoAnimAlpha = binding.sdvLiveNoti.alpha
        currentData?.textAnimAlpha = binding.tvLiveNoti.alpha
    }

    override fun onPauseView() {
        super.onPauseView()
        animatorSet.pause()
    }

    override fun onResumeView() {
        super.onResumeView()
        // A set that was started is only resumed, and only when it is paused. One that never
        // started, or was ended or cancelled, begins again from the first fade.
        animatorSet.run {
            if (isStarted) {
                if (isPaused) resume()
            } else start()
        }
    }

    fun createAnimator() : AnimatorSet {
        val animatorSet = AnimatorSet()
        // One pass lasts 2800 ms: the logo holds for 1000 ms and fades out over 200 ms, the text
        // fades in over 200 ms, holds for 1000 ms and fades out over 200 ms, then the logo fades
        // in over 200 ms. Every step has explicit start and end alphas, so each pass begins from
        // fixed values.
        val sdvAnimatorOut = ObjectAnimator.ofFloat(binding.sdvLiveNoti, "alpha", 1f, 0f).apply {
            duration = 200L
            startDelay = 1000L
        }

        val tvAnimatorIn = ObjectAnimator.ofFloat(binding.tvLiveNoti, "alpha", 0f, 1f).apply {
            duration = 200L
        }

        val tvAnimatorOut = ObjectAnimator.ofFloat(binding.tvLiveNoti, "alpha", 1f, 0f).apply {
            duration = 200L
            startDelay = 1000L
        }

        val sdvAnimatorIn = ObjectAnimator.ofFloat(binding.sdvLiveNoti, "alpha", 0f, 1f).apply {
            duration = 200L
        }

        animatorSet.playSequentially(sdvAnimatorOut, tvAnimatorIn, tvAnimatorOut, sdvAnimatorIn)

        return animatorSet
    }

    override fun onDataChanged(data: LiveNotiScrollContentUiData, position: Int) {
        super.onDataChanged(data, position)
        animatorSet.run {
            // Listeners are removed before end(), so ending the previous run cannot restart it.
            // Pause listeners are removed too, so hooks don't pile up over repeated binds.
            removeAllListeners()
            end()
            addListener(AnimatorRestartListener(this))
            doOnPause { syncAlphaWithData(it) }
        }

        with(binding) {
            tvLiveNoti.visibility = View.VISIBLE
            sdvLiveNoti.visibility = View.VISIBLE
            // The alphas are set after end(), so the views show the values saved in the data, not
            // the end values of the last run.
            sdvLiveNoti.alpha = data.logoAnimAlpha
            tvLiveNoti.alpha = data.textAnimAlpha
            // doOnLayout waits for the background's first layout, or runs at once if it has
            // already been laid out. The logo's height then matches the background's height.
            vBackground.doOnLayout { sdvLiveNoti.updateLayoutParams { height = it.height } }
            data.liveLogoImageData?.let { imageData ->
                StoreImageUtil.setStoreImageData(
                    binding.sdvLiveNoti,
                    imageData,
                    controllerListener = object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            anim: Animatable?
                        ) {
                            // Without image info there is no aspect ratio, so size and visibility
                            // stay as they are.
                            imageInfo ?: return
                            // Width follows the image's aspect ratio at the background's height
                            vBackground.doOnLayout { sdvLiveNoti.updateLayoutParams<ViewGroup.LayoutParams> {
                                // For example, a 300x100 image gives a ratio of 3.0, so with a 48
                                // px background the logo is 144 px wide.
                                val ratio = imageInfo.width.toFloat() / imageInfo.height
                                width = (vBackground.height * ratio).roundToInt()
                            } }
                            tvLiveNoti.visibility = View.VISIBLE
                            sdvLiveNoti.visibility = View.VISIBLE
                        }

                        override fun onFailure(id: String?, throwable: Throwable?) {
                            // The restart listener is dropped first, or cancelling would start the
                            // swap again; the next bind adds it back.
                            animatorSet.removeAllListeners()
                            animatorSet.cancel()
                            // GONE rather than a zero alpha, so the logo takes no space and the
                            // text shows on its own at full alpha.
                            sdvLiveNoti.visibility = View.GONE
                            tvLiveNoti.run {
                                visibility = View.VISIBLE
                                alpha = 1f
                            }
                        }
                    }
                )
            }
        }
    }
}
