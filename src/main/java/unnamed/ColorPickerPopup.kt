package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.PopupWindow

/**
 * The admin component screens' color picker: a drop-down grid of swatches. A tap on a swatch
 * hands its color to the [Callback] and closes the popup.
 */
class ColorPickerPopup(context: Context) : PopupWindow(context) {

    /** Told the ARGB color of the swatch that was tapped. */
    interface Callback {
        fun onColorSelected(color: Int)
    }

    /** The same listener, under the name the icon and check box screens use. */
    interface ColorPickerListener : Callback

    /** The same listener, under the name the label, radio and icon tint screens use. */
    interface ColorSelectCallback : Callback

    /** The same listener, under the name the screens that call this popup ColorPalettePopup use. */
    interface ColorSelectListener : Callback

    private var callback: Callback? = null

    init {
        val density = context.resources.displayMetrics.density
        val swatchSize = dp(context, SWATCH_DP)
        val margin = dp(context, MARGIN_DP)

        val grid = GridLayout(context).apply {
            columnCount = COLUMNS
            setPadding(margin, margin, margin, margin)
        }
        PALETTE.forEach { color ->
            val swatch = View(context).apply {
                background = GradientDrawable().apply {
                    setColor(color)
                    // A thin gray edge keeps white and transparent swatches visible.
                    setStroke((density).toInt().coerceAtLeast(1), Color.LTGRAY)
                }
                contentDescription = String.format("#%08X", color)
                setOnClickListener {
                    callback?.onColorSelected(color)
                    dismiss()
                }
            }
            grid.addView(swatch, GridLayout.LayoutParams().apply {
                width = swatchSize
                height = swatchSize
                setMargins(margin, margin, margin, margin)
            })
        }

        contentView = grid
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 8 * density
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private companion object {
        const val COLUMNS = 6
        const val SWATCH_DP = 32f
        const val MARGIN_DP = 4f

        /** Grays first, then the hues, then a few translucent blacks for overlays. */
        val PALETTE = intArrayOf(
            Color.BLACK, 0xFF222222.toInt(), 0xFF666666.toInt(), 0xFF999999.toInt(), 0xFFDDDDDD.toInt(), Color.WHITE,
            0xFFFF0000.toInt(), 0xFFFF5A2E.toInt(), 0xFFFF9900.toInt(), 0xFFFFD400.toInt(), 0xFF00C73C.toInt(), 0xFF00A0A0.toInt(),
            0xFF0066FF.toInt(), 0xFF3B4CE8.toInt(), 0xFF7B3FE4.toInt(), 0xFFE040A0.toInt(), 0xFF8B5A2B.toInt(), 0x00000000,
            0x1A000000, 0x33000000, 0x66000000, 0x99000000.toInt(), 0xCC000000.toInt(), 0x80FFFFFF.toInt(),
        )

        fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
