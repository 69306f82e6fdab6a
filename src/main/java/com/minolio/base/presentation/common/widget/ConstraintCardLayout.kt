/*
 * Lays out children as a ConstraintLayout on a rounded card background whose corner radius and
 * color come from XML attributes. Construction reads the attributes first, then builds a
 * CardBackgroundDrawable from them, then clips children to the view outline. Each setter updates
 * its field and forwards the value to the drawable, but only while the background is still a
 * CardBackgroundDrawable.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.Px
import unnamed.CardBackgroundDrawable
import kr.co.minolio.R

/**
 * 카드형태의 뷰
 */
open class ConstraintCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels, not dp; stays 0 when no attributes are given.
     */
    var cornerRadius = 0f // px
    var backgroundColor: ColorStateList? = null

    init {
        readAttributes(attrs)

        background = CardBackgroundDrawable(cornerRadius, backgroundColor)

        // 뷰 안에서 Draw 할 경우 라운드처리를 위해 위 코드는 필요 또는 이렇게
        clipToOutline = true
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Without attributes, as in code-only construction, radius stays 0 and color null.
        attrs?.let {
            val array = context.obtainStyledAttributes(
                it,
                R.styleable.ConstraintCardLayout
            )
            // Rounded to whole pixels, e.g. 8dp at density 2 becomes 16f.
            cornerRadius = array.getDimensionPixelSize(
                R.styleable.ConstraintCardLayout_cardCornerRadius,
                0
            ).toFloat()
            backgroundColor = array.getColorStateList(R.styleable.ConstraintCardLayout_cardBackgroundColor)
            array.recycle()
        }
    }

    /**
     * If the background was replaced by another drawable, only the field changes.
     */
    final override fun setBackgroundColor(color: Int) {
        backgroundColor = ColorStateList.valueOf(color)
        (background as? CardBackgroundDrawable)?.apply { setColor(backgroundColor) }
    }

    fun setRadius(@Px radius: Float) {
        cornerRadius = radius
        (background as? CardBackgroundDrawable)?.apply { setRadius(cornerRadius) }
    }
}
