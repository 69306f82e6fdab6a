/*
 * Shows one review step image and reports its selection changes to an optional listener. setData
 * loads the step's image URL into the image view through the image loader and stores the listener.
 * After that, each setSelected call first updates the base view and then notifies the listener.
 * Selection changes made before setData reach no listener.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.FrescoImageLoader as FrescoLoader
import unnamed.ImageLoader as GlideCache
import unnamed.LoadTag
import unnamed.SpecialStepImgBinding
import unnamed.ReviewSpecialStepItemUiData as StepData
import unnamed.ViewSelectionListener as StepViewListener

class SpecialStepImgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: StepViewListener? = null

    val binding: SpecialStepImgBinding =
        SpecialStepImgBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.lifecycleOwner = findViewTreeLifecycleOwner()

    }

    /**
     * The listener defaults to null, so calling setData without one clears any listener stored by
     * an earlier call.
     */
    fun setData(stepData: StepData, listener: StepViewListener? = null) {
        GlideCache.loadImage(
            LoadTag(FrescoLoader.javaClass, "loadFrescoUrl"),
            101,
            binding.ivStepImg,
            stepData.stepImageUrl,
            null
        )

        this.listener = listener
    }

    override fun setSelected(selected: Boolean) {
        // The base class runs first, so the listener sees the view already in its new selected
        // state.
        super.setSelected(selected)

        if (selected) {
            listener?.onViewSelected(this)
        } else {
            listener?.onViewUnselected(this)
        }
    }
}
