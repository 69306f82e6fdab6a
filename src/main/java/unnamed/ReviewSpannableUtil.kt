/*
 * Underlines each comma-separated part of a text when reviews can be shown, and returns it
 * unstyled otherwise.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import org.apache.commons.lang.StringUtils

class ReviewSpannableUtil {
    companion object {
        @JvmStatic
        fun getReviewCountSpannableString(canShowReview: Boolean, txt: String) : SpannableString {
            val spannableStr = SpannableString(txt)
            if (canShowReview.not())
                return spannableStr

            val cntComma = StringUtils.countMatches(txt, ",")
            var start = 0
            // Runs once per comma, plus once for the last part. For example, "a,bc" underlines
            // 0..1 and 2..4, leaving the comma itself plain.
            for (i in 0..cntComma) {
                var end = txt.indexOf(",", start)
                if (end == -1) {
                    end = txt.length
                }
                spannableStr.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Skip past the comma so the next part starts after it.
                start = end + 1
            }
            return spannableStr
        }
    }
}
