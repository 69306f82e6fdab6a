/*
 * Icon button with the gift drawable, the gray icon style as its normal set and the add-gift
 * accessibility description; its button type is read from layout attributes by readButtonType,
 * with IconButtonType.SM passed in.
 */
package com.minolio.feature.product.unit.view.gift

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.IconButtonType
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.StringResourceIds

class GiftButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ButtonComponent(context, attrs, defStyleAttr) {
    init {
        normalSetRes = R.style.btn_icon_gray_01
        setCompoundDrawables(DrawableRes2.svg_gift, 0)
        setContentDescription(context.getString(StringResourceIds.accessibility_addgift))
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is read once for the button type and then recycled, as every obtained
        // TypedArray must be.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonComponent)
        readButtonType(ta, IconButtonType.SM)
        ta.recycle()
    }
}
