package unnamed

import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableUtil {
    /**
     * Colors every occurrence of target inside text with color and returns text itself. Text
     * without target, or an empty target, is returned unchanged.
     */
    @JvmStatic
    fun applyColor(text: Spannable, color: Int, target: String): Spannable {
        if (target.isEmpty()) return text
        var start = text.indexOf(target)
        while (start >= 0) {
            text.setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(target, start + target.length)
        }
        return text
    }
}
