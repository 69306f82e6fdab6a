/*
 * Extension functions and helpers that parse, test, convert and format nullable strings for
 * Android views and Compose. Most of them turn a null or empty receiver into an empty string,
 * false, zero or a caller default, and they catch parse exceptions instead of throwing. The colour
 * helpers form a chain: toColorOrDefault and toColorOrNull wrap toColorIntOrNull, which uses
 * isColorHex and the shared pattern. The three concatString forms all end in the array version.
 * The only shared state is the compiled pattern, though the colour-resource and width helpers read
 * the application's context.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Accepts one optional '#' followed by any number of hex digits, so the pattern does not check
 * length; "#12345" matches.
 */
private val colorHexPattern: Pattern = Pattern.compile("#?\\p{XDigit}+")


/**
 * XML Tag를 파싱한다.
 */
fun String?.fromCustomHtml(): Spanned {
    // Falls back to an empty SpannableString when the parser returns null.
    return HtmlTextParser.getHtmlText(this) ?: SpannableString("")
}

fun String?.fromHtml(): Spanned {
    return if (this == null) SpannableString("") else
        try {
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).let {
                // When the markup renders to no visible text, the raw source string is returned
                // unparsed rather than an empty span.
                if (it.toString().isEmpty()) SpannedString(this) else it
            }
        } catch (e: Exception) {
            SpannedString("")
        }
}

fun String.replaceHtml(): Spanned {
    // Replaces the two-character escape sequence of a backslash and 'n' first, then real newlines,
    // because HTML parsing would otherwise collapse both into spaces.
    val content = this.replace("\\n", "<br>")
    val branchConversion = content.replace("\n", "<br>")
    return Html.fromHtml(branchConversion, Html.FROM_HTML_MODE_LEGACY)
}

fun String?.getUrlQueryParameter(key: String): String {
    if (this == null || this.isEmpty()) return ""
    return try {
        // On Android, getQueryParameter throws for opaque URIs such as "mailto:x?a=b", and the
        // catch turns that into "".
        Uri.parse(this).getQueryParameter(key) ?: ""
    } catch (e: Exception) {
        ""
    }
}

fun String?.getDefaultString(default: String = ""): String {
    return if (this.isNullOrEmpty()) default else this
}

