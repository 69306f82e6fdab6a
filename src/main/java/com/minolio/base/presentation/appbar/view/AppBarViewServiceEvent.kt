package com.minolio.base.presentation.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.AppBarViewBinding
import unnamed.ae0
import unnamed.cv4

open class AppBarViewServiceEvent {
    /**
     * Forwards the Boolean to the wrapped lambda unchanged.
     */
    class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(loaded: Boolean) {
            callback(loaded)
        }
    }

    internal class SubViewResetListener(
        private val binding: AppBarViewBinding,
        private val toggleVisibility: Boolean,
        private val event: AppBarViewServiceEvent,
        private val fadeEffect: Boolean
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so a cancelled run still zeroes the
         * sub views and, unless toggleVisibility is set, schedules the next animateIn.
         */
        override fun onAnimationEnd(animator: Animator) {
            binding.sdvSubIcon.setAlpha(0.0f)
            binding.tvSubTitle.setAlpha(0.0f)
            binding.tvSubAdvert.setAlpha(0.0f)
            binding.ivSubArrow.setAlpha(0.0f)
            binding.flClose.setAlpha(0.0f)
            if (!toggleVisibility) {
                // Starts the next cycle after a pause
                event.animateIn(2100L, fadeEffect)
            }
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    internal class MainViewFadeOutListener(private val binding: AppBarViewBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        /**
         * This listener acts only on cancel; sdImg is not reset here.
         */
        override fun onAnimationCancel(animator: Animator) {
            binding.tvTitle.setAlpha(0.0f)
            binding.tvAdvert.setAlpha(0.0f)
            binding.ivArrow.setAlpha(0.0f)
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    class ExpandAnimationAction(
        private val startWidth: Int,
        private val event: AppBarViewServiceEvent,
        private val binding: AppBarViewBinding,
        private val startDelay: Long
    ) : (Int) -> Unit {

        // Widens the container to the animated content width plus its horizontal padding
        private fun updateContainerWidth(event: AppBarViewServiceEvent, valueAnim: ValueAnimator) {
            event.binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                // With an animated value of 252 and 16 px padding on each side, the width is 284.
                // The Int cast holds only because the animator was built with ofInt.
                width = (valueAnim.animatedValue as Int) + event.binding.clContainer.paddingStart +
                    event.binding.clContainer.paddingEnd
            }
        }

        override operator fun invoke(subWidth: Int) {
            // For example, subWidth 240 and subTitleGoneMarginStart 12 give an end value of 252;
            // the padding is added in updateContainerWidth.
            val valueAnim = ValueAnimator.ofInt(startWidth, subWidth + event.subTitleGoneMarginStart)
            valueAnim.addUpdateListener { animation ->
                updateContainerWidth(event, animation)
            }
            val objectAnimatorImgOut = ObjectAnimator.ofFloat(
                binding.sdImg, View.ALPHA, 1.0f,
                0.0f
            )
            val objectAnimatorTvTitleOut =
                ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 1.0f, 0.0f)
            val objectAnimatoTvAdvertOut =
                ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 1.0f, 0.0f)
            val objectAnimatoArrowOut =
                ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 1.0f, 0.0f)
            val objectAnimatoSubImgIn =
                ObjectAnimator.ofFloat(binding.sdvSubIcon, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatoSubTitleIn =
                ObjectAnimator.ofFloat(binding.tvSubTitle, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatoSubTvSubAdvertIn =
                ObjectAnimator.ofFloat(binding.tvSubAdvert, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatorSubArrowIn =
                ObjectAnimator.ofFloat(binding.ivSubArrow, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatorCloseIn =
                ObjectAnimator.ofFloat(binding.flClose, View.ALPHA, 0.0f, 1.0f)
            // The new set replaces exitAnimator. Because onAnimationEnd also follows a cancel, a
            // cancelled set hides the sub views and also sets the main views to GONE.
            event.exitAnimator = AnimatorSet().apply {
                // An AnimatorSet duration overrides each child's duration, so all ten animators
                // run for 200 ms.
                duration = 200L
                addListener(SubViewFadeListener(event))
                addListener(MainViewHideListener(event))
            }
            val animatorSet: AnimatorSet? = event.exitAnimator
            if (animatorSet != null) {
                // The delay applies once to the whole set, after which every child starts
                // together.
                animatorSet.setStartDelay(startDelay)
            }
            val animSet: AnimatorSet? = event.exitAnimator
            if (animSet != null) {
                animSet.playTogether(
                    objectAnimatoSubImgIn,
                    objectAnimatorTvTitleOut,
                    objectAnimatoTvAdvertOut,
                    objectAnimatoArrowOut,
                    objectAnimatoSubTitleIn,
                    objectAnimatoSubTvSubAdvertIn,
                    objectAnimatorSubArrowIn,
                    objectAnimatorCloseIn,
                    valueAnim,
                    objectAnimatorImgOut
                )
            }
            val showAnimSet: AnimatorSet? = event.exitAnimator
            if (showAnimSet != null) {
                showAnimSet.start()
            }
        }

        class SubViewFadeListener(private val event: AppBarViewServiceEvent) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            /**
             * A cancel snaps the sub views to fully transparent instead of leaving them at a
             * mid-fade alpha, and turns the floating dim off.
             */
            override fun onAnimationCancel(animator: Animator) {
                event.binding.sdvSubIcon.alpha = 0.0f
                event.binding.tvSubTitle.alpha = 0.0f
                event.binding.tvSubAdvert.alpha = 0.0f
                event.binding.ivSubArrow.alpha = 0.0f
                event.binding.flClose.alpha = 0.0f
                val dimListener = event.floatingDimListener
                if (dimListener != null) {
                    dimListener.setFloatingDimVisible(false)
                }
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        }

        class MainViewHideListener(private val event: AppBarViewServiceEvent) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            /**
             * GONE, not alpha 0, so the main views stop taking layout space once the sub views
             * have replaced them.
             */
            override fun onAnimationEnd(animator: Animator) {
                event.binding.sdImg.visibility = View.GONE
                event.binding.tvTitle.visibility = View.GONE
                event.binding.tvAdvert.visibility = View.GONE
                event.binding.ivArrow.visibility = View.GONE
                val dimListener = event.floatingDimListener
                if (dimListener != null) {
                    dimListener.setFloatingDimVisible(false)
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        }
    }

    /**
     * Success reports true and failure reports false. Cancellation never calls the handler, so it
     * may not be called at all.
     */
    internal class ImageLoadListener(private val imageReadHandler: (Boolean) -> Unit) : ae0() {
        override fun onRequestSuccess(request: cv4, requestId: String, isPrefetch: Boolean) {
            imageReadHandler.invoke(true)
        }

        override fun onRequestFailure(request: cv4, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
            imageReadHandler.invoke(false)
        }

        override fun onRequestCancellation(requestId: String) {
        }
    }

    // Cancels every child job of the scope; a child that is the checking coroutine itself is joined instead
    private fun waitForChildJobs() {
        val jobs = scope.coroutineContext.job.children
        for (job in jobs) {
            // UNDISPATCHED runs the body on the calling thread up to its first suspension, so
            // cancellation is requested before launch returns.
            scope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                // Inside the launched body coroutineContext.job is the new coroutine. Because
                // children is read while new children are being added, this check keeps that
                // coroutine from cancelling itself.
                if (job != coroutineContext.job) {
                    job.cancelAndJoin()
                } else {
                    job.join()
                }
            }
        }
    }

    /**
     * The two launches are independent: startEvent does not wait for waitForChildJobs to finish.
     */
    fun doRunnable(): Runnable = Runnable {
        scope.launch {
            waitForChildJobs()
        }
        scope.launch {
            startEvent()
        }
    }
}
