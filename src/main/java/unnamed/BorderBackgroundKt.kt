/*
 * Provides Modifier extensions that paint a rounded background fill and a border stroke behind a
 * composable's content, one with a solid border color and one with a brush or gradient border.
 * Each public modifier only forwards its arguments into drawBehind, where a private DrawScope
 * helper converts the Dp values to pixels and issues up to two drawRoundRect calls, the background
 * first so the border is painted over it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.borderBackground(
    borderColor: Color = Color(0xFF222222),
    backgroundColor: Color = Color.Transparent,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 0.dp
) = drawBehind {
    drawRoundedBorder(
        borderWidth = borderWidth,
        cornerRadius = cornerRadius,
        backgroundColor = backgroundColor,
        borderColor = borderColor
    )
}

/**
 * Strokes are centered on their path, so the rectangle is inset by half the border width and
 * shrunk by a full width to keep the whole stroke inside the bounds; e.g. a 100×40 px box with a 4
 * px border strokes a 96×36 rect at (2, 2).
 */
private fun DrawScope.drawRoundedBorder(
    borderWidth: Dp,
    cornerRadius: Dp,
    backgroundColor: Color,
    borderColor: Color
) {
    val borderWidthPx = borderWidth.toPx()
    val cornerRadiusPx = cornerRadius.toPx()

    // A transparent background skips the fill draw entirely rather than painting an invisible
    // shape.
    if (backgroundColor != Color.Transparent) {
        drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(cornerRadiusPx))
    }

    // The corner radius is reduced by half the stroke width so the stroke's outer edge follows the
    // background's radius; coerceAtLeast stops it going negative when the border is wider than
    // twice the radius, e.g. radius 1 px with width 4 px gives 0.
    drawRoundRect(
        color = borderColor,
        topLeft = Offset(borderWidthPx / 2, borderWidthPx / 2),
        size = Size(size.width - borderWidthPx, size.height - borderWidthPx),
        cornerRadius = CornerRadius(
                (cornerRadiusPx - borderWidthPx / 2)
                    .coerceAtLeast(0f)
            ),
        style = Stroke(
            width = borderWidthPx,
            join = StrokeJoin.Round
        )
    )
}

@Composable
fun Modifier.gradientBorderBackground(
    colors: List<Color> = listOf(Color(0xFFFF5452), Color(0xFFBE3FFA)),
    backgroundColor: Color = Color.Transparent,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 0.dp,
    brush: Brush? = null
) = drawBehind {
    drawGradientBorder(
        borderWidth = borderWidth,
        cornerRadius = cornerRadius,
        backgroundColor = backgroundColor,
        brush = brush,
        colors = colors
    )
}

private fun DrawScope.drawGradientBorder(
    borderWidth: Dp,
    cornerRadius: Dp,
    backgroundColor: Color,
    brush: Brush?,
    colors: List<Color>,
) {
    val borderWidthPx = borderWidth.toPx()
    val cornerRadiusPx = cornerRadius.toPx()

    if (backgroundColor != Color.Transparent) {
        drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(cornerRadiusPx))
    }
    // Without an explicit brush the gradient runs diagonally from the top-left corner to the
    // bottom-right corner of the current draw size, so it tracks size changes.
    val finalBrush = brush ?: Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = Offset(size.width, size.height)
    )

    drawRoundRect(
        brush = finalBrush,
        topLeft = Offset(borderWidthPx / 2, borderWidthPx / 2),
        size = Size(size.width - borderWidthPx, size.height - borderWidthPx),
        cornerRadius = CornerRadius((cornerRadiusPx - borderWidthPx / 2).coerceAtLeast(0f)),
        style = Stroke(width = borderWidthPx, join = StrokeJoin.Round)
    )
}
