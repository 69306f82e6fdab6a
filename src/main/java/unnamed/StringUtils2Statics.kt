/*
 * Exposes string helpers as @JvmStatic members of one object, so Java and Kotlin can call them in
 * a static style. Most members pass their arguments straight to an extension or top-level
 * function. The exceptions: the array forms of contains and concatString drop null entries first,
 * and getString forwards to concatString. @JvmOverloads adds Java overloads that leave out
 * defaulted parameters.
 */
package unnamed

import android.text.Spanned
import androidx.annotation.ColorInt

/**
 * The string helpers of StringUtils2.kt called as StringUtils2.xxx(value), from Kotlin and Java.
 */
object StringUtils2 {

    @JvmStatic
    fun isValid(text: String?): Boolean = text.isValid()

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    @JvmOverloads
    fun isTrueY(text: String?, ignoreCase: Boolean = true): Boolean = text.isTrueY(ignoreCase)

    @JvmStatic
    fun isNormalUrl(text: String?): Boolean = text.isNormalUrl()

    @JvmStatic
    fun checkNumeric(text: String?): Boolean = text.checkNumeric()

    /**
     * Inside this object a two-argument equals call resolves to the standard String?.equals
     * extension, which returns true when both texts are null.
     */
    @JvmStatic
    @JvmOverloads
    fun equals(text: String?, other: String?, ignoreCase: Boolean = false): Boolean = text.equals(other, ignoreCase)

    @JvmStatic
    fun toStringDef(text: String?, default: String): String = text.toStringDef(default)

    @JvmStatic
    fun ifNullOrEmpty(text: String?, predicate: () -> String): String = text.ifNullOrEmpty(predicate)

    @JvmStatic
    fun toIntDef(text: String?, defaultValue: Int): Int = text.toIntDef(defaultValue)

    @JvmStatic
    fun toLongDef(text: String?, defaultValue: Long): Long = text.toLongDef(defaultValue)

    @JvmStatic
    @JvmOverloads
    fun toCommaFormat(text: String?, postFix: String? = ""): String = text.toCommaFormat(postFix)

    @JvmStatic
    @JvmOverloads
    fun getCommaFormat(value: Long, postFix: String? = ""): String = unnamed.getCommaFormat(value, postFix)

    @JvmStatic
    fun wordBreak(text: String?): String = text.wordBreak()

    @JvmStatic
    fun removeProtocol(url: String?): String = url.removeProtocol()

    /**
     * text is non-null, so a Java caller passing null fails Kotlin's parameter check before the
     * extension runs.
     */
    @JvmStatic
    @JvmOverloads
    fun removeNewLine(text: String, rplcTxt: String = " "): String = text.removeNewLine(rplcTxt)

    @JvmStatic
    fun replaceFilterWithString(text: String): String = text.replaceFilterWithString()

    @JvmStatic
    fun replaceHtml(text: String): Spanned = text.replaceHtml()

    @JvmStatic
    fun fromHtml(text: String?): Spanned = text.fromHtml()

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
     * The array form drops null keywords and passes ignoreCase on. The vararg form below passes no
     * ignoreCase.
     */
    @JvmStatic
    @JvmOverloads
    fun contains(text: String?, keywords: Array<out String?>, ignoreCase: Boolean = false): Boolean =
        text.contains(keywords.filterNotNull(), ignoreCase)

    @JvmStatic
    @JvmName("containsAny")
    fun contains(text: String?, vararg keywords: String): Boolean = text.contains(keywords.asList())

    /**
     * Joins the non-empty texts with separator; null and empty entries are skipped.
     */
    @JvmStatic
    @JvmOverloads
    fun concatString(targetTexts: Array<out String?>, separator: String = "\n"): String =
        unnamed.concatString(targetTexts.filterNotNull().toTypedArray(), separator)

    @JvmStatic
    @JvmName("concatStrings")
    fun concatString(vararg targetTexts: String?, delimeter: String = "\n"): String =
        concatString(targetTexts, delimeter)

    /**
     * The same join as [concatString].
     */
    @JvmStatic
    fun getString(targetTexts: Array<out String?>, separator: String): String = concatString(targetTexts, separator)
}
