package unnamed

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

/**
 * Text measurement before layout, for rows that decide what to show from the number of lines a
 * text will take.
 */
object Measurement {

    /**
     * Lines [text] takes at [textSizeSp] sp in a view as wide as the display less
     * [horizontalMarginDp] dp. An empty text takes 0 lines.
     */
    fun getLineCount(context: Context, text: CharSequence?, horizontalMarginDp: Int, textSizeSp: Int): Int {
        if (text.isNullOrEmpty()) return 0
        val metrics = context.resources.displayMetrics
        val width = (DensityUtils.getDisplayWidth(context) - DensityUtils.dpToPx(context, horizontalMarginDp)).coerceAtLeast(1)
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), metrics)
        }
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .build()
            .lineCount
    }
}
