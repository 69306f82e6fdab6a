/*
 * Three overloads of LocalImage draw a bitmap, a vector or a painter through the standard Compose
 * Image, each wrapped in ImageDebug. The caller's modifier goes to ImageDebug, and the Image
 * receives the modifier that ImageDebug passes to the lambda. Alignment, scale, alpha and color
 * filter pass through unchanged.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

@Composable
internal fun LocalImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    // The caller's modifier is never applied directly; only finalModifier from the lambda reaches
    // the Image.
    ImageDebug(
        modifier = modifier,
    ) { finalModifier ->
        Image(
            bitmap,
            contentDescription,
            finalModifier,
            alignment,
            contentScale,
            alpha,
            colorFilter
        )
    }
}

/**
 * Same wrapping as the bitmap overload, for an ImageVector source.
 */
@Composable
internal fun LocalImage(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    ImageDebug(
        modifier = modifier,
    ) { finalModifier ->
        Image(
            imageVector,
            contentDescription,
            finalModifier,
            alignment,
            contentScale,
            alpha,
            colorFilter
        )
    }
}

/**
 * Same wrapping again, for a Painter; the defaults match the other two overloads: centered, Fit
 * scaling, default alpha, no filter.
 */
@Composable
internal fun LocalImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    ImageDebug(
        modifier = modifier,
    ) { finalModifier ->
        Image(
            painter,
            contentDescription,
            finalModifier,
            alignment,
            contentScale,
            alpha,
            colorFilter
        )
    }
}
