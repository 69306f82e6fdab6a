/*
 * Both overloads end in the AnnotatedString one, which first merges the font-padding choice into
 * the given style and then draws through one of two paths. With autoSize it uses BasicText and
 * works out color and the other arguments itself. Without autoSize it uses material Text with the
 * same arguments.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text: material Text whose font padding is off unless includeFontPadding asks for it,
 * so text lines up with the designs. With autoSize the text is drawn by BasicText (material Text has
 * no autoSize), colored and styled as Text would.
 */
@Composable
fun LocalText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    includeFontPadding: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
    autoSize: TextAutoSize? = null
) {
    // Every argument is passed on by name, unchanged, so the two overloads behave alike only while
    // their parameter lists and defaults stay the same.
    LocalText(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        includeFontPadding = includeFontPadding,
        style = style,
        autoSize = autoSize
    )
}

@Composable
fun LocalText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    includeFontPadding: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
    autoSize: TextAutoSize? = null
) {
    // Only the platform style of style is replaced, so the caller's other settings stay; both
    // paths draw with paddingStyle, so the padding rule holds either way.
    val paddingStyle = style.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding)))
    if (autoSize != null) {
        // The color is the explicit color, then the style's color, then the content color at the
        // content alpha. For example, color Unspecified and a style color of red gives red. A null
        // textAlign becomes Unspecified, which leaves the style's own alignment in place.
        BasicText(
            text = text,
            modifier = modifier,
            style = paddingStyle.merge(
                color = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) } },
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                textAlign = textAlign ?: TextAlign.Unspecified
            ),
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            autoSize = autoSize
        )
        // The return keeps the material Text below from drawing the same text a second time.
        return
    }
    // On this path the separate color, size, weight, family and alignment arguments go straight to
    // Text, which lays them over paddingStyle itself.
    @Suppress("DEPRECATION")
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = paddingStyle
    )
}
