/*
 * Shows one StoreCoupon in a scroll view through a data-bound layout: init sets text autosizing,
 * and setData binds the coupon and sets its viewRplcTxt as the content description.
 */
package com.minolio.base.presentation.common.dialog.custom.store

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import unnamed.BR
import unnamed.R
import unnamed.StoreCoupon
import unnamed.StoreCouponBinding

class StoreCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val binding: StoreCouponBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_dialog_store_coupon,
        this,
        true
    )

    init {
        // Title text scales between 1 and 15 dp in 1 dp steps to fit its bounds; the rate text
        // below uses the same steps up to 75 dp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvCouponTitle,
                    1,
                15,
                1,
                TypedValue.COMPLEX_UNIT_DIP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvDcRate,
            1,
                75,
                1,
                TypedValue.COMPLEX_UNIT_DIP
        )
    }

    fun setData(data: StoreCoupon) {
        binding.run {
            setVariable(BR.item, data)
            // Applies the binding now instead of on the next frame, so the views already show the
            // coupon when setData returns.
            executePendingBindings()
            contentDescription = data.viewRplcTxt
        }
    }

}
