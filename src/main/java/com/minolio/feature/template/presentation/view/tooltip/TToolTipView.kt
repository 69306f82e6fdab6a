/*
 * A ConstraintLayout tooltip that starts hidden and transparent, with a text view and two arrow
 * views, and fades in once it is placed. Callers go through setData, which rewires the up/down
 * arrow's vertical and horizontal constraints, picks which arrow view shows and sets the text. It
 * then waits until the text view has a measured width before positionArrow shifts the whole view
 * with translationX, relative to a target's start and width. Margins set by positionArrow stay on
 * the arrow's layout params between calls.
 */
package com.minolio.feature.template.presentation.view.tooltip

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import unnamed.DensityUtils
import unnamed.DimensionIds
import unnamed.TToolTipBinding
import unnamed.ViewIds
import unnamed.inflater

class TToolTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Direction and alignment codes are separate plain ints that both start at 0, so the parameter
     * a value is passed to decides what it means.
     */
    companion object{
        const val ARROW_UP = 0
        const val ARROW_DOWN = 1
        const val ARROW_LEFT = 2
        const val ARROW_RIGHT = 3

        const val LEFT = 0
        const val CENTER_HORIZONTAL = 1
        const val CENTER_VERTICAL = 2
        const val RIGHT = 3

    }

    private val binding: TToolTipBinding = TToolTipBinding.inflate(this.inflater, this)
    /**
     * Arrow width in pixels, used to centre the arrow within a span as (span - arrowWidth) / 2.
     */
    private val arrowWidth: Float = resources.getDimension(DimensionIds.template_tooltip_arrow_width)

    /**
     * Starting at INVISIBLE and alpha 0 gives fadeIn something to raise. Visibility only becomes
     * VISIBLE when that animation starts.
     */
    init {
        this.visibility = View.INVISIBLE
        this.alpha = 0f
    }

    /**
     * Up/down arrows cap the text at 141dp converted to pixels. Every other direction shows the
     * side arrow and removes the cap.
     */
    private fun setArrowView(arrowDirection : Int){
        when (arrowDirection) {
            ARROW_UP, ARROW_DOWN -> {
                binding.vUpDownArrow.visibility = View.VISIBLE
                binding.vLeftRightArrow.visibility = View.GONE
                binding.tvToolTip.maxWidth = DensityUtils.dpToPx(context, 141)
            }
            else -> {
                binding.vUpDownArrow.visibility = View.GONE
                binding.vLeftRightArrow.visibility = View.VISIBLE
                binding.tvToolTip.maxWidth = Int.MAX_VALUE
            }
        }
    }

    /**
     * Each vertical branch sets all four top/bottom constraints and UNSETs the opposite ones.
     * ConstraintLayout otherwise keeps anchors from an earlier call, which would pull the views
     * both ways. Directions other than up and down leave the vertical constraints as they were.
     */
    fun applyArrowConstraints(arrowDirection: Int,arrowAlignment: Int) {
        val arrowParams = binding.vUpDownArrow.layoutParams as LayoutParams
        val toolTipParams = binding.tvToolTip.layoutParams as LayoutParams

        when (arrowDirection) {
            ARROW_UP -> {
                // 상하
                arrowParams.apply {
                    binding.vUpDownArrow.rotation = 0f
                    topToTop = LayoutParams.PARENT_ID
                    topToBottom = LayoutParams.UNSET
                    bottomToTop = ViewIds.tvToolTip
                    bottomToBottom = LayoutParams.UNSET
                }
                toolTipParams.apply {
                    topToTop = LayoutParams.UNSET
                    topToBottom = ViewIds.vArrow
                    bottomToTop = LayoutParams.UNSET
                    bottomToBottom = LayoutParams.PARENT_ID
                }
            }

            ARROW_DOWN -> {
                arrowParams.apply {
                    // The same arrow view is reused for ARROW_DOWN by turning it 180 degrees and
                    // moving it below the text.
                    binding.vUpDownArrow.rotation = 180f
                    topToTop = LayoutParams.UNSET
                    topToBottom = ViewIds.tvToolTip
                    bottomToTop = LayoutParams.UNSET
                    bottomToBottom = LayoutParams.PARENT_ID
                }
                toolTipParams.apply {
                    topToTop = LayoutParams.PARENT_ID
                    topToBottom = LayoutParams.UNSET
                    bottomToTop = ViewIds.vArrow
                    bottomToBottom = LayoutParams.UNSET
                }
            }

        }

        // Pinning the arrow to both parent edges centres it. Pinning one edge leaves it at that
        // side, where positionArrow's margin then moves it. CENTER_VERTICAL has no branch here, so
        // the horizontal constraints stay unchanged.
        when(arrowAlignment){
            LEFT -> {
                arrowParams.apply {
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.UNSET
                }
            }
            CENTER_HORIZONTAL ->{
                arrowParams.apply {
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                }
            }
            RIGHT -> {
                arrowParams.apply {
                    startToStart = LayoutParams.UNSET
                    endToEnd = LayoutParams.PARENT_ID
                }
            }
        }

        // The params were changed in place, which by itself does not schedule a new layout pass.
        binding.vUpDownArrow.requestLayout()
        binding.tvToolTip.requestLayout()
    }

    /**
     * Reads the measured tvToolTip width, so it must run after layout. For example, in the LEFT
     * case with a tooltip 100 wide, a target 200 wide, arrowWidth 20 and start 50, marginStart =
     * 40 and translationX = 50 + 50 = 100. The tooltip is then centred over the target, with the
     * arrow centred in the tooltip.
     */
    fun positionArrow(
        arrowAlignment: Int,
        targetViewWidth: Int,
        start: Int,
    ) {
        val toolTipWidth = binding.tvToolTip.width
        val isToolTipWidthLessThanOffsetTargetViewWidth = toolTipWidth < targetViewWidth

        when (arrowAlignment) {
            LEFT -> {
                if(isToolTipWidthLessThanOffsetTargetViewWidth){
                    val param = binding.vUpDownArrow.layoutParams as MarginLayoutParams
                    param.marginStart = ((toolTipWidth - arrowWidth).roundToInt()) / 2
                    binding.vUpDownArrow.layoutParams = param
                    translationX = start + (targetViewWidth - toolTipWidth) / 2f
                }else{
                    val param = binding.vUpDownArrow.layoutParams as MarginLayoutParams
                    param.marginStart = (targetViewWidth - arrowWidth).roundToInt() / 2
                    binding.vUpDownArrow.layoutParams = param
                    translationX = start.toFloat()
                }
            }
            // Only the view moves here, because the arrow is already centred by its two parent
            // constraints.
            CENTER_HORIZONTAL -> {
                translationX = start + (targetViewWidth - toolTipWidth) / 2f
            }
            RIGHT -> {
                if(isToolTipWidthLessThanOffsetTargetViewWidth){
                    val param = binding.vUpDownArrow.layoutParams as MarginLayoutParams
                    param.marginEnd = ((toolTipWidth - arrowWidth).roundToInt()) / 2
                    binding.vUpDownArrow.layoutParams = param
                    translationX = start + (targetViewWidth - toolTipWidth) / 2f
                }else{
                    val param = binding.vUpDownArrow.layoutParams as MarginLayoutParams
                    param.marginEnd = (targetViewWidth - arrowWidth).roundToInt() / 2
                    binding.vUpDownArrow.layoutParams = param
                    translationX = start - toolTipWidth + targetViewWidth.toFloat()
                }
            }
        }

    }

    /**
     * Animates alpha from its current value to 1 over 200 ms. Only the start callback does any
     * work.
     */
    fun fadeIn(){
        val anim = ObjectAnimator.ofFloat(this , ALPHA , 1f)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@TToolTipView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.duration = 200
        anim.start()
    }




    /**
     * Constraints, arrow view and text are all set before any width is read, so a single layout
     * pass reflects every change. A view that is already laid out, with no layout pending, is
     * positioned at once. Otherwise the work waits for the next layout change.
     */
    fun setData(toolTipTxt : String, arrowDirection: Int, arrowAlignment:Int, targetViewWidth : Int = 0 , start : Int){
        applyArrowConstraints(arrowDirection ,arrowAlignment)
        setArrowView(arrowDirection)
        binding.tvToolTip.text = toolTipTxt

        val toolTip = binding.tvToolTip
        if (toolTip.isLaidOut && !toolTip.isLayoutRequested) {
            positionArrow(arrowAlignment ,targetViewWidth ,start)
            fadeIn()
        } else {
            toolTip.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire only once, so later layouts of the
                    // text view do not reposition or fade again.
                    v?.removeOnLayoutChangeListener(this)
                    positionArrow(arrowAlignment ,targetViewWidth ,start)
                    fadeIn()
                }
            })
        }
    }

}
