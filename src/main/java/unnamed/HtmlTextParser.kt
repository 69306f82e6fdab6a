package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses the tagged text the server sends (font, b, br, span style and the like) into a Spanned.
 */
object HtmlTextParser {
    /**
     * Line breaks in the text are kept as <br>. Returns null for null or empty text, or when the
     * text cannot be parsed.
     */
    fun getHtmlText(text: String?): Spanned? {
        if (text.isNullOrEmpty()) return null
        return try {
            HtmlCompat.fromHtml(text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } catch (e: Exception) {
            null
        }
    }
}
