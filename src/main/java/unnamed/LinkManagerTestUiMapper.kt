/*
 * Builds a titled spannable list of an item's sample URLs for display. Each non-empty sample
 * becomes one styled line, and the item's title falls back to an empty string when null.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

/**
 * Same mapping with isModified set to true, so every URL is drawn magenta.
 */
internal fun UrlInfoItemViewHolder.onJsonChanged(data: UrlInfoItemDiData): TitledSpannableItem = getLinkManagerTestItemUiData(data, true)

/**
 * JvmOverloads adds a Java overload that passes isModified as false.
 */
@JvmOverloads
fun getLinkManagerTestItemUiData(
    data: UrlInfoItemDiData,
    isModified: Boolean = false
): TitledSpannableItem {

    val sb = SpannableStringBuilder()
    // A null sample list leaves the builder empty; null or empty entries are skipped.
    data.samples?.forEach { url ->
        if (!url.isNullOrEmpty()) {
            // A newline goes only between entries, so the text has no leading or trailing break.
            if (sb.isNotEmpty()) sb.append("\n")
            val subDomain = DomainConfig.getInstance().sub
            val urlToShow = url.replace("{server_type}", subDomain)
            // Spans cover only the URL. After "abc\n" the length is 4, so a 10-character URL spans
            // 4 to 14.
            val start = sb.length
            val end = start + urlToShow.length

            sb.append(urlToShow)
            sb.setSpan(BulletSpan(10, Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(LinkSpan(urlToShow), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(if (isModified) Color.MAGENTA else Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return TitledSpannableItem(data, data.title.orEmpty(), sb)
}
