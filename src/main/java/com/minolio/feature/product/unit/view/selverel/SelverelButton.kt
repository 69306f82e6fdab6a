/*
 * Sets up an oval solid-icon button that shows the selverel drawable and carries an accessibility
 * label. In init, the corner type, style resource and icon are applied first, then the XML
 * attributes are read, and the content description is set last.
 */
package com.minolio.feature.product.unit.view.selverel

import android.content.Context
import android.util.AttributeSet

import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.SolidIconButtonType

import kr.co.minolio.R
import unnamed.StringResourceIds

class SelverelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ButtonComponent(context, attrs, defStyleAttr) {

    init {
        cornerType = ButtonCornerType.OVAL
        normalSetRes = R.style.btn_solidicon_white_opacity_01
        setCompoundDrawables(R.drawable.svg_selverel, 0)
        // Runs after the defaults above, so a value read from XML can override them, with XL
        // passed to readButtonType alongside the attributes.
        initAttributes(context, attrs)
        contentDescription = context.getString(StringResourceIds.accessibility_selverel)
    }

    /**
     * 버튼 속성 초기화
     * @param context 컨텍스트
     * @param attrs 속성 집합
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ButtonComponent)
        readButtonType(typedArray, SolidIconButtonType.XL)
        // The TypedArray is recycled right after it is read, and it must not be used after this
        // point.
        typedArray.recycle()
    }
}
