/*
 * A large solid icon button that can show a tooltip bubble just above itself, placed inside the
 * button's own parent, which bobs up and down, fades out and is then hidden. The button passes its
 * show requests, its visibility changes and its detach from the window to a nested controller,
 * which owns the tooltip view and the running animator. If the button is not attached yet, the
 * controller registers itself as an attach listener and shows the tooltip once the button is
 * attached. The tooltip view is inflated in the background on its first show and reused after
 * that.
 */
package com.minolio.feature.ssglens.abcmm.presentation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.ViewCompat
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.SolidIconButtonType
import kr.co.minolio.R
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.UiFormatUtils
import unnamed.ViewIds

class SsgLensButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ButtonComponent(context, attrs) {

    /**
     * Keeps the tooltip view and its animator across calls, so later show and hide requests act on
     * the same objects.
     */
    private val toolTipController = ToolTipController()

    /**
     * True only while the bob-and-fade animation set is running.
     */
    val isAnimatedToolTip: Boolean
        get() { return toolTipController.isAnimated }

    init {
        cornerType = ButtonCornerType.ROUND_RECT
        buttonType = SolidIconButtonType.LG
        normalSetRes = R.style.btn_solidicon_black_opacity_02
        setCompoundDrawables(R.drawable.svg_ssglens, 0)
        setContentDescription(context.getString(StringResourceIds.accessibility_ssglens_button))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window cancels any running animation and sets the tooltip to GONE.
        toolTipController.setToolTip(this, false)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Both INVISIBLE and GONE dismiss the tooltip.
        if (visibility != VISIBLE) {
            toolTipController.setToolTip(this, false)
        }
    }

    fun showToolTip(tooltipText: String? = null) {
        // The current visibility is passed as the wanted state, so calling this on a hidden button
        // dismisses the tooltip instead of showing it.
        toolTipController.setToolTip(this, visibility == VISIBLE, tooltipText)
    }

    class ToolTipController: View.OnAttachStateChangeListener {

        private var toolTipView: View? = null
        private var animator: Animator? = null

        val isAnimated: Boolean
            get() { return animator?.isRunning?:false }

        override fun onViewAttachedToWindow(v: View) {
            // The listener is removed before showing, so it runs once for each pending request.
            v.removeOnAttachStateChangeListener(this)
            showToolTip2(v)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }

        fun setToolTip(buttonView: View, isVisible: Boolean, tooltipText: String? = null) {
            // Clears any earlier pending registration, so repeated calls leave at most one attach
            // listener.
            buttonView.removeOnAttachStateChangeListener(this)
            if (isVisible) {
                if (ViewCompat.isAttachedToWindow(buttonView)) {
                    showToolTip2(buttonView, tooltipText)
                } else {
                    buttonView.addOnAttachStateChangeListener(this)
                }
            } else {
                dismissToolTip()
            }
        }

        private fun showToolTip2(buttonView: View, tooltipText: String? = null) {
            buttonView.parent?.run {
                (this as? ViewGroup)?.let { parent ->
                    if (parent !is LinearLayout) {
                        // A view that was already inflated is taken out and added again at the new
                        // position, and the return skips inflation.
                        toolTipView?.let {
                            parent.removeView(it)
                            positionToolTip(it, buttonView, parent)
                            return
                        }
                        // Inflation runs off the main thread, and the callback runs on the main
                        // thread. The parent only supplies layout params here, so positionToolTip
                        // adds the view.
                        AsyncLayoutInflater(parent.context).inflate(LayoutIds.view_ssglens_button_tooltip, parent) { view, _, _ ->
                            toolTipView = view
                            if (!tooltipText.isNullOrEmpty()) {
                                view.findViewById<TextView>(ViewIds.tvToolTip)?.let {
                                    it.text = tooltipText
                                }
                            }
                            // The button may have been hidden while inflation ran. In that case
                            // the view is kept but not added to the parent.
                            if (buttonView.visibility == View.VISIBLE) {
                                positionToolTip(view, buttonView, parent)
                            }
                        }
                    }
                }
            }
        }

        private fun positionToolTip(toolTipView: View, buttonView: View, buttonViewParent: ViewGroup) {
            // The tooltip is inserted at the button's index, so it is drawn before the button.
            val buttonViewParentIndex: Int = buttonViewParent.indexOfChild(buttonView)
            // Measures only if the view has no size yet, using the view's natural, unconstrained
            // size.
            if (toolTipView.measuredWidth == 0 || toolTipView.measuredHeight == 0) {
                toolTipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }
            // Aligns the right edges and puts the tooltip's bottom on the button's top. For
            // example, right 300, top 500 and a 120x40 tooltip give x 180 and y 460.
            val tooltipX: Float = (buttonView.right - toolTipView.measuredWidth).toFloat()
            val tooltipY: Float = (buttonView.top - toolTipView.measuredHeight).toFloat()
            toolTipView.translationX = tooltipX
            toolTipView.translationY = tooltipY
            // The layout params are fixed to the measured size.
            buttonViewParent.addView(toolTipView, buttonViewParentIndex, ViewGroup.LayoutParams(toolTipView.measuredWidth, toolTipView.measuredHeight))
            // Posting defers the animation until the add has been processed.
            buttonViewParent.post {
                startHideAnimation(toolTipView)
            }
        }

        private fun startHideAnimation(toolTipView: View) {
            // The bob moves up 4px and back. With repeatCount 3 and REVERSE it plays four 200ms
            // runs, 800ms in all, and ends where it started.
            val animators = mutableListOf<Animator>()
            // translationY 움직임 애니메이션 설정
            animators.add(ObjectAnimator.ofFloat(toolTipView, View.TRANSLATION_Y, toolTipView.translationY,
                toolTipView.translationY - UiFormatUtils.toPx(4)).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 3
                duration = 200L // repeat 한 번당 속도
            })
            // alpha 애니메이션 설정
            animators.add(ObjectAnimator.ofFloat(toolTipView, View.ALPHA, 1f, 0f).apply {
                // The fade starts at 2800ms and ends at 3300ms, so the whole set lasts 3300ms.
                duration = 500L
                startDelay = 2800L
            })

            AnimatorSet().apply {
                playTogether(animators)
                // The set's interpolator applies to both child animations.
                interpolator = PathInterpolator( 0.65f, 0.0f, 0.35f, 1.0f)
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // A natural end hides the view, but it stays in the parent for reuse.
                        dismissToolTip()
                    }
                    override fun onAnimationCancel(animation: Animator) {
                        // Dropping the listeners on cancel keeps the end callback that follows
                        // from re-entering dismissToolTip.
                        animation.removeAllListeners()
                    }
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // The animator is stored before start so that isAnimated and hideToolTipView can
                // see it.
                animator = this
                start()
            }
        }

        private fun dismissToolTip() {
            toolTipView?.let {
                hideToolTipView(it)
            }
        }

        private fun hideToolTipView(toolTipView: View) {
            // Cancels first, then clears the animator, and hides the view without removing it from
            // the parent.
            if (animator?.isRunning == true) {
                animator?.cancel()
            }
            animator = null
            toolTipView.visibility = View.GONE
        }
    }
}
