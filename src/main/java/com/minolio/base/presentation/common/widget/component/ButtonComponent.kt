/*
 * Builds a fixed-height button as a FrameLayout that holds one GlobalComponent for its label and
 * icons, and paints itself with a private GradientDrawable. XML attributes are read once in
 * initAttributes. After that, the size, backgroundType and cornerType setters each rerun
 * updateViews, which recomputes corner radius, text size, icon size and horizontal padding from
 * the current values. Fill and stroke are applied only by setBackgroundColor, which branches on
 * backgroundType, so the type has to be set before the color. Outside calls to setPadding and the
 * background setters do nothing; the component writes its own values through the super versions.
 */
package com.minolio.base.presentation.common.widget.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.widget.TextViewCompat
import unnamed.AppConfig
import unnamed.ButtonBackgroundType
import unnamed.ButtonCornerType
import unnamed.ButtonSize
import kr.co.minolio.R
import unnamed.ComponentIconSize
import unnamed.applyMedium
import unnamed.toRippleDrawable
import kotlin.math.roundToInt

open class ButtonComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Each of these three setters redoes geometry through updateViews but leaves fill and stroke
   * unchanged.
   */
  var size: ButtonSize = ButtonSize.M
    set(value) {
      field = value
      updateViews()
    }

  var backgroundType: ButtonBackgroundType = ButtonBackgroundType.Filled
    set(value) {
      field = value
      updateViews()
    }

  var cornerType: ButtonCornerType = ButtonCornerType.Radius
    set(value) {
      field = value
      updateViews()
    }

  /**
   * Created in init before initAttributes runs, which matters because the property setters called
   * from there reach it through updateViews.
   */
  private val textComponent: GlobalComponent

  /**
   * Holds fill, stroke and corner radius; it is initialised before init because setters called
   * from initAttributes already change it.
   */
  private val backgroundDrawable = GradientDrawable()

  init {
    textComponent = GlobalComponent(context).apply {
      gravity = Gravity.CENTER
      includeFontPadding = false
      // The label takes pressed and enabled state from the button, so state-based text colors
      // follow the button.
      isDuplicateParentStateEnabled = true
      maxLines = 2
    }

    // ViewGroup routes this call to the three-argument addView override below; with no children
    // yet, the one-child check passes.
    addView(textComponent, FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
      gravity = Gravity.CENTER
    })

    initAttributes(context, attrs)
  }

  private fun initAttributes(context: Context, attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.ButtonComponent).apply {
      // Read first, because backgroundType must be known before the background color and default
      // text color below are chosen.
      readSize(this, R.styleable.ButtonComponent_bc_size, ButtonSize.M)

      readBackgroundType(this, R.styleable.ButtonComponent_bc_backgroundType, ButtonBackgroundType.Filled)

      readCornerType(this, R.styleable.ButtonComponent_bc_cornerType, ButtonCornerType.Radius)

      // getColorStateListOrThrow throws when android:background is absent, so the catch falls back
      // to R.color.primary.
      try {
        setBackgroundColor(getColorStateListOrThrow(R.styleable.ButtonComponent_android_background))
      } catch (exception: Exception) {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
      }

      setText(getString(R.styleable.ButtonComponent_android_text))

      // The default text color is white on Filled and black on Outlined.
      setTextColor(
        getColor(
          R.styleable.ButtonComponent_android_textColor,
          if (backgroundType == ButtonBackgroundType.Filled) Color.WHITE else Color.BLACK
        )
      )

      setCompoundDrawables(
        getDrawable(R.styleable.ButtonComponent_android_drawableLeft),
        getDrawable(R.styleable.ButtonComponent_android_drawableRight)
      )

      // Without android:drawableTint, a null tint list is passed, so icons are drawn untinted.
      setCompoundDrawableTintList(
        if (hasValue(R.styleable.ButtonComponent_android_drawableTint))
          ColorStateList.valueOf(
            getColor(
              R.styleable.ButtonComponent_android_drawableTint,
              Color.BLACK
            )
          )
        else
          null
      )

      // Goes through super because this class's setBackground does nothing; with bc_isRipple true,
      // the drawable is wrapped by toRippleDrawable.
      super.setBackground(
        if (getBoolean(R.styleable.ButtonComponent_bc_isRipple, false))
          backgroundDrawable.toRippleDrawable(context)
        else
          backgroundDrawable
      )

      recycle()
      // Runs after every attribute is in place, so radius, text size and padding reflect the final
      // size, corner type and text together.
      updateViews()
    }
  }

  private fun updateViews() {
    updateCornerRadius()
    updateTextSize()
    updatePadding()
  }

  /**
   * Exposes the inner label view to callers.
   */
  val vComponent: View
    get() = textComponent

  fun readBackgroundType(
    a: TypedArray,
    index: Int,
    default: ButtonBackgroundType
  ) {
    // Only BC_TYPE_FILLED (200) gives Filled; any other stored integer gives Outlined. The
    // getInteger fallback is never used because hasValue is checked first.
    backgroundType = if (a.hasValue(index)) {
      when (a.getInteger(index, BC_TYPE_FILLED)) {
        BC_TYPE_FILLED -> ButtonBackgroundType.Filled
        else -> ButtonBackgroundType.Outlined
      }
    } else {
      default
    }
  }

  fun readCornerType(
    a: TypedArray,
    index: Int,
    default: ButtonCornerType
  ) {
    // 300 gives Square, 310 gives Radius, and any other value gives Pill.
    cornerType = if (a.hasValue(index)) {
      when (a.getInteger(index, BC_CORNER_RADIUS)) {
        BC_CORNER_SQUARE -> ButtonCornerType.Square
        BC_CORNER_RADIUS -> ButtonCornerType.Radius
        else -> ButtonCornerType.Pill
      }
    } else {
      default
    }
  }

  fun readSize(a: TypedArray, index: Int, default: ButtonSize) {
    // 100, 110, 120 and 130 give XS, S, M and L; every other value gives XL.
    size = if (a.hasValue(index)) {
      when (a.getInteger(index, BC_SIZE_XS)) {
        BC_SIZE_XS -> ButtonSize.XS
        BC_SIZE_S -> ButtonSize.S
        BC_SIZE_M -> ButtonSize.M
        BC_SIZE_L -> ButtonSize.L
        else -> ButtonSize.XL
      }
    } else {
      default
    }
  }

  /**
   * Pill uses half of the same bc_size_* height that onMeasure forces, so the ends are full
   * semicircles. For example, if bc_size_m resolves to 48 px, an M pill gets a radius of 24 px.
   */
  fun updateCornerRadius() {
    backgroundDrawable.cornerRadius = when (cornerType) {
      ButtonCornerType.Square -> {
        0f
      }
      ButtonCornerType.Radius -> {
        resources.getDimensionPixelSize(
          when (size) {
            ButtonSize.XS -> R.dimen.bc_radius_xs
            ButtonSize.S -> R.dimen.bc_radius_s
            ButtonSize.M -> R.dimen.bc_radius_m
            ButtonSize.L -> R.dimen.bc_radius_l
            ButtonSize.XL -> R.dimen.bc_radius_xl
          }
        ).toFloat()
      }
      ButtonCornerType.Pill -> {
        resources.getDimensionPixelSize(
          when (size) {
            ButtonSize.XS -> R.dimen.bc_size_xs
            ButtonSize.S -> R.dimen.bc_size_s
            ButtonSize.M -> R.dimen.bc_size_m
            ButtonSize.L -> R.dimen.bc_size_l
            ButtonSize.XL -> R.dimen.bc_size_xl
          }
        ) / 2f
      }
    }
  }

  /**
   * Reads a plain float resource rather than a dimension and applies it as dip, so the label
   * scales with screen density but not with the font scale.
   */
  fun updateTextSize() {
    textComponent.setTextSize(
      TypedValue.COMPLEX_UNIT_DIP, ResourcesCompat.getFloat(
        resources, when (size) {
          ButtonSize.XS -> R.dimen.bc_font_size_xs
          ButtonSize.S -> R.dimen.bc_font_size_s
          ButtonSize.M -> R.dimen.bc_font_size_m
          ButtonSize.L -> R.dimen.bc_font_size_l
          ButtonSize.XL -> R.dimen.bc_font_size_xl
        }
      )
    )
  }

  /**
   * Has to run whenever text or compound drawables change. The icon size is chosen from size and
   * whether the label is empty: an M button with text gets S icons, while an empty M button gets L
   * icons.
   */
  fun updatePadding() {
    // Icons are drawn larger when the button shows no text
    val isTextEmpty = textComponent.text.isNullOrEmpty()
    textComponent.setComponentIconSize(
      when (size) {
        ButtonSize.XS -> if (isTextEmpty) ComponentIconSize.S else ComponentIconSize.XS
        ButtonSize.S -> if (isTextEmpty) ComponentIconSize.M else ComponentIconSize.XS
        ButtonSize.M -> if (isTextEmpty) ComponentIconSize.L else ComponentIconSize.S
        ButtonSize.L -> if (isTextEmpty) ComponentIconSize.XL else ComponentIconSize.S
        ButtonSize.XL -> if (isTextEmpty) ComponentIconSize.XL else ComponentIconSize.M
      }
    )
    // Icon-only padding applies only when the text is empty and at least one compound drawable
    // exists; otherwise the normal padding for the size is used.
    val hasIcon = textComponent.text.isNullOrEmpty() && textComponent.compoundDrawables.any { it != null }
    val padding = resources.getDimensionPixelSize(
      if (hasIcon) {
        when (size) {
          ButtonSize.XS -> R.dimen.bc_icon_only_padding_xs
          ButtonSize.S -> R.dimen.bc_icon_only_padding_s
          ButtonSize.M -> R.dimen.bc_icon_only_padding_m
          ButtonSize.L -> R.dimen.bc_icon_only_padding_l
          ButtonSize.XL -> R.dimen.bc_icon_only_padding_xl
        }
      } else {
        when (size) {
          ButtonSize.XS -> R.dimen.bc_padding_xs
          ButtonSize.S -> R.dimen.bc_padding_s
          ButtonSize.M -> R.dimen.bc_padding_m
          ButtonSize.L -> R.dimen.bc_padding_l
          ButtonSize.XL -> R.dimen.bc_padding_xl
        }
      }
    )
    // super.setPadding bypasses the no-op override below; vertical padding stays 0 because height
    // is forced in onMeasure and the label is centered.
    super.setPadding(padding, 0, padding, 0)
  }

  /**
   * Ignores the parent's height spec and measures at exactly the bc_size_* height for the current
   * size; width is measured normally.
   */
  final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
      resources.getDimensionPixelSize(
        when (size) {
          ButtonSize.XS -> R.dimen.bc_size_xs
          ButtonSize.S -> R.dimen.bc_size_s
          ButtonSize.M -> R.dimen.bc_size_m
          ButtonSize.L -> R.dimen.bc_size_l
          ButtonSize.XL -> R.dimen.bc_size_xl
        }
      ), MeasureSpec.EXACTLY
    ))
  }

  // Padding and background are managed by the component itself
  final override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {

  }

  /**
   * Funnels into the ColorStateList overload, so plain colors get the same Filled or Outlined
   * handling.
   */
  final override fun setBackgroundColor(@ColorInt color: Int) {
    setBackgroundColor(ColorStateList.valueOf(color))
  }

  /**
   * Tint, resource and Drawable backgrounds from outside are ignored; the only background is
   * backgroundDrawable, installed through super in initAttributes.
   */
  final override fun setBackgroundTintList(tint: ColorStateList?) {

  }

  final override fun setBackgroundResource(@DrawableRes backgroundResource: Int) {

  }

  final override fun setBackground(background: Drawable?) {

  }

  /**
   * The other ViewGroup addView overloads route here. A second child throws IllegalStateException
   * in debug builds and is otherwise dropped silently, so textComponent stays the only child.
   */
  final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    if (childCount > 0) {
      if (AppConfig.DEBUG) throw IllegalStateException("1개의 Child View만 허용됩니다.")
      return
    }
    super.addView(child, index, params)
  }

  /**
   * Delegates unchanged; ViewGroup sends it on to the three-argument overload above, and final
   * keeps subclasses from replacing it.
   */
  final override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
    super.addView(child, params)
  }

  fun setCompoundDrawableTintList(tint: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(textComponent, tint)
  }

  /**
   * A 0 id leaves that side empty, and top and bottom are cleared. The drawables pass through
   * GlobalComponent's resizing setCompoundDrawables, then updatePadding may switch to icon-only
   * padding.
   */
  fun setCompoundDrawables(@DrawableRes start: Int, @DrawableRes end: Int) {
    textComponent.setCompoundDrawablesWithIntrinsicBounds(start, 0, end, 0)
    updatePadding()
  }

  fun setCompoundDrawables(start: Drawable?, end: Drawable?) {
    textComponent.setCompoundDrawablesWithIntrinsicBounds(start, null, end, null)
    updatePadding()
  }

  fun setText(@StringRes resId: Int) {
    setText(context.getString(resId))
  }

  /**
   * A null value becomes empty text, and non-Spannable text is wrapped so applyMedium always gets
   * a Spannable. Padding is refreshed because an empty label enlarges icons and can change
   * padding.
   */
  fun setText(text: CharSequence?) {
    textComponent.text = if (text is Spannable) text.applyMedium()
    else SpannableString(text ?: "").applyMedium()
    updatePadding()
  }

  fun setTextColor(@ColorInt color: Int) {
    setTextColor(ColorStateList.valueOf(color))
  }

  fun setTextColor(colors: ColorStateList) {
    textComponent.setTextColor(colors)
  }

  fun setBackgroundColor(color: ColorStateList?) {
    // On Filled, the color fills the shape and the stroke width is 0. On Outlined, the fill is
    // white and the color becomes a 1 dp border; at density 2.625 that is 2.625 px, rounded to 3.
    if (backgroundType == ButtonBackgroundType.Filled) {
      backgroundDrawable.setColor(color)
      backgroundDrawable.setStroke(0, 0)
    } else {
      backgroundDrawable.setColor(Color.WHITE)
      backgroundDrawable.setStroke(
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          1f,
          resources.displayMetrics
        ).roundToInt(), color
      )
    }
    invalidate()
  }

  /**
   * These integers are compared with the bc_* attribute values. XL, Outlined and Pill have no
   * constant because they are the else branches of the read methods.
   */
  companion object {
    const val BC_SIZE_XS = 100
    const val BC_SIZE_S = 110
    const val BC_SIZE_M = 120
    const val BC_SIZE_L = 130

    const val BC_TYPE_FILLED = 200

    const val BC_CORNER_SQUARE = 300
    const val BC_CORNER_RADIUS = 310
  }
}
