/*
 * Extension helpers that each add one SpanStyle over a character range of an
 * AnnotatedString.Builder and return the same builder, so calls can be chained. The weight helpers
 * also switch the font family to FontFamilies.gothic. Where a range defaults, end is read from
 * this.length when the call is made, so text appended later is not styled.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import unnamed.AppFonts as FontFamilies

/**
 * fontSize is applied as sp, a fixed size that does not depend on the surrounding text size.
 */
fun AnnotatedString.Builder.applyAbsoluteSize(
    fontSize: Float,
    start: Int,
    end: Int
) = this.apply {
    addStyle(SpanStyle(fontSize = fontSize.sp), start, end)
}

fun AnnotatedString.Builder.applyBold(
    start: Int = 0,
    end: Int = this.length
) = this.apply {
    addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = FontFamilies.gothic), start, end)
}

/**
 * Color(Int) reads colorInt as ARGB, so a value without alpha bits, such as 0xFF0000, draws fully
 * transparent.
 */
fun AnnotatedString.Builder.applyColor(
    @ColorInt colorInt: Int,
    start: Int = 0,
    end: Int = this.length
) = this.apply {
    addStyle(SpanStyle(color = Color(colorInt)), start, end)
}

fun AnnotatedString.Builder.applyGradientColor(
    brush: Brush,
    start: Int = 0,
    end: Int = this.length
) = this.apply {
    addStyle(SpanStyle(brush = brush), start, end)
}

fun AnnotatedString.Builder.applyMedium(
    start: Int = 0,
    end: Int = this.length
) = this.apply {
    addStyle(SpanStyle(fontWeight = FontWeight.Medium, fontFamily = FontFamilies.gothic), start, end)
}

/**
 * percent is used as an em factor, so 0.8f renders at 0.8 times the inherited font size, not 0.8
 * percent.
 */
fun AnnotatedString.Builder.applyRelativeSize(
    percent: Float,
    start: Int,
    end: Int
) = this.apply {
    addStyle(SpanStyle(fontSize = percent.em), start, end)
}

fun AnnotatedString.Builder.applySemiBold(
    start: Int = 0,
    end: Int = this.length
) = this.apply {
    addStyle(SpanStyle(fontWeight = FontWeight.SemiBold, fontFamily = FontFamilies.gothic), start, end)
}

/**
 * A null receiver gives a new empty AnnotatedString, so callers always get a non-null value.
 */
fun AnnotatedString?.orEmpty(): AnnotatedString = this ?: AnnotatedString("")
