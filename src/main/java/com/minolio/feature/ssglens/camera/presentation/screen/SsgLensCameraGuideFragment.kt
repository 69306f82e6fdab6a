/*
 * Shows a one-time camera guide over a target view: a dimmed overlay, a corner-bracket focus frame
 * and a lens icon that cross-fades to shoe and then clothes images, with a caption.
 * `onViewCreated` builds the drawables, sizes the frame and icon in `layoutGuideAndFrame`, then
 * starts `playHintAnimation`, which after three seconds fades the overlay and shrinks the frame
 * onto the target's bounds. When the hint set ends, the fragment removes itself. A back press or a
 * tap on the dim layer cancels the hint and runs `playExitAnimation`, which fades everything out
 * and fades in a frame drawn over the target, then removes the fragment. Both animator fields are
 * cleared in `onDestroyView`.
 */
package com.minolio.feature.ssglens.camera.presentation.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel

import kotlin.math.roundToInt

import unnamed.AnimationMutex
import unnamed.CornerFrameDrawable
import unnamed.FragmentSsgLensCameraGuideBinding
import unnamed.R
import unnamed.removeFromParent
import unnamed.toPx

class SsgLensCameraGuideFragment : AbstractGlobalCustomFragment<FragmentSsgLensCameraGuideBinding>() {

    companion object {
        const val TAG = "SsgLensCameraGuideFragment"
        /**
         * The target's size and margins are copied here, when the fragment is created, so the view
         * must already be laid out; the fragment keeps no reference to the view itself.
         */
        fun newInstance(targetFrame: View) =
            SsgLensCameraGuideFragment().also {
                it.targetBounds = TargetFrameBounds(targetFrame)
            }
    }

    override val recyclerView: RecyclerView? = null

    override val viewModel: GlobalViewModel? = null

    private var hintAnimator: Animator? = null
    private var exitAnimator: Animator? = null

    private var targetBounds: TargetFrameBounds? = null

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSsgLensCameraGuideBinding = FragmentSsgLensCameraGuideBinding.inflate(inflater, container, false)

    /**
     * `targetBounds` lives only in a field set by `newInstance` and is not written to the Bundle,
     * so a fragment recreated from saved state would have no target; it removes itself instead of
     * showing a guide without one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            this.removeFromParent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the dim layer takes the same path as back, so it also cancels the hint and plays
        // the exit fade; the returned Boolean is ignored here.
        binding.vDim.setOnClickListener { onBackPressed() }

        // The frame starts at a 6dp stroke with 24dp corner arms; the hint animation later shrinks
        // these to 4dp and 16dp, the same values the exit placeholder frame is drawn with.
        binding.vFocusFrame.background = CornerFrameDrawable(
            strokeWidth = 6.toPx(),
            strokeLength = 24.toPx()
        )

        // Three layers are stacked in the lens target: lens (0), shoes (1) and clothes (2). Each
        // one is mutated so that the alpha changes in the hint animation stay on this copy and
        // leave the shared drawable state unchanged.
        binding.vLensTarget.background =
            LayerDrawable(
                arrayOf(
                    ContextCompat.getDrawable(view.context, R.drawable.img_ssglens_lens)
                        ?.mutate(),
                    ContextCompat.getDrawable(view.context, R.drawable.img_ssglens_shoes)
                        ?.mutate(),
                    ContextCompat.getDrawable(view.context, R.drawable.img_ssglens_clothes)
                        ?.mutate(),
                )
            ).apply {
                // Only the lens layer is visible at first; the two cross-fades in
                // `playHintAnimation` reveal layer 1 and then layer 2.
                getDrawable(1)?.alpha = 0
                getDrawable(2)?.alpha = 0
            }

        // Layout has to come first, because the hint animators read the frame's current width,
        // height and bottom margin as their starting values when they are built.
        layoutGuideAndFrame()

        playHintAnimation()
    }


    override fun onDestroyView() {
        // Stops and drops the animators once the views they animate are gone.
        hintAnimator?.removeAllListeners()
        hintAnimator?.cancel()
        exitAnimator?.removeAllListeners()
        exitAnimator?.cancel()
        hintAnimator = null
        exitAnimator = null
        super.onDestroyView()
    }

    /**
     * Back is always consumed. A second press while the exit fade is running is ignored, so the
     * exit set is never started twice.
     */
    override fun onBackPressed(): Boolean {
        if (exitAnimator?.isRunning == true) return true

        // Listeners are removed before `cancel` because cancelling an Animator also delivers
        // `onEnd`, and the hint set's `onEnd` would remove the fragment before the exit fade could
        // play.
        hintAnimator?.removeAllListeners()
        hintAnimator?.cancel()
        playExitAnimation()
        return true
    }

