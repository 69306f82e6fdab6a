/*
 * Converts an Android CharSequence into a Compose AnnotatedString. It copies the text once, then
 * maps each recognised span onto the same character range. Style, typeface, color, underline,
 * strike-through, size, superscript, subscript and alignment spans become span or paragraph
 * styles. URL spans become link annotations and bullet spans become bullets, whose look comes from
 * the caller's UrlSpanData and BulletSpanData rather than the span itself.
 */
package unnamed

import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

fun CharSequence.toAnnotatedString(
    superscriptFontSize: TextUnit = 0.8.em,
    subscriptFontSize: TextUnit = 0.8.em,
    urlSpanData: UrlSpanData = UrlSpanData(),
    bulletSpanData: BulletSpanData = BulletSpanData()
): AnnotatedString {
    // Text without spans, such as a plain String, comes back as a style-free copy, and none of the
    // parameters are used.
    if (this !is Spanned) return AnnotatedString(this.toString())

    return buildAnnotatedString {
        // The builder starts empty, so after this append every offset in the source points at the
        // same character in the builder.
        append(this@toAnnotatedString)
        val spanned = this@toAnnotatedString
        // Here length is the builder's, which equals the source length after the append;
        // Any::class.java fetches spans of every type over the whole text.
        val spans = spanned.getSpans(0, length, Any::class.java)
        spans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            // The when has no else branch, so spans of any other type add nothing.
            when (span) {
                is StyleSpan -> {
                    // Typeface.NORMAL or any other style value yields null, and that span adds no
                    // style.
                    val spanStyle = when (span.style) {
                        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                        Typeface.BOLD_ITALIC -> SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        )
                        else -> null
                    }
                    spanStyle?.let { addStyle(it, start, end) }
                }
                is TypefaceSpan -> {
                    val typeface = span.typeface
                    // The font family is always AppFonts.gothic, whatever family the span names.
                    // Only bold and italic come from the span's typeface. A null typeface leaves
                    // weight and style unset.
                    val text = AppFonts.gothic
                    val fontWeight =
                        typeface?.let { if (it.isBold) FontWeight.Bold else FontWeight.Normal }
                    val fontStyle =
                        typeface?.let { if (it.isItalic) FontStyle.Italic else FontStyle.Normal }

                    addStyle(
                        SpanStyle(
                            fontWeight = fontWeight,
                            fontStyle = fontStyle,
                            fontFamily = text
                        ), start, end
                    )
                }
                is ForegroundColorSpan -> {
                    // The span's ARGB int goes through the Color(Int) constructor, so 0xFFFF0000
                    // becomes opaque red.
                    val color = span.foregroundColor.run(::Color)
                    addStyle(SpanStyle(color = color), start, end)
                }
                is BackgroundColorSpan -> {
                    val color = span.backgroundColor.run(::Color)
                    addStyle(SpanStyle(background = color), start, end)
                }
                is UnderlineSpan -> {
                    addStyle(
                        SpanStyle(
                            textDecoration = TextDecoration.Underline,
                        ), start, end
                    )
                }
                is StrikethroughSpan -> {
                    addStyle(
                        SpanStyle(
                            textDecoration = TextDecoration.LineThrough,
                        ),
                        start, end,
                    )
                }
                is RelativeSizeSpan -> {
                    // sizeChange is a multiplier, so 1.5f becomes 1.5.em, one and a half times the
                    // surrounding font size.
                    addStyle(SpanStyle(fontSize = span.sizeChange.em), start, end)
                }
                is SuperscriptSpan -> {
                    // The span's own sizing is not read; the text both shifts up and shrinks to
                    // superscriptFontSize, 0.8.em by default.
                    addStyle(
                        SpanStyle(
                            baselineShift = BaselineShift.Superscript,
                            fontSize = superscriptFontSize
                        ), start, end
                    )
                }
                is SubscriptSpan -> {
                    addStyle(
                        SpanStyle(
                            baselineShift = BaselineShift.Subscript,
                            fontSize = subscriptFontSize
                        ), start, end
                    )
                }
                is URLSpan -> {
                    // Styles and click listener come from urlSpanData and are both null with the
                    // default UrlSpanData.
                    addLink(
                        LinkAnnotation.Url(
                            url = span.url,
                            styles = urlSpanData.styles,
                            linkInteractionListener = urlSpanData.linkInteractionListener
                        ), start, end
                    )
                }
                is AlignmentSpan -> {
                    addStyle(
                        ParagraphStyle(
                            textAlign = when (span.alignment) {
                                Layout.Alignment.ALIGN_CENTER -> TextAlign.Center
                                // Start and End follow the text direction, while ALIGN_LEFT and
                                // ALIGN_RIGHT map to the absolute Left and Right.
                                Layout.Alignment.ALIGN_NORMAL -> TextAlign.Start
                                Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End
                                Layout.Alignment.ALIGN_LEFT -> TextAlign.Left
                                Layout.Alignment.ALIGN_RIGHT -> TextAlign.Right
                            }
                        ), start, end
                    )
                }
                is BulletSpan -> {
                    // Bullet shape and indentation come from bulletSpanData, not from the span's
                    // own gap or color.
                    addBullet(
                        bullet = bulletSpanData.bullet,
                        indentation = bulletSpanData.indentation,
                        start = start,
                        end = end,
                    )
                }
            }
        }
    }
}
