/*
 * A Fresco drawee that plays an animated loading image at a fixed square size. The size comes from
 * the progressSize attribute, and the animation starts when the view is attached and stops when it
 * is detached. In edit mode it shows a static drawable instead of loading the animation.
 */
package com.tool.loading

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.ComponentIconSize as ComponentSizeType
import kr.co.minolio.R
import unnamed.FrescoImageLoader
import unnamed.getProgressLoadingResId
import unnamed.MathUtils3 as MathUtils

/**
 * Global의 proress 화면
 *
 */
class CommonProgressImageView : SimpleDraweeView {
    /**
     * The default is the M component size converted from dp to px, so a view built without
     * attributes still has a size.
     */
    private var progressSizePx = MathUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ComponentSizeType.M.componentSize, resources.displayMetrics))

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonProgressImageView)
        // An attribute value of 1 (also the default) picks M, and any other value picks S.
        when (ta.getInt(R.styleable.CommonProgressImageView_progressSize, 1)) {
            1 -> progressSizePx = MathUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ComponentSizeType.M.componentSize, resources.displayMetrics))
            else -> progressSizePx = MathUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ComponentSizeType.S.componentSize, resources.displayMetrics))
        }
        ta.recycle()
        // The layout editor cannot run the Fresco pipeline, so it gets a plain drawable.
        if (isInEditMode) {
            setImageResource(R.drawable.loading_ssg)
        } else {
            FrescoImageLoader.loadImageForAnimatedWithAutoStart(this, getProgressLoadingResId(), null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val controller = controller
        // The controller or its animatable can be null before the animated image is decoded; in
        // that case nothing is started here.
        if (controller != null && controller.animatable != null) {
            if (!controller.animatable!!.isRunning) {
                controller.animatable!!.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        val controller = controller
        if (controller != null && controller.animatable != null) {
            // Stops the animation before super detaches the view, so it does not keep running
            // while off screen.
            if (controller.animatable!!.isRunning) {
                controller.animatable!!.stop()
            }
        }
        super.onDetachedFromWindow()
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(progressSizePx, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(progressSizePx, MeasureSpec.EXACTLY))
    }
}
