package unnamed

import android.text.Spanned
import androidx.annotation.ColorInt
import java.text.NumberFormat
import java.util.Locale

/**
 * Static entry points for the string helpers in StringUtils2.kt, for Java code and for Kotlin code
 * that calls them as StringUtils.xxx(value) instead of as extensions.
 */
object StringUtils {

    @JvmStatic
    fun isValid(text: String?): Boolean = text.isValid()

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    @JvmOverloads
    fun isTrue(text: String?, ignoreCase: Boolean = true): Boolean = text.isTrue(ignoreCase)

    @JvmStatic
    @JvmOverloads
    fun isTrueY(text: String?, ignoreCase: Boolean = true): Boolean = text.isTrueY(ignoreCase)

    @JvmStatic
    fun isBoolean(text: String?): Boolean = text.isBoolean()

    /**
     * null becomes "".
     */
    @JvmStatic
    fun toString(text: String?): String = text ?: ""

    @JvmStatic
    fun toStringDef(text: String?, default: String): String = text.toStringDef(default)

    @JvmStatic
    @JvmOverloads
    fun getDefaultString(text: String?, default: String = ""): String = text.getDefaultString(default)

    @JvmStatic
    fun toIntDef(text: String?, defaultValue: Int): Int = text.toIntDef(defaultValue)

    @JvmStatic
    fun toLongDef(text: String?, defaultValue: Long): Long = text.toLongDef(defaultValue)

    /**
     * Reads the digits of a size value such as "750" or "750px" as an int. Anything without
     * digits, or too large for an int, gives 0.
     */
    @JvmStatic
    fun convertToNumber(text: String?): Int {
        val digits = text?.filter { it.isDigit() }
        return if (digits.isNullOrEmpty()) 0 else digits.toIntOrNull() ?: 0
    }

    /**
     * "1234567" becomes "1,234,567". Text that is not a plain number is returned as it is, and
     * null gives "".
     */
    @JvmStatic
    fun convertCommaString(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val number = text.replace(",", "").toLongOrNull() ?: return text
        return NumberFormat.getInstance(Locale.KOREA).format(number)
    }

    @JvmStatic
    @JvmOverloads
    fun toCommaFormat(text: String?, postFix: String? = ""): String = text.toCommaFormat(postFix)

    @JvmStatic
    @JvmOverloads
    fun getCommaFormat(value: Long, postFix: String? = ""): String = unnamed.getCommaFormat(value, postFix)

    @JvmStatic
    fun toTwoDigitString(text: String?): String? = text.toTwoDigitString()

    @JvmStatic
    fun wordBreak(text: String?): String = text.wordBreak()

    @JvmStatic
    fun replaceFilterWithString(text: String): String = text.replaceFilterWithString()

    @JvmStatic
    fun fromCustomHtml(text: String?): Spanned = text.fromCustomHtml()

    @JvmStatic
    @JvmOverloads
    fun toColorIntSafe(color: String?, @ColorInt defaultColor: Int = android.graphics.Color.BLACK): Int =
        color.toColorIntSafe(defaultColor)

    @ColorInt
    @JvmStatic
    fun toColorIntOrNull(color: String?): Int? = color.toColorIntOrNull()

    /**
     * True when text contains any of the keywords. A null or empty text gives false.
     */
    @JvmStatic
    fun contains(text: String?, vararg keywords: String): Boolean = text.contains(keywords.asList())

    /**
     * The number of non-overlapping occurrences of sub in text; 0 when either is null or empty.
     */
    @JvmStatic
    fun countMatches(text: String?, sub: String?): Int {
        if (text.isNullOrEmpty() || sub.isNullOrEmpty()) return 0
        var count = 0
        var index = text.indexOf(sub)
        while (index != -1) {
            count++
            index = text.indexOf(sub, index + sub.length)
        }
        return count
    }

    /**
     * Joins the non-empty texts with separator; null and empty entries are skipped.
     */
    @JvmStatic
    @JvmOverloads
    fun concatString(targetTexts: Array<out String?>, separator: String = "\n"): String =
        unnamed.concatString(targetTexts.filterNotNull().toTypedArray(), separator)

    @JvmStatic
    @JvmName("concatStrings")
    fun concatString(vararg targetTexts: String?, delimiter: String = "\n"): String =
        concatString(targetTexts, delimiter)
}
