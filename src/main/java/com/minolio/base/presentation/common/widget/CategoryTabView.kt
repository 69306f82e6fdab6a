/*
 * Shows one category tab: a FrameLayout wrapping an inflated text item whose background is swapped
 * between two mutated GradientDrawables when the selection changes. Callers set the optional
 * colors and isCornerRound first, then call setTabSelected. A null for any of these leaves the
 * drawable resource's own value in place.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import unnamed.CategoryTabItemBinding
import kr.co.minolio.R
import unnamed.LayoutInflaterProvider as LayoutInflaters

import kotlin.math.roundToInt

class CategoryTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fill and stroke color used by setTabSelected(true); null keeps the resource's color.
     */
    @ColorInt
    var bgColor: Int? = null
    /**
     * Same role as bgColor, but for the unselected state.
     */
    @ColorInt
    var bgNormalColor: Int? = null
    @ColorInt
    var selectedTextColor: Int? = null
    /**
     * Used when isCornerRound is true; false gives square corners, and null keeps the drawable's
     * own radius.
     */
    private var cornerRadius: Float = context.resources.getDimension(R.dimen.cmm_tab_bg_radius)
    private var strokeWidth: Int = context.resources.getDimension(R.dimen.cmm_tab_bg_stroke_width).roundToInt()
    var isCornerRound: Boolean? = false

    var binding: CategoryTabItemBinding

    init {
        // Inflated and attached to this view; binding.root is the text item whose background and
        // text color setTabSelected changes.
        binding = CategoryTabItemBinding.inflate(LayoutInflaters.getInflater(this), this, true)
        // Starts with the same drawable resource the unselected branch uses; mutate keeps later
        // color changes away from other users of that resource.
        binding.root.background = AppCompatResources.getDrawable(context, R.drawable.shape_abcmm_store_tab_item_bg_selected)?.mutate()
    }

    fun applyCornerRadius(bgDrawable: GradientDrawable, cornerRound: Boolean) {
        bgDrawable.cornerRadius = if (cornerRound) this@CategoryTabView.cornerRadius else 0f
    }

    fun setTabSelected(isSelected: Boolean) {
        if (isSelected) {
            val bgDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_abcmm_store_tab_item_bg)?.mutate() as GradientDrawable
            bgColor?.let {
                bgDrawable.setColor(it)
                // The stroke takes the fill color, so the border does not show as a separate
                // color.
                bgDrawable.setStroke(strokeWidth, it)
            }
            isCornerRound?.let { applyCornerRadius(bgDrawable, it) }
            binding.root.background = bgDrawable
            selectedTextColor?.let { binding.root.setTextColor(it) }
        } else {
            val bgNormalDrawable =
                AppCompatResources.getDrawable(context, R.drawable.shape_abcmm_store_tab_item_bg_selected)?.mutate() as GradientDrawable
            bgNormalColor?.let {
                bgNormalDrawable.setColor(it)
                bgNormalDrawable.setStroke(strokeWidth, it)
            }
            isCornerRound?.let { applyCornerRadius(bgNormalDrawable, it) }
            binding.root.background = bgNormalDrawable
            // Text returns to gray900 only when a selected color was set; tabs without one keep
            // the layout's color.
            selectedTextColor?.run { binding.root.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray900)) }
        }
        binding.root.isSelected = isSelected
    }

    fun setText(text: String) {
        binding.root.text = text
    }

}