    /**
     * Both the enter and the exit hooks do nothing, so only the animators built in this class
     * animate the guide.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = Unit

    override fun onCreateExitAnimation(): AnimatorSet? = null

    private fun layoutGuideAndFrame() {
        // Passing 0 for both specs measures with UNSPECIFIED, which gives the caption a
        // `measuredHeight` before layout has run.
        binding.tvGuide.measure(0, 0)
        // This is the caption's top margin minus half the height the frame has beyond the lens
        // target. For example, with a top margin of 40, a frame 200 high and a target 120 high: 40
        // - (200 - 120) / 2 = 0.
        val guideMarginTop =
            ((binding.tvGuide.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                    (binding.vFocusFrame.layoutParams.height -
                            binding.vLensTarget.layoutParams.height) / 2

        val marginLeft = targetBounds?.marginLeft ?: 0
        val marginTop = targetBounds?.marginTop ?: 0
        val marginRight = targetBounds?.marginRight ?: 0
        // Half the height of the frame plus the caption block is added to the target's own bottom
        // margin. With a frame of 200, a gap of 0 and a caption of 60, the extra is (200 + 0 + 60)
        // / 2 = 130.
        val marginBottom =
            (targetBounds?.marginBottom ?: 0) +
                    (binding.vFocusFrame.layoutParams.height +
                            guideMarginTop +
                            binding.tvGuide.measuredHeight) / 2

        // The frame and the lens target get the same four margins, so they stay aligned with each
        // other while the caption's space is reserved below them.
        binding.vFocusFrame.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.leftMargin = marginLeft
            this.topMargin = marginTop
            this.rightMargin = marginRight
            this.bottomMargin = marginBottom
        }

        binding.vLensTarget.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.leftMargin = marginLeft
            this.topMargin = marginTop
            this.rightMargin = marginRight
            this.bottomMargin = marginBottom
        }
    }

    /**
     * Children given a single end value start from the view's current alpha, so a back press in
     * the middle of the hint fades out from wherever each view has reached.
     */
    private fun playExitAnimation() {
        AnimatorSet().apply {
            playTogether(
                sequence {
                    yield(ObjectAnimator.ofFloat(binding.vFocusFrame, View.ALPHA, 0f))
                    yield(ObjectAnimator.ofFloat(binding.tvGuide, View.ALPHA, 0f))
                    yield(ObjectAnimator.ofFloat(binding.vLensTarget, View.ALPHA, 0f))
                    yield(ObjectAnimator.ofFloat(binding.vDim, View.ALPHA, 0f))

                    // Placeholder frame that fades in over the target view's bounds
                    targetBounds?.let { t ->
                        yield(
                            ObjectAnimator.ofFloat(
                                View(context).apply {
                                    background = CornerFrameDrawable(
                                        4.toPx(),
                                        16.toPx()
                                    )
                                    backgroundTintList =
                                        ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                this.context,
                                                R.color.white_alpha80
                                            ),
                                        )
                                    alpha = 0f
                                    binding.root.addView(
                                        this,
                                        binding.root.indexOfChild(binding.vDim),
                                        ConstraintLayout.LayoutParams(t.width, t.height)
                                            .apply {
                                                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                                rightToRight =
                                                    ConstraintLayout.LayoutParams.PARENT_ID
                                                bottomToBottom =
                                                    ConstraintLayout.LayoutParams.PARENT_ID
                                                leftMargin = t.marginLeft
                                                topMargin = t.marginTop
                                                rightMargin = t.marginRight
                                                bottomMargin = t.marginBottom
                                            }
                                    )
                                }, View.ALPHA, 1f
                            )
                        )
                    }
                }.toList()
            )
            // The same cubic ease-in-out curve as the hint set; the set's duration of 300ms here
            // replaces the duration of every child.
            interpolator = PathInterpolator(.65f, 0f, .35f, 1f)
            duration = 300L
            // Removal happens only here, because `onBackPressed` stripped the hint set's listeners
            // before cancelling it.
            addListener(
                onEnd = {
                    this@SsgLensCameraGuideFragment.removeFromParent()
                }
            )
            // The field is set before `start` so that the `isRunning` guard in `onBackPressed`
            // sees this set at once.
            exitAnimator = this
            start()
        }
    }

    /**
     * All children play together, and each one's `startDelay` builds the timeline: lens to shoes
     * at 800ms, shoes to clothes at 1900ms, then from 3000ms the fade-out and the frame morph. The
     * last of these ends at 3500ms.
     */
    private fun playHintAnimation() {
        AnimatorSet().apply {
            playTogether(
                sequence {
                    yield(
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            startDelay = 800L
                            duration = 200L
                            // `progress` runs from 1 to 0, so the lens alpha falls as the shoes
                            // alpha rises. At progress 0.5 both are (255 * 0.5).roundToInt() =
                            // 128.
                            addUpdateListener {
                                val progress = it.animatedValue as Float
                                (binding.vLensTarget.background as? LayerDrawable)?.apply {
                                    getDrawable(0)?.alpha = (255 * progress).roundToInt()
                                    getDrawable(1)?.alpha =
                                        (255 * (1f - progress)).roundToInt()
                                }
                            }
                        }
                    )
                    yield(
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            startDelay = 1900L
                            duration = 200L
                            // Same cross-fade one layer further on. Layer 1 goes back to 0 while
                            // layer 2 reaches 255, so only the clothes image stays visible.
                            addUpdateListener {
                                val progress = it.animatedValue as Float
                                (binding.vLensTarget.background as? LayerDrawable)?.apply {
                                    getDrawable(1)?.alpha = (255 * progress).roundToInt()
                                    getDrawable(2)?.alpha =
                                        (255 * (1f - progress)).roundToInt()
                                }
                            }
                        }
                    )
                    yield(
                        ObjectAnimator.ofFloat(binding.tvGuide, View.ALPHA, 0f).apply {
                            startDelay = 3000L
                            duration = 300L
                        }
                    )
                    yield(
                        ObjectAnimator.ofFloat(binding.vLensTarget, View.ALPHA, 0f).apply {
                            startDelay = 3000L
                            duration = 200L
                        }
                    )
                    yield(
                        ObjectAnimator.ofFloat(binding.vDim, View.ALPHA, 0f).apply {
                            startDelay = 3000L
                            duration = 300L
                        }
                    )
                    // The tint's alpha goes from 255 to (0.8 * 255).roundToInt() = 204, so the
                    // white frame dims to 80%, matching the white_alpha80 tint of the exit frame.
                    yield(
                        ValueAnimator.ofFloat(1f, 0.8f).apply {
                            addUpdateListener {
                                binding.vFocusFrame.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ColorUtils.setAlphaComponent(
                                            Color.WHITE,
                                            (it.animatedValue as Float * 255f).roundToInt()
                                        )
                                    )
                            }
                            duration = 300L
                            startDelay = 3000L
                        }
                    )
                    // The property is set by name on the `CornerFrameDrawable`, and the update
                    // listener calls `invalidateSelf` because changing the field alone does not
                    // redraw the frame.
                    yield(
                        ObjectAnimator.ofFloat(
                            binding.vFocusFrame.background as CornerFrameDrawable,
                            "strokeWidth",
                            6.toPx(),
                            4.toPx()
                        ).apply {
                            addUpdateListener {
                                binding.vFocusFrame.background?.invalidateSelf()
                            }
                            duration = 500L
                            startDelay = 3000L
                        }
                    )
                    yield(
                        ObjectAnimator.ofFloat(
                            binding.vFocusFrame.background as CornerFrameDrawable,
                            "strokeLength",
                            24.toPx(),
                            16.toPx()
                        ).apply {
                            addUpdateListener {
                                binding.vFocusFrame.background?.invalidateSelf()
                            }
                            duration = 500L
                            startDelay = 3000L
                        }
                    )
                    // The frame is resized only when a target is known. Width, height and bottom
                    // margin each animate from the values set in `layoutGuideAndFrame` to the
                    // target's own values.
                    targetBounds?.let { t ->
                        yield(
                            ValueAnimator.ofInt(binding.vFocusFrame.layoutParams.width, t.width)
                                .apply {
                                    addUpdateListener {
                                        binding.vFocusFrame.updateLayoutParams<ViewGroup.LayoutParams> {
                                            this.width = it.animatedValue as Int
                                        }
                                    }
                                    duration = 500L
                                    startDelay = 3000L
                                }
                        )
                        yield(
                            ValueAnimator.ofInt(binding.vFocusFrame.layoutParams.height, t.height)
                                .apply {
                                    addUpdateListener {
                                        binding.vFocusFrame.updateLayoutParams<ViewGroup.LayoutParams> {
                                            this.height = it.animatedValue as Int
                                        }
                                    }
                                    duration = 500L
                                    startDelay = 3000L
                                }
                        )
                        // The bottom margin animates from its enlarged value (target margin plus
                        // the caption share) back down to the target's own margin. The left, top
                        // and right margins already match the target, so at the end the frame
                        // covers it exactly.
                        yield(
                            ValueAnimator.ofInt(
                                (binding.vFocusFrame.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                                t.marginBottom
                            )
                                .apply {
                                    addUpdateListener {
                                        binding.vFocusFrame.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                            this.bottomMargin = it.animatedValue as Int
                                        }
                                    }
                                    duration = 500L
                                    startDelay = 3000L
                                }
                        )
                    }
                }.toList()
            )
            // Setting the interpolator on the set passes it to every child. No duration is set on
            // the set, so each child keeps its own.
            interpolator = PathInterpolator(.65f, 0f, .35f, 1f)
            // Once every child has finished, the guide dismisses itself without any input from the
            // user.
            addListener(
                onEnd = {
                    this@SsgLensCameraGuideFragment.removeFromParent()
                }
            )
            hintAnimator = this
            start()
        }
    }

    // Size of the target view and its distances to the parent's edges
    private class TargetFrameBounds(view: View) {
        val width = view.width
        val height = view.height
        val marginLeft = view.left
        val marginTop = view.top
        /**
         * The right and bottom values are distances from the parent's far edges. For example, with
         * a parent 1080 wide and `view.right` at 1000, the right margin is 80. The parent must be
         * a `View`, or the cast throws.
         */
        val marginRight = (view.parent as View).width - view.right
        val marginBottom = (view.parent as View).height - view.bottom
    }
}
