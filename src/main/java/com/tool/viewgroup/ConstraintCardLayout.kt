/*
 * A ConstraintLayout whose background is a RoundedColorDrawable2 built from the cardCornerRadius
 * and cardBackgroundColor attributes, with its content clipped to the outline. setRadius and
 * setBackgroundColor later update both the stored field and that drawable.
 */
package com.tool.viewgroup

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.RoundedColorDrawable2
import kr.co.minolio.R

/**
 * RoundedColorDrawable2를 내장하고 자식 뷰를 클리핑하는 커스텀 ConstraintLayout
 *
 * - cornerRadius: 모서리 radius를 px 단위로 지정
 * - backgroundColor: ColorStateList 지원
 */
open class ConstraintCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cornerRadius: Float = 0f
    private var backgroundColor: ColorStateList? = null

    init {
        // Property initializers have already run, so attributes override the zero radius and null
        // color; with no attrs those defaults reach the drawable.
        applyAttributes(attrs)
        setBackground(RoundedColorDrawable2(cornerRadius, backgroundColor))
        // The default outline comes from the background drawable, so children are clipped to it.
        clipToOutline = true
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ConstraintCardLayout).apply {
                cornerRadius = getDimensionPixelSize(R.styleable.ConstraintCardLayout_cardCornerRadius, 0).toFloat()
                backgroundColor = getColorStateList(R.styleable.ConstraintCardLayout_cardBackgroundColor)
                recycle()
            }
        }
    }

    final override fun setBackgroundColor(color: Int) {
        // Wraps the color as a single-state list and pushes it into the rounded drawable instead
        // of replacing the background; if another drawable has been set, only the field changes.
        this.backgroundColor = ColorStateList.valueOf(color)
        (background as? RoundedColorDrawable2)?.color = backgroundColor
    }


    fun setRadius(@Px radius: Float) {
        cornerRadius = radius
        (background as? RoundedColorDrawable2)?.radius = cornerRadius
    }
}
