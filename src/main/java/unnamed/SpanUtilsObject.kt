package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import androidx.annotation.ColorInt
import com.environs.SsgApplication

/**
 * Text styling of a range of a [Spannable]: weight, font, size and colour. Every span covers
 * start (inclusive) to end (exclusive); a range outside the text is ignored.
 */
object SpanUtils {

    fun applyBold(spannable: Spannable, start: Int, end: Int) {
        setSpan(spannable, StyleSpan(Typeface.BOLD), start, end)
    }

    /** Typeface has no medium style, so the medium system font is set as a span. */
    fun applyMedium(spannable: Spannable, start: Int = 0, end: Int = spannable.length) {
        setSpan(spannable, TypefaceSpan("sans-serif-medium"), start, end)
    }

    /** The font resource named [fontStyle]; nothing is set when there is no such font. */
    fun applyCustomFont(spannable: Spannable, fontStyle: String?, start: Int, end: Int) {
        val typeface = getFontTypeface(fontStyle) ?: return
        setSpan(spannable, CustomTypefaceSpan(typeface), start, end)
    }

    /** [size] in the TypedValue [unit] (e.g. COMPLEX_UNIT_SP), converted to pixels. */
    fun applyAbsoluteSize(spannable: Spannable, size: Int, start: Int, end: Int, unit: Int) {
        val px = TypedValue.applyDimension(unit, size.toFloat(), SsgApplication.getContext().resources.displayMetrics)
        setSpan(spannable, AbsoluteSizeSpan(px.toInt()), start, end)
    }

    fun applyColor(spannable: Spannable, @ColorInt color: Int, start: Int, end: Int) {
        setSpan(spannable, ForegroundColorSpan(color), start, end)
    }

    private fun setSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
        if (start < 0 || end > spannable.length || start >= end) return
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
