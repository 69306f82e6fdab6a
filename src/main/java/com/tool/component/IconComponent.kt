package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.tool.component.constants.icon.IconType
import com.tool.component.constants.icon.IconTypeProvider
import com.tool.component.debug.ComponentDebugOverlay
import unnamed.AppConfig
import unnamed.StringResourceIds
import unnamed.TypeValuesProvider4
import unnamed.toColorStateList
import unnamed.toPx
import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance

/**
 * A customizable icon component that provides icon display functionality
 * with tint support and size variations.
 *
 * @param context The Context in which the view is running
 * @param attrs The attributes of the XML tag that is inflating the view
 * @param defStyleAttr An attribute in the current theme that contains a reference
 * to a style resource for the default styles
 */
open class IconComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  private var debugOverlay: ComponentDebugOverlay? = null

  /**
   * Icon type that determines the icon's size.
   * The icon type values are sourced from [TypeValuesProvider4],
   * while the resolve logic is derived from [IconTypeProvider].
   *
   * Default value is [IconType.MD].
   */
  var iconType: TypeValuesProvider4 = IconType.MD
    set(value) {
      field = value
      // The size is only applied in onMeasure, so a new type needs a layout pass.
      requestLayout()
    }

  /**
   * Initializes the IconComponent with optional attributes.
   * Reads custom attributes and initializes debug overlay if not in edit mode.
   */
  init {
    readAttributes(context, attrs)
    if (!isInEditMode) {
      initDebugOverlay()
    }
  }

  private fun readAttributes(
    context: Context,
    attrs: AttributeSet?
  ) {
    context
      .obtainStyledAttributes(attrs, R.styleable.IconComponent, 0, 0)
      .apply { resolveIconType(iconType) }
      .recycle()

    // Lets onDraw run so the debug overlay can paint.
    setWillNotDraw(false)
  }

  private fun initDebugOverlay() {
    if (AppConfig.DEBUG) {
      debugOverlay = ComponentDebugOverlay()
    }
    // debugOverlay stays null unless AppConfig.DEBUG, so this call does nothing otherwise.
    debugOverlay?.setDebugColors(
      view = this,
      getTitle = {
        val typeName = iconType::class.java.simpleName.removeSuffix("Type")
        "$typeName (${iconType.toString().lowercase()})"
      },
      getNormalColor = {
        arrayOf(
          "iconColor" to ImageViewCompat.getImageTintList(this)?.defaultColor
        )
      }
    )
  }

  /**
   * Resolves the icon type from TypedArray attributes.
   */
  internal fun TypedArray.resolveIconType(defaultType: TypeValuesProvider4) {
    // The type's own companion object maps the index back to a type when it is an
    // IconTypeProvider; otherwise IconType.Builder does.
    val typeProvider = defaultType::class.companionObjectInstance
      .let { it as? IconTypeProvider<*> }
      ?: IconType.Builder
    // ic_size is read as an integer index, and its fallback is the current type's position among
    // its enum's constants, so an absent attribute keeps the current iconType.
    val typeOrdinal = defaultType.javaClass.enumConstants.indexOf(defaultType)
    iconType = typeProvider.getType(
      getInteger(
        R.styleable.IconComponent_ic_size,
        typeOrdinal
      )
    )
  }

  /**
   * Called when the view should render its content.
   * Draws the icon and its debug overlay if active.
   */
  final override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Drawn after super so the overlay sits on top of the icon.
    debugOverlay?.onDraw(canvas, this)
  }

  /**
   * Measures the view and its content to determine the measured width and height.
   * Sets the size based on the iconType dimensions while maintaining aspect ratio.
   */
  final override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val baseSize = iconType
      .typeValues
      .iconSize
      .size
      .toPx(context = context)
      .roundToInt()
    // With no drawable, the parent's width spec is passed through unchanged.
    var expectedWidth = widthMeasureSpec
    // Height is always exactly baseSize, whatever the parent's height spec asks for.
    val expectedHeight = View.MeasureSpec.makeMeasureSpec(baseSize, View.MeasureSpec.EXACTLY)

    drawable?.apply {
      expectedWidth = View.MeasureSpec.makeMeasureSpec(
        if (intrinsicWidth == intrinsicHeight) {
          baseSize
        } else {
          // Width keeps the drawable's aspect ratio against the fixed height: a 48x24 drawable
          // with baseSize 24 gives 48 * 24 / 24 = 48.
          val prorate = intrinsicWidth * baseSize
          (prorate.toFloat() / intrinsicHeight).roundToInt()
        },
        View.MeasureSpec.EXACTLY
      )
    }

    super.onMeasure(expectedWidth, expectedHeight)
  }

  /**
   * Sets the content description for accessibility support.
   * Falls back to default string resource if null or empty.
   */
  override fun setContentDescription(contentDescription: CharSequence?) {
    // A null or empty description falls back to the string resource, so the view never ends up
    // with an empty description.
    super.setContentDescription(
      contentDescription?.takeIf { it.isNotEmpty() } ?: context.getString(StringResourceIds.icon)
    )
  }

  /**
   * Sets the icon's tint color.
   */
  fun setIconTintColor(
    colorInt: Int?
  ) {
    setIconTintColorStateList(
      colorInt?.toColorStateList()
    )
  }

  /**
   * Sets the icon's tint color using ColorStateList.
   */
  fun setIconTintColorStateList(
    colorStateList: ColorStateList?
  ) {
    ImageViewCompat.setImageTintList(this, colorStateList)
  }

  /**
   * Prevents external modification of the scale type.
   */
  override fun setScaleType(scaleType: ImageView.ScaleType?) {}
}
