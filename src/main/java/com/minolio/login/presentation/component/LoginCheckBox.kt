/*
 * Checkbox whose box is drawn in code. Unchecked, it shows a white square with a gray border;
 * checked and enabled, it shows a dark square with a white-tinted check icon. Each state's layers
 * are flattened into a bitmap, widened by textSpacing when there is label text, padded top and
 * bottom, and placed in a StateListDrawable. setText rebuilds that drawable so the spacing follows
 * whether the label is empty.
 */
package com.minolio.login.presentation.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.widget.CompoundButtonCompat

import com.minolio.login.R

import kotlin.math.roundToInt

import unnamed.toColorStateList
import unnamed.toPx

internal class LoginCheckBox @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

	/**
	 * Holds one state's colors. A null border becomes a transparent stroke, and a null icon color
	 * clears the icon tint.
	 */
	private class ColorSet constructor(
		@ColorInt val backgroundColor: Int,
		@ColorInt val borderColor: Int?,
		@ColorInt val iconColor: Int?
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ColorSet) return false

			if (backgroundColor != other.backgroundColor) return false
			if (borderColor != other.borderColor) return false
			if (iconColor != other.iconColor) return false

			return true
		}

		override fun hashCode(): Int {
			var result = backgroundColor.hashCode()
			result = 31 * result + (borderColor?.hashCode() ?: 0)
			result = 31 * result + (iconColor?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ColorSet(bgColor=$backgroundColor, borderColor=$borderColor, iconColor=$iconColor)"
		}
	}

	private val uncheckedColors = ColorSet(
		backgroundColor = ContextCompat.getColor(context, R.color.white),
		borderColor = ContextCompat.getColor(context, R.color.gray400),
		iconColor = null
	)

	private val checkedColors = ColorSet(
		backgroundColor = ContextCompat.getColor(context, R.color.gray900),
		iconColor = Color.WHITE,
		borderColor = null
	)

	private val iconSize: Int = 16.toPx(context = context).roundToInt()

	private val textSpacing: Int = 4.toPx(context = context).roundToInt()

	/**
	 * Always true here, so each state bitmap gets verticalPadding above and below.
	 */
	private val hasVerticalPadding: Boolean = true

	private val verticalPadding = 4.toPx(context = context).roundToInt()

	companion object {
		@JvmStatic
		private fun loadTypeface(context: Context): Typeface {
			return ResourcesCompat.getFont(context, R.font.gothic_regular)
				?: Typeface.DEFAULT_BOLD
		}
	}

	init {
		val typefaceLazy = lazy { loadTypeface(context) }

		includeFontPadding = false
		background = null
		typeface = typefaceLazy.value
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
		gravity = Gravity.CENTER_VERTICAL
		// StateListDrawable uses the first matching state, so the wildcard must come last; a
		// checked but disabled box matches only the wildcard and shows the unchecked look.
		buttonDrawable = StateListDrawable().apply {
			addState(
				intArrayOf(
					android.R.attr.state_checked,
					android.R.attr.state_enabled
				),
				this@LoginCheckBox.createStateDrawable(
					true,
					this@LoginCheckBox.checkedColors
				)
			)
			addState(
				StateSet.WILD_CARD,
				this@LoginCheckBox.createStateDrawable(
					false,
					this@LoginCheckBox.uncheckedColors
				)
			)
		}
		setWillNotDraw(false)
	}

	override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
		super.setOnCheckedChangeListener(listener)
		// Clickability follows the listeners: clearing this listener while no click listener is
		// set makes the box unclickable.
		isClickable = listener != null || hasOnClickListeners()
	}

	override fun setText(text: CharSequence?, type: BufferType?) {
		super.setText(text, type)
		// Rebuilds only when the current button drawable is a StateListDrawable, so a drawable of
		// another type set from outside survives text changes.
		if (CompoundButtonCompat.getButtonDrawable(this) is StateListDrawable) {
			val newDrawable = StateListDrawable().apply {
				addState(
					intArrayOf(
						android.R.attr.state_checked,
						android.R.attr.state_enabled
					),
					this@LoginCheckBox.createStateDrawable(
						true,
						this@LoginCheckBox.checkedColors
					)
				)
				addState(
					StateSet.WILD_CARD,
					this@LoginCheckBox.createStateDrawable(
						false,
						this@LoginCheckBox.uncheckedColors
					)
				)
			}

			setButtonDrawable(newDrawable)
		}
	}

	private fun createStateDrawable(checked: Boolean, colors: ColorSet): Drawable {

		val size = iconSize
		var baseDrawable = if (checked) {

			val GraphicDrawable = GradientDrawable().apply {
				setColor(colors.backgroundColor)
				// A null border color becomes 0, which is a fully transparent stroke.
				setStroke(1.toPx(context = context).roundToInt(), colors.borderColor ?: 0)
				setSize(size, size)
			}

			val svgCheckDrawable = AppCompatResources.getDrawable(
				context,
				R.drawable.svg_check_component
			)
			// The vector icon is rasterized into a bitmap. If the resource or its bitmap is
			// missing, iconDrawable is null.
			val svgCheckBitmap = svgCheckDrawable?.toBitmapOrNull()

			val iconDrawable: Drawable? = if (svgCheckDrawable != null && svgCheckBitmap != null) {
				val bitmapDrawable = BitmapDrawable(
					resources,
					svgCheckBitmap
				)

				bitmapDrawable.apply {
					// A null iconColor passes a null tint list, which leaves the bitmap untinted.
					setTintList(colors.iconColor?.toColorStateList())
				}
			}
			else {
				null
			}

			val drawables = arrayOf(GraphicDrawable, iconDrawable)

			LayerDrawable(drawables)
		}
		else {

			GradientDrawable().apply {
				setColor(colors.backgroundColor)
				setStroke(1.toPx(context = context).roundToInt(), colors.borderColor ?: 0)
				setSize(size, size)
			}
		}

		// If rasterizing fails, the unpadded drawable is returned as it is.
		val baseSquareBitmap: Bitmap =
			baseDrawable.toBitmapOrNull(size, size) ?: return baseDrawable

		// Widen the box by the text spacing and pad it vertically
		val text = text
		// Example: with iconSize 32px, textSpacing 8px, verticalPadding 8px and a non-empty label,
		// the bitmap is 40x48 and the box is drawn at x 0, y 8; an empty label gives 32x48.
		val appliedSpacing = if (text.isNotEmpty()) textSpacing else 0
		val totalBitmapWidth = baseSquareBitmap.width + appliedSpacing
		val totalBitmapHeight =
			baseSquareBitmap.height + (if (hasVerticalPadding) verticalPadding * 2 else 0)

		val vPadding = if (hasVerticalPadding) verticalPadding else 0

		val finalBitmap = if (baseSquareBitmap.width != totalBitmapWidth || baseSquareBitmap.height != totalBitmapHeight) {
			val config = baseSquareBitmap.config
			// createBitmap needs a config; without one, the square is used without spacing or
			// padding.
			if (config != null) {
				Bitmap.createBitmap(
					totalBitmapWidth,
					totalBitmapHeight,
					config
				).also { bitmap ->
					val canvas = Canvas(bitmap)
					// The spacing and padding areas stay transparent, so whatever lies behind the
					// checkbox shows through.
					canvas.drawColor(Color.TRANSPARENT)
					canvas.drawBitmap(baseSquareBitmap, 0f, vPadding.toFloat(), null)
				}
			}
			else {
				baseSquareBitmap
			}
		}
		else {
			baseSquareBitmap
		}

		// Passing resources gives the BitmapDrawable the display density for scaling.
		return BitmapDrawable(resources, finalBitmap)
	}
}
