/*
 * Product row that inflates its binding into itself and fills an image, name, discount rate, price
 * and secondary price through setters. The image setter rounds the image corners before loading
 * the URL. Each text setter hands its string to asyncText on the matching binding view.
 */
package com.minolio.base.presentation.variabletemplate.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.LoadTag
import com.minolio.base.presentation.common.widget.RoundRectDrawable
import unnamed.TProductRow1ViewBinding
import unnamed.asyncText
import unnamed.getInflater
import unnamed.ImageLoader.loadImage
import unnamed.setRoundCorner

/**
 * 단일 상품 컴포넌트 View
 */
class TProductRow1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = TProductRow1ViewBinding.inflate(getInflater(), this)
    
    init {
        // Full width, with the height wrapping the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
    
    /**
     * 이미지 영역 셋
     */
    fun setProductImageView(url: String, cornerRadius: Float = 0f, imageTracking: LoadTag) {
        setRoundCorner(binding.sdItemImg, cornerRadius)
        loadImage(imageTracking, 102, binding.sdItemImg, url, null)
    }
    
    /**
     * Replaces the view's rounded background only when its radius differs. For example, a
     * RoundRectDrawable with radius 8f that is asked for 8f is left untouched.
     */
    fun setRoundCorner(view: View, cornerRadius: Float = 0f) {
        // Skip when the background already has the requested radius
        if (view.background is RoundRectDrawable) {
            if ((view.background as RoundRectDrawable).radius == cornerRadius) {
                return
            }
        }
        view.setRoundCorner(cornerRadius)
    }
    
    /**
     * 상품명 셋
     */
    fun setItemNameView(name: String) {
        binding.tvItemNm.asyncText(name)
    }
    
    fun setDiscountRateView(discountRate: String) {
        binding.tvDiscountRate.asyncText(discountRate, true)
    }
    
    fun setPriceView(price: String) {
        binding.tvItemPrice.asyncText(price)
    }
    
    fun setPriceSubView(priceSub: String) {
        binding.tvItemPriceSub.asyncText(priceSub)
    }
}
