/*
 * A text view that scales its compound drawables to a height set by a size setting before handing
 * them to the framework. Both compound-drawable setters are overridden to turn that setting from
 * dp into pixels and resize each drawable. When the setting is null, they pass the drawables
 * through unchanged. The size comes from the componentIconSize attribute or from
 * setComponentIconSize. Either path ends by re-submitting the current drawables so they are
 * rescaled.
 */
package com.tool.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt
import com.tool.component.constants.ComponentIconSize as IconSize

open class GlobalComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Kotlin assigns this only after the superclass constructor returns. Any drawables set during
     * that constructor therefore take the null branch of the overrides and stay unscaled. The
     * refresh at the end of readAttributes rescales them.
     */
    private var iconSize: IconSize? = IconSize.MD

    init {
        readAttributes(context, attrs)
    }

    // Scales the drawable to the given height, keeping its aspect ratio
    fun Drawable?.resize(newHeight: Int): Drawable? = this?.apply {
        val newWidth: Int = (intrinsicWidth.toFloat() / intrinsicHeight * newHeight).roundToInt()
        setBounds(0, 0, newWidth, newHeight)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.GlobalComponent).run {
            includeFontPadding = getBoolean(R.styleable.GlobalComponent_android_includeFontPadding, false)
            gravity = getInteger(R.styleable.GlobalComponent_android_gravity, Gravity.CENTER_VERTICAL)

            // Values 0 to 4 select XXS to LG, any other value (negative or above 4) falls to XL,
            // and an absent attribute reads as 3, which is MD.
            val iconSizeSrc = getInteger(R.styleable.GlobalComponent_componentIconSize, 3)
            iconSize = when (iconSizeSrc) {
                0 -> IconSize.XXS
                1 -> IconSize.XS
                2 -> IconSize.SM
                3 -> IconSize.MD
                4 -> IconSize.LG
                else -> IconSize.XL
            }

            recycle()

            refreshCompoundDrawables()
        }
    }

    private fun refreshCompoundDrawables() {
        // Re-passes the current left, top, right and bottom drawables through the overridden
        // setter so they are resized to the current iconSize.
        compoundDrawables.also {
            setCompoundDrawables(it[0], it[1], it[2], it[3])
        }
    }

    /**
     * A missing or unloadable resource is swallowed and becomes null, which clears the icon.
     */
    fun setComponentIcon(@DrawableRes resId: Int) {
        val drawable = try {
            ResourcesCompat.getDrawable(context.resources, resId, null)
        } catch (e: Exception) {
            null
        }

        setComponentIcon(drawable)
    }

    fun setComponentIcon(drawable: Drawable?) {
        // The icon goes only in the left slot; this call also clears the top, right and bottom
        // drawables.
        setCompoundDrawables(drawable, null, null, null)
    }

    fun setComponentIconSize(cpntIconSize: IconSize) {
        iconSize = cpntIconSize

        refreshCompoundDrawables()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?,
    ) {
        // Converts dp to pixels by screen density, e.g. a componentSize of 16 at density 2.0 gives
        // 32 px, which becomes each drawable's height.
        iconSize?.let { currentSize ->
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                currentSize.componentSize,
                context.resources.displayMetrics,
            ).roundToInt()
            super.setCompoundDrawablesRelative(start.resize(size),
                top.resize(size),
                end.resize(size),
                bottom.resize(size))
        } ?: super.setCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?,
    ) {
        iconSize?.let { currentSize ->
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                currentSize.componentSize,
                context.resources.displayMetrics,
            ).roundToInt()
            super.setCompoundDrawables(left.resize(size),
                top.resize(size),
                right.resize(size),
                bottom.resize(size))
        } ?: super.setCompoundDrawables(left, top, right, bottom)
    }
}
