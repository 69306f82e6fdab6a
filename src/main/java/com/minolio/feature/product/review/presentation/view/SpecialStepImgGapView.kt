/*
 * Inflates the step-gap layout into this ConstraintLayout and exposes the binding, so callers can
 * reach its views. setData only forwards the given icon size to the gap icon view. The rest of the
 * layout keeps its inflated state.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.tool.component.constants.ComponentIconSize as IconSize
import unnamed.SpecialStepImgGapBinding

class SpecialStepImgGapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SpecialStepImgGapBinding =
        SpecialStepImgGapBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    fun setData(iconSize: IconSize) {
        binding.vStepGapIcon.setComponentIconSize(iconSize)
    }
}
