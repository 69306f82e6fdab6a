/*
 * One tab in the step bar of a special-event review form, showing either a step number or an icon
 * next to the step name. Selection and the activated state, which marks a finished step, restyle
 * the same views. While the tab is selected, setActivated leaves the look alone, and on
 * deselection the activated styling is applied again. setData should run before selection changes
 * so that the listener is in place.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.ReviewSpecialStepItemUiData
import unnamed.ReviewStepTabNameItemBinding
import unnamed.ViewSelectionListener
import unnamed.setBold

//-------------------------------------------------------------------
// 특가행사 리뷰쓰기 상단탭 아이템뷰
//-------------------------------------------------------------------
class SpecialStepNmView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ReviewStepTabNameItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        this.lifecycleOwner = this@SpecialStepNmView.findViewTreeLifecycleOwner()
    }
    private var selectedListener: ViewSelectionListener? = null

    init {
        setBackgroundResource(DrawableRes2.selector_review_special_step_tab_bg)
    }

    fun setData(stepPos: Int, stepData: ReviewSpecialStepItemUiData, selectedListener: ViewSelectionListener? = null) {

        // stepPos is zero-based, so position 0 shows as 1.
        binding.tvStepNum.text = (stepPos+1).toString()
        binding.tvStepName.text = stepData.stepTitleName

        // 작성완료 상태 설정
        isActivated = stepData.writeComplete
        this.selectedListener = selectedListener
    }

    /**
     * The icon and the number swap places; exactly one of them is visible at a time.
     */
    fun showStepIcon(bShowIcon: Boolean) {
        if (bShowIcon) {
            binding.ivStepIcon.visibility = View.VISIBLE
            binding.tvStepNum.visibility = View.GONE
        } else {
            binding.ivStepIcon.visibility = View.GONE
            binding.tvStepNum.visibility = View.VISIBLE
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            showStepIcon(false)
            binding.tvStepName.run {
                setBold(true)
                setTextColor(ContextCompat.getColorStateList(context, R.color.selector_review_special_step_tab_text_color))
            }
            selectedListener?.onViewSelected(this@SpecialStepNmView)
        } else {
            // Re-running setActivated with the current value restores the finished or unfinished
            // styling that selection had overridden, since the early return no longer applies.
            isActivated = isActivated
            selectedListener?.onViewUnselected(this@SpecialStepNmView)
        }
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // While the tab is selected, the selection styling wins; super still stores the activated
        // flag, and it is applied later on deselection.
        if (isSelected) return
        if (activated) {
            showStepIcon(true)
            binding.tvStepName.run {
                setBold(true)
                // A finished step uses the fixed primary color instead of the selector, so its
                // text color no longer follows view state.
                setTextColor(ContextCompat.getColor(context, R.color.primary))
            }
        } else {
            showStepIcon(false)
            binding.tvStepName.run {
                setBold(false)
                setTextColor(ContextCompat.getColorStateList(context, R.color.selector_review_special_step_tab_text_color))
            }
        }
    }
}
