/*
 * Builds the Q&A title text. A positive count is comma-formatted, inserted into the
 * deal_qna_cnt_show format and coloured with R.color.primary. In every other case the plain
 * deal_qna_show string is used.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

fun getTitleData(qnaCnt: String?): SpannableString {
    val str = try {
        // Counts that don't parse, or that parse to zero or less, such as "0" or "abc", go
        // straight to the fallback text.
        if (qnaCnt?.toIntOrNull()?.let { it > 0 } == true) {
            StringUtils2.toCommaFormat(qnaCnt).let { commaFormat ->
                String.format(
                    SsgApplication.context.getString(StringResources.deal_qna_cnt_show),
                    commaFormat
                ).let { qnaCntStr ->
                    qnaCntStr.indexOf(commaFormat).let { start ->
                        SpannableString(qnaCntStr).apply {
                            // The span covers the first occurrence of the formatted count in the
                            // text. If the count isn't found, start is -1, setSpan throws, and the
                            // catch turns that into the fallback text.
                            setSpan(
                                android.text.style.ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        SsgApplication.context,
                                        R.color.primary
                                    )
                                ),
                                start,
                                (start + commaFormat.length),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        } else null
    } catch (e: Exception) {
        null
    }
        ?: SpannableString(
            SsgApplication.context.getString(
                StringResources.deal_qna_show
            )
        )
    return str
}
