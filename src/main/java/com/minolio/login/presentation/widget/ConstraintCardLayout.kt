/*
 * A ConstraintLayout drawn on a rounded, tinted background built from two XML attributes, with its
 * content clipped to the view outline. init reads the corner radius (pixels, default 0) and the
 * color state list, then installs a RoundRectTintDrawable. setBackgroundColor later swaps only the
 * color on that drawable.
 */
package com.minolio.login.presentation.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.RoundRectTintDrawable
import kr.co.minolio.R

open class ConstraintCardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    open var cornerRadius: Float = 0f
    open var backgroundColor: ColorStateList? = null

    /**
     * With null attrs, as when the view is created in code, the drawable gets radius 0 and a null
     * color.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ConstraintCardLayout).apply {
                cornerRadius = getDimensionPixelSize(
                    R.styleable.ConstraintCardLayout_cardCornerRadiusAttr, 0
                ).toFloat()
                backgroundColor =
                    getColorStateList(R.styleable.ConstraintCardLayout_cardBackgroundColorAttr)
                // Releases the TypedArray, so it has to come after both reads.
                recycle()

            }
        }

        // 모서리 반경과 배경색으로 둥근 배경 drawable 적용
        background = RoundRectTintDrawable(cornerRadius, backgroundColor)

        // Clips drawing to the view outline, which by default comes from the background drawable.
        clipToOutline = true
    }

    // 배경 drawable의 색상만 교체
    final override fun setBackgroundColor(color: Int) {
        backgroundColor = ColorStateList.valueOf(color)
        val bg = background
        // If the background was replaced by another drawable, only the stored backgroundColor
        // changes and nothing is redrawn.
        if (bg is RoundRectTintDrawable) {
            bg.updateBackground(backgroundColor)
            bg.invalidateSelf()
        }

    }
}
