/*
 * Parses strings into Float, Double, BigDecimal and BigInteger, returning null instead of throwing
 * on malformed text. The floating-point variants first run isFloatingPointLiteral, a scanner over
 * decimal, hex-float, NaN and Infinity forms with optional sign, exponent and f/d suffix, and only
 * then call the platform parser. The BigInteger variants validate every character through digitOf
 * before constructing the value.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

fun String.toFloatOrNull(): Float? {
    return try {
        // The scanner filters malformed text up front; the catch still turns any parser rejection
        // into null.
        if (!isFloatingPointLiteral(this)) null else this.toFloat()
    } catch (exc: NumberFormatException) {
        null
    }
}

fun String.toDoubleOrNull(): Double? {
    return try {
        if (!isFloatingPointLiteral(this)) null else this.toDouble()
    } catch (exc: NumberFormatException) {
        null
    }
}

fun String.toBigDecimalOrNull(): BigDecimal? {
    return try {
        if (!isFloatingPointLiteral(this)) null else BigDecimal(this)
    } catch (exc: NumberFormatException) {
        null
    }
}

/**
 * Same check as the overload above; mathContext only governs rounding of the parsed value.
 */
fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? {
    return try {
        if (!isFloatingPointLiteral(this)) null else BigDecimal(this, mathContext)
    } catch (exc: NumberFormatException) {
        null
    }
}

fun String.toBigIntegerOrNull(
    radix: Int
): BigInteger? {
    // A radix outside 2..36 throws IllegalArgumentException before the input is looked at, even
    // for an empty string.
    checkRadix(radix)
    val strLen = this.length
    if (strLen == 0) return null
    // A leading '-' needs at least one digit after it. A leading '+' yields null, since '+' is not
    // a digit in any radix.
    if (this[0] == '-') {
        if (strLen == 1) return null
        for (i in 1 until strLen) {
            if (digitOf(this[i], radix) < 0) return null
        }
    } else {
        for (i in 0 until strLen) {
            if (digitOf(this[i], radix) < 0) return null
        }
    }
    // Only a sign and valid digits reach the constructor, e.g. "-ff" with radix 16 gives -255.
    return BigInteger(this, checkRadix(radix))
}

fun String.toBigIntegerOrNull(): BigInteger? {
    return toBigIntegerOrNull(10)
}

/**
 * The scanner narrows a window between index and endIndex and returns true only if the whole
 * trimmed text forms one literal.
 */
internal fun isFloatingPointLiteral(str: String): Boolean {
    var index = 0
    var endIndex: Int = str.length - 1
    var hasDigits = false
    var isHex = false
    var containsDotChar = false

    // Characters with codes up to 0x20 (spaces and control characters) are skipped on both ends;
    // all-blank text is rejected.
    while (index <= endIndex && str[index].code <= ' '.code) index++
    if (index > endIndex) return false
    while (endIndex > index && str[endIndex].code <= ' '.code) endIndex--

    if (str[index] == '+' || str[index] == '-') {
        index++
    }

    if (index > endIndex) return false

    // HexFloat
    if (str[index] == '0') {
        // A lone "0", optionally signed, is accepted at once.
        if (index + 1 > endIndex) return true
        // Hex needs digits before or after the point, and text must remain, because a hex float
        // requires a 'p' exponent: "0x1" is rejected, while "0x1.8p3" passes.
        if (str[index + 1] == 'x' || str[index + 1] == 'X') {
            index += 2
            var sp = index
            while (index <= endIndex &&
                (str[index] in '0'..'9' || str[index] in 'a'..'f' || str[index] in 'A'..'F')
            ) {
                index++
            }
            hasDigits = index > sp
            if (index <= endIndex) {
                if (str[index] == '.') {
                    index++
                    sp = index
                    while (index <= endIndex &&
                        (str[index] in '0'..'9' || str[index] in 'a'..'f' || str[index] in 'A'..'F')
                    ) {
                        index++
                    }
                    containsDotChar = index > sp
                }
                if (!hasDigits && !containsDotChar) {
                    index = -1
                }
            } else {
                index = -1
            }
            if (index == -1 || index > endIndex) return false
            isHex = true
        } else {
            // A leading 0 without x, as in "0.5", falls through to the decimal scan.
            hasDigits = false
            containsDotChar = false
        }
    } else {
        hasDigits = false
        containsDotChar = false
    }

    // End HexFloat

    // DecimalFloat or StandardFloat
    if (!isHex) {
        var sp = index

        while (index <= endIndex && str[index] in '0'..'9') {
            index++
        }
        hasDigits = index > sp

        if (index <= endIndex) {
            if (str[index] == '.') {
                index++
                sp = index
                while (index <= endIndex && str[index] in '0'..'9') {
                    index++
                }
                containsDotChar = index > sp
            }

            if (!hasDigits && !containsDotChar) {
                // No digits at all: only NaN or Infinity may follow
                val missing = when (endIndex - index) {
                    2 -> "NaN"
                    7 -> "Infinity"
                    else -> null
                }
                index = if (missing != null && str.indexOf(
                        missing, index, false
                    ) == index
                ) endIndex + 1
                else -1
            }
        }
        if (index == -1) return false
        // Digits or a fraction used up the text, as in "1." or ".5".
        if (index > endIndex) return true
    }
    // End DecimalFloat or StandardFloat

    // ExponentialPart
    val ch = str[index++].code or ' '.code

    // ch was lowercased by OR-ing in 0x20, so 'E' and 'e' compare alike. Without an exponent, only
    // one trailing f or d may follow, as in "1.5F", and never after hex.
    if (ch != (if (isHex) 'p' else 'e').code) {
        return !isHex && (ch == 'f'.code || ch == 'd'.code) && index > endIndex
    }
    // An exponent marker must be followed by more text, so "1e" and "1e+" are rejected.
    if (index > endIndex) return false
    if (str[index] == '+' || str[index] == '-') {
        index++
        if (index > endIndex) return false
    }
    while (index <= endIndex && str[index] in '0'..'9') {
        index++
    }
    if (index > endIndex) return true
    // After the exponent digits, at most one f or d suffix may remain, as in "2.5e-3d".
    if (index != endIndex) return false
    val ch2 = str[index].code or ' '.code
    return ch2 == 'f'.code || ch2 == 'd'.code
    // End ExponentialPart
}

/**
 * Returns [radix] when it lies in 2..36, as BigInteger and Character.digit expect.
 */
private fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

/**
 * The value of [char] as a digit in [radix], or -1 when it isn't one.
 */
private fun digitOf(char: Char, radix: Int): Int = Character.digit(char.code, radix)
