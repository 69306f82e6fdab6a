package com.tool.viewgroup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 자식 뷰들을 mask drawable 모양으로 잘라 그리는 FrameLayout
 *
 * mask가 없으면 일반 FrameLayout처럼 그립니다.
 */
class MaskingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var mask: Drawable? = null

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setMask(drawable: Drawable?) {
        mask = drawable
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val maskDrawable = mask
        if (maskDrawable == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The children are drawn into an offscreen layer, then only the pixels under the mask are kept.
        val contentLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        val maskLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        maskDrawable.setBounds(0, 0, width, height)
        maskDrawable.draw(canvas)
        canvas.restoreToCount(maskLayer)
        canvas.restoreToCount(contentLayer)
    }
}
