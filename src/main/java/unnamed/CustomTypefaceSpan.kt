/*
 * Span that sets the paint's typeface to the given font for both drawing and measuring, so
 * measured widths match rendered text; a null font or paint leaves the paint unchanged.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 지정한 Typeface 폰트 적용을 위한 CustomTypefaceSpan Class
 * @property font : 적용할 폰트
 */
class CustomTypefaceSpan(val font: Typeface?) : MetricAffectingSpan() {
    private fun applyTypeface(paint: TextPaint?) {
        if (font != null && paint != null) {
            paint.typeface = font
        }
    }

    override fun updateDrawState(tp: TextPaint?) {
        applyTypeface(tp)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }
}
