/*
 * Horizontal container that centers one bold label over a two-layer background. The brand gradient
 * sits underneath, and a white rounded fill is inset by the stroke width, so the gradient shows
 * only as a border. Corner, stroke, size, color and text come from XML attributes or the field
 * defaults and are converted once in init. Later padding calls are sent to the inner label.
 */
package com.minolio.login.presentation.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.minolio.login.R
import com.minolio.login.infrastructure.drawable.SsgBrandDrawable

import kotlin.math.roundToInt

import unnamed.toPx

internal class LastLoginTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val textView: AppCompatTextView = AppCompatTextView(context)

	/**
	 * Holds dp until init converts it to pixels; strokeWidth is handled the same way.
	 */
	private var cornerRadius: Float = 20f

	private var strokeWidth: Int = 1

	private var fontSize: Float = 12f

	private var textColor: Int = Color.parseColor("#444444")

	private var text: String = ""

	companion object {

		private fun loadTypeface(context: Context): Typeface {

			// Falls back to the system bold face if the font resource cannot be loaded.
			return ResourcesCompat.getFont(context, R.font.gothic_bold)
				?: Typeface.DEFAULT_BOLD
		}
	}

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER

		val typefaceLazy = lazy { loadTypeface(context) }

		textView.layoutParams = LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		)
		textView.gravity = Gravity.CENTER
		textView.typeface = typefaceLazy.value

		val padding = 8.toPx(context = context).roundToInt()
		val verticalPadding = 6.toPx(context = context).roundToInt()

		textView.setPadding(
			padding,
			verticalPadding,
			padding,
			verticalPadding
		)

		// When the view is built in code without attrs, the field defaults stay; textColor's
		// current value is its own fallback.
		attrs?.let {
			val typedArray = context.obtainStyledAttributes(it, R.styleable.LastLoginTextView)
			cornerRadius = typedArray.getFloat(
				R.styleable.LastLoginTextView_cornerRadiusAttr,
				20f
			)
			strokeWidth = typedArray.getInteger(
				R.styleable.LastLoginTextView_strokeWidthAttr,
				1
			)
			text =
				typedArray.getString(R.styleable.LastLoginTextView_android_text) ?: ""
			fontSize =
				typedArray.getFloat(R.styleable.LastLoginTextView_fontSizeAttr, 12f)
			textColor = typedArray.getColor(
				R.styleable.LastLoginTextView_android_textColor,
				this.textColor
			)
			typedArray.recycle()
		}

		// Example: at display density 2, 20dp gives a 40px radius, and a 1dp stroke gives 2px.
		cornerRadius = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			cornerRadius,
			this.context.resources.displayMetrics
		)

		strokeWidth = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			strokeWidth.toFloat(),
			this.context.resources.displayMetrics
		).roundToInt()



		addView(textView)

		val borderDrawable = SsgBrandDrawable().apply {

			cornerRadius =  this@LastLoginTextView.cornerRadius
		}

		val insideDrawable = GradientDrawable().apply {

			setColor(Color.WHITE)
			// Shrinking the inner radius by the stroke keeps the band even around the corners:
			// 40px outer and 38px inner in the example.
			cornerRadius = this@LastLoginTextView.cornerRadius - this@LastLoginTextView.strokeWidth
		}

		val layerDrawable = LayerDrawable(arrayOf(borderDrawable, insideDrawable)).apply {
			// Index 1 is the white layer; insetting it by the stroke on every side leaves that
			// many pixels of gradient visible.
			setLayerInset(1, this@LastLoginTextView.strokeWidth, this@LastLoginTextView.strokeWidth, this@LastLoginTextView.strokeWidth, this@LastLoginTextView.strokeWidth)
		}
		background = layerDrawable

		textView.setTextColor(textColor)
		// The single-argument setTextSize treats fontSize as sp.
		textView.setTextSize(fontSize)
		textView.text = text
	}

	/**
	 * Does not call super, so the container itself keeps no padding, and the label's initial 8/6
	 * padding is replaced.
	 */
	override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
		textView.setPadding(
			left,
			top,
			right,
			bottom
		)
	}
}