fun String?.toIntDef(defaultValue: Int): Int {
    return try {
        // A null receiver gives the default. Text such as " 12" or a value beyond the Int range
        // throws NumberFormatException and also gives the default.
        this?.toInt() ?: defaultValue
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

fun String?.toLongDef(defaultValue: Long): Long {
    return try {
        this?.toLong() ?: defaultValue
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

fun String?.toFloatDef(defaultValue: Float): Float {
    return try {
        this?.toFloat() ?: defaultValue
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

private fun Long.formatWithComma(): String {
    // Uses Korean locale grouping, so 1234567 becomes "1,234,567".
    return NumberFormat.getInstance(Locale.KOREA).format(this)
}

fun String?.checkNumeric(): Boolean {
    return this?.let {
        // Commas are removed anywhere before matching, so "1,2,3" passes as "123". "-1.5" passes,
        // while ".5" and "1." fail.
        it.replace(",", "").matches("-?\\d+(\\.\\d+)?".toRegex())
    } ?: false
}

fun String?.toStringDef(default: String): String {
    return this?.let { if (it.isEmpty()) default else it } ?: default
}

@JvmOverloads
fun getCommaFormat(value: Long, postFix: String? = ""): String {
    return try {
        "${NumberFormat.getInstance(Locale.KOREA).format(value)}${postFix}"
    } catch (e: NumberFormatException) {
        "${value}${postFix}"
    } catch (e: ArithmeticException) {
        "${value}${postFix}"
    } catch (e: NullPointerException) {
        "${postFix}"
    }
}

@JvmOverloads
fun String?.toCommaFormat(postFix: String? = ""): String {
    return this?.takeIf { it.isNotEmpty() }?.let {
        // Existing commas are removed first so that digit runs can be regrouped; "1,2345" becomes
        // "12,345".
        val withoutComma = it.replace(",", "")
        val result = StringBuilder()
        val currentNumber = StringBuilder()
        var i = 0

        while (i < withoutComma.length) {
            // The loop walks code points rather than chars so that surrogate pairs are copied
            // whole.
            val codePoint = Character.codePointAt(withoutComma, i)

            if (Character.isDigit(codePoint)) {
                currentNumber.appendCodePoint(codePoint)
            } else {
                if (currentNumber.isNotEmpty()) {
                    try {
                        // A digit run longer than the Long range throws here and is appended
                        // without grouping.
                        result.append(currentNumber.toString().toLong().formatWithComma())
                    } catch (_: NumberFormatException) {
                        result.append(currentNumber)
                    }
                    currentNumber.clear()
                }
                result.appendCodePoint(codePoint)
            }

            i += Character.charCount(codePoint)
        }

        // The last digit run has no following non-digit to flush it, so it is flushed here. For
        // example, "a12345b1000" becomes "a12,345b1,000".
        if (currentNumber.isNotEmpty()) {
            try {
                result.append(currentNumber.toString().toLong().formatWithComma())
            } catch (_: NumberFormatException) {
                result.append(currentNumber)
            }
        }

        "${result}${postFix.orEmpty()}"
    } ?: "${postFix.orEmpty()}"
}


/**
 * start 가 suffix 로 끝나지 않고, end 가 suffix 로 시작하지 않는지 체크
 */
@JvmOverloads
fun checkStartEnd(start: String, end: String, suffix: String = "|"): Boolean {

    try {
        // For example, ("a", "b") gives true, while ("a|", "b") and ("a", "") give false.
        if (!start.endsWith(suffix) && end.isNotEmpty() && !end.startsWith(suffix)) {
            return true
        }
    } catch (e: NullPointerException) {
    }
    return false
}


/**
 * 여러개의 문자열을 Append 하고 구분자 필요시.
 */
fun concatString(targetTexts: Array<out String?>, separator: String = "\n"): String {
    val builder = StringBuilder()
    for (cursor in targetTexts) {
        // Null and empty entries are skipped, and the separator goes only between kept items, so
        // ["a", null, "", "b"] gives "a\nb".
        if (cursor.isNullOrEmpty()) continue

        if (builder.isNotEmpty()) {
            builder.append(separator)
        }
        builder.append(cursor)
    }
    return if (builder.isNotEmpty()) builder.toString() else ""
}


/**
 * The distinct JVM name keeps this extension from clashing on the JVM with the top-level array
 * function it delegates to.
 */
@JvmName("concatStringOf")
fun Array<out String?>.concatString(separator: String = "\n"): String = concatString(this, separator)

/**
 * The same join for texts given one by one: empty ones are skipped.
 */
@JvmName("concatStrings")
fun concatString(vararg targetTexts: String?, separator: String = "\n"): String = concatString(targetTexts, separator)

fun String?.contains(predicates: Array<String>, ignoreCase: Boolean = false): Boolean {
    return this?.let {
        // A null or empty receiver gives false even if a predicate is "", and an empty predicate
        // array also gives false.
        return if (it.isEmpty()) return false else predicates.any { predicate -> it.contains(predicate, ignoreCase) }
    } ?: false
}

fun String?.contains(predicates: Collection<String>, ignoreCase: Boolean = false): Boolean {
    return this?.let {
        return if (it.isEmpty()) return false else predicates.any { predicate -> it.contains(predicate, ignoreCase) }
    } ?: false
}


/**
 * 두개의 문자열이 동일 한지 체크.
 * @param other nullable
 */
fun String?.equalsTo(other: String?): Boolean {
    return this?.let {
        // Two nulls count as equal, and a null and a non-null do not.
        return it == other
    } ?: (other == null)
}

fun String.plusVerticalBar(): String {
    return if (this.endsWith("|")) this else "$this|"
}

fun String?.isValid(): Boolean {
    // The literal text "null" is treated as invalid, like null and "".
    return this != null && this.isNotEmpty() && this != "null"
}

/**
 * #ff00ff
 * #ff0
 * ff00ff
 * ff0
 */
fun String?.isColorHex(): Boolean {
    return if (this == null) false else colorHexPattern.matcher(this).matches()
}

fun String?.isTrue(ignoreCase: Boolean = true): Boolean {
    return this?.let { it.equals("true", ignoreCase) } ?: false
}

fun String?.isTrueY(ignoreCase: Boolean = true): Boolean {
    // With the default ignoreCase, "y" and "TRUE" also count as true.
    return (this != null && this.equals("true", ignoreCase)) || (this != null && this.equals("Y", ignoreCase))
}

/**
 * "Y", "N", "true", "false" 인지 체크.
 */
fun String?.isBoolean(): Boolean {
    // The comparisons always ignore case, and a null receiver gives false.
    return this.equals("Y", true) || this.equals("N", true) || this.equals("true", true) || this.equals("false", true)
}

/**
 * http, https, blank 인지 체크
 */
fun String?.isNormalUrl(): Boolean {
    return this != null && (this.startsWith("http") || this.startsWith("https") || this.startsWith("about:blank"))
}

fun String?.wordBreak(): String {
    return if (this.isNullOrEmpty()) "" else {
        return StringBuilder().apply {
            // The character instance steps over user-perceived characters, which keeps combining
            // marks and surrogate pairs together.
            BreakIterator.getCharacterInstance().apply {
                setText(this@wordBreak)
                var start = first()
                var end = next()
                while (end != BreakIterator.DONE) {
                    for (index in start until end) {
                        append(this@wordBreak[index])
                    }
                    append("\u200B")
                    start = end
                    end = next()
                }
            }
            if (isNotEmpty()) {
                // Removes the zero-width space added after the last character.
                deleteCharAt(length -1)
            }
        }.toString()
    }
}

/**
 * url에 "http://", "https://", "qa-", "stg-" prefix 를 제거한다.
 */
fun String?.removeProtocol(): String {
    return if (this == null || isEmpty()) this ?: "" else this.replace("http://", "").replace("https://", "").replace("qa-", "").replace("stg-", "")
}

/**
 * 개행(\r\n) 을 rplcTxt 로 치환 한다.
 */
fun String.removeNewLine(rplcTxt: String = " "): String {
    // Only CRLF pairs are replaced, so a lone "\n" is left as is.
    return this.replace("\r\n".toRegex(), rplcTxt)
}

/**
 * url 마지막에 "/" 가 있을 경우 삭제해 준다.
 */
fun String?.removeLastSlash(): String {
    // Only one trailing slash is removed: "a/" becomes "a", "a//" becomes "a/", and null becomes
    // "".
    return this?.lastOrNull().let { ch -> if (ch == '/') this else null }?.dropLast(1) ?: this ?: ""
}

fun String?.prettyJson(): String {
    return this?.let {
        try {
            // A null receiver or text that cannot be parsed as JSON gives "".
            val json = JsonParser.parseString(it)
            val gson = GsonBuilder().setPrettyPrinting().create()
            gson.toJson(json)
        } catch (_: Exception) {
            ""
        }
    }.orEmpty()
}

/**
* &amp:, &lt:, &gt:, &quot:, &nbsp: 문자열이 예외 처리 되지 않을 경우 처리함.
* */
fun String.replaceFilterWithString(): String {
    // Each entity gets its own full-string pass in the order shown, and "&nbsp;" becomes a plain
    // space.
    return this.replace("&nbsp;", " ").replace("&amp;", "&").replace("&gt;", ">").replace("&lt;", "<").replace("&quot;", "\"")
}

fun String?.ifNullOrEmpty(predicate: () -> String): String {
    return if (this.isNullOrEmpty()) {
        // The lambda runs only when the receiver is null or empty.
        predicate.invoke()
    } else {
        this
    }
}

/**
 * "3" to "03"
 */
fun String?.toTwoDigitString(): String? {
    return if (this != null && TextUtils.isDigitsOnly(this)) {
        // Digit strings beyond the Int range come back from toIntDef as 0 before padding.
        this.toIntDef(0).toTwoDigitString()
    } else {
        this
    }
}

fun String?.toColorIntSafe(@ColorInt defaultColor: Int = Color.BLACK): Int {
    return this.toColorIntOrNull() ?: defaultColor
}

@ColorInt
fun String?.toColorIntOrNull(): Int? {
    return try {
        when {
            this.isNullOrEmpty() -> null
            this.isColorHex() -> {
                // Color.parseColor needs the leading '#'. It also throws for lengths other than 6
                // or 8 digits, and the catch turns that into null.
                val colorHash = if (this.startsWith('#')) this else "#${this}"
                Color.parseColor(colorHash)
            }
            else -> {
                val context = SsgApplication.sActivityContext
                // Names that are not hex are looked up as colour resources in the app package.
                // getIdentifier returns 0 when there is no match, and takeIf turns that into null.
                val colorId: Int? = context.resources.getIdentifier(this, "color", context.packageName)
                    .takeIf { colorId -> colorId != 0 }

                colorId?.let { ContextCompat.getColor(context, it) }
            }
        }
    } catch (_: Exception) { null }
}

fun String?.toSpannable(): SpannableString {
    return if (this != null) SpannableString(this) else SpannableString("")
}

/**
 * 텍스트 크기 기준으로 문자열의 너비(px)를 구한다.
 */
fun String?.getWidth(textSize: Float, dimension: Int = TypedValue.COMPLEX_UNIT_DIP): Int {
    return this?.takeIf { it.isNotEmpty() }?.let {
        val paint = TextPaint()
        // Converts textSize from the given unit, dp by default, to pixels using display metrics.
        // The text is then measured with a default TextPaint and rounded.
        paint.textSize = TypedValue.applyDimension(dimension, textSize, SsgApplication.getContext().resources.displayMetrics)
        return paint.measureText(it).roundToInt()
    } ?: 0
}

fun String?.toAnnotatedStringBuilder(): AnnotatedString.Builder {
    return AnnotatedString.Builder().apply {
        // A null receiver gives an empty builder that callers can still append styled text to.
        append(this@toAnnotatedStringBuilder ?: "")
    }
}

fun String?.toColorOrDefault(default: ComposeColor): ComposeColor {
    return this.toColorOrNull() ?: default
}

/**
 * Wraps the ARGB int in a Compose Color, keeping null when parsing fails.
 */
fun String?.toColorOrNull(): ComposeColor? = this.toColorIntOrNull()?.run { ComposeColor(this) }
