/*
 * A product row that inflates its binding with itself as parent and fills fields from plain
 * strings. The discount label is shown only when its value passes isValid, and the image is
 * rounded before loading starts with the given tracking tag.
 */
package com.minolio.base.presentation.template.holder.unit.tvsweeplive

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minolio.base.presentation.common.widget.RoundRectDrawable
import unnamed.LoadTag as MethodReference
import unnamed.ProductRowBinding
import unnamed.asyncText
import unnamed.getInflater
import unnamed.isValid
import unnamed.ImageLoader.loadImage
import unnamed.setRoundCorner

class TProductRow1View @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    val binding: ProductRowBinding = ProductRowBinding.inflate(getInflater(), this)

    init {
        // Full parent width and height wrapping the content.
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setDiscountRateView(discountRate: String) {
        // The rate always goes through asyncText first. When isValid passes, the text is also set
        // directly and the label shown; otherwise the label is hidden.
        asyncText(binding.tvDiscountRate, discountRate, true)
        if (discountRate.isValid()) {
            binding.tvDiscountRate.isVisible = true
            binding.tvDiscountRate.text = discountRate
        } else {
            binding.tvDiscountRate.isVisible = false
        }
    }

    fun setItemNameView(name: String) {
        binding.tvItemNm.text = name
    }

    fun setPriceView(price: String) {
        binding.tvItemPrice.text = price
    }

    fun setProductImageView(url: String, roundCorner: Float = 0f, imageTracking: MethodReference) {
        // This resolves to the member below, not the imported extension, so an unchanged radius
        // skips reshaping.
        setRoundCorner(binding.sdItemImg, roundCorner)
        loadImage(imageTracking, 102, binding.sdItemImg, url, null)
    }

    /**
     * Example: a RoundRectDrawable background with radius 8f and roundCorner 8f returns early. A
     * roundCorner of 0f applies the View extension instead.
     */
    fun setRoundCorner(view: View, roundCorner: Float = 0f) {
        // Skip when the background already has the requested radius
        if (view.background is RoundRectDrawable) {
            // Floats are compared exactly, so 8f and 8.0001f count as different and the corner is
            // reapplied.
            if ((view.background as RoundRectDrawable).radius == roundCorner) {
                return
            }
        }
        view.setRoundCorner(roundCorner)
    }

}
