/*
 * Extends AppCompatTextView so that each compound drawable is scaled to a common height taken from
 * componentIconSize while keeping its aspect ratio. Both setCompoundDrawables and
 * setCompoundDrawablesRelative resize through resizeDrawable. refreshDrawables sends the current
 * drawables back through that path whenever the size changes. Drawables set by the superclass
 * constructor pass through unscaled and are resized only when readAttributes calls
 * refreshDrawables.
 */
package com.minolio.base.presentation.common.widget.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import unnamed.ComponentIconSize
import kr.co.minolio.R
import kotlin.math.roundToInt

open class GlobalComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  AppCompatTextView(context, attrs, defStyleAttr) {
  // Still null while the superclass constructor sets drawables
  private var componentIconSize: ComponentIconSize? = ComponentIconSize.M

  init {
    readAttributes(context, attrs)
    // Set after the superclass has applied XML attributes, so it replaces any gravity given there.
    gravity = Gravity.CENTER_VERTICAL
  }

  private fun resizeDrawable(drawable: Drawable?, dp: Int): Drawable? {
    // Height becomes the given pixel size and width follows the intrinsic ratio; for example, a
    // 48×24 drawable at 30 px gets bounds of 60×30. Drawables reporting -1 for both sides come out
    // square. Bounds are set on the passed instance itself.
    return drawable?.apply { setBounds(0, 0, (drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat() * dp).roundToInt(), dp) }
  }

  fun readAttributes(context: Context, attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.GlobalComponent).apply {
      includeFontPadding = getBoolean(R.styleable.GlobalComponent_android_includeFontPadding, false)
      // An unset attribute defaults to 2 (M); 0 to 3 give XS to L, and any other value gives XL.
      componentIconSize = when (getInteger(R.styleable.GlobalComponent_componentIconSize, 2)) {
        0 -> ComponentIconSize.XS
        1 -> ComponentIconSize.S
        2 -> ComponentIconSize.M
        3 -> ComponentIconSize.L
        else -> ComponentIconSize.XL
      }
      recycle()
      // Applies the size just read to drawables that the superclass constructor attached unscaled.
      refreshDrawables()
    }
  }

  fun refreshDrawables() {
    compoundDrawables.apply {
      // compoundDrawables is ordered left, top, right, bottom; sending them back through the
      // override rescales them at the current size.
      setCompoundDrawables(this[0], this[1], this[2], this[3])
    }
  }

  fun setComponentIconSize(cpntIconSize: ComponentIconSize) {
    componentIconSize = cpntIconSize
    refreshDrawables()
  }

  override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
    componentIconSize?.let {
      // componentSize is in dp and is converted to pixels for the current display.
      val drawableSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.componentSize, context.resources.displayMetrics).roundToInt()
      super.setCompoundDrawables(
        resizeDrawable(left, drawableSize),
        resizeDrawable(top, drawableSize),
        resizeDrawable(right, drawableSize),
        resizeDrawable(bottom, drawableSize)
      )
    } ?: super.setCompoundDrawables(left, top, right, bottom)
  }

  fun setComponentIcon(@DrawableRes dr: Int) {
    var drawable: Drawable? = null
    try {
      drawable = ResourcesCompat.getDrawable(context.resources, dr, null)
    } catch (e: Exception) {
      drawable = null
    }
    setComponentIcon(drawable)
  }

  fun setComponentIcon(drawable: Drawable?) {
    // Uses only the left slot, and clears top, right and bottom.
    setCompoundDrawables(drawable, null, null, null)
  }

  @RequiresApi(17)
  override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    componentIconSize?.let {
      val drawableSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.componentSize, context.resources.displayMetrics).roundToInt()
      super.setCompoundDrawablesRelative(
        resizeDrawable(start, drawableSize),
        resizeDrawable(top, drawableSize),
        resizeDrawable(end, drawableSize),
        resizeDrawable(bottom, drawableSize)
      )
    } ?: super.setCompoundDrawablesRelative(start, top, end, bottom)
  }
}
