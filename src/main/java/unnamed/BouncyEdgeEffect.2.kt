package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastRoundToInt
import kotlin.math.min

/**
 * Maps overscroll distance to drawn offset. Input and output are both fractions of the element's
 * size.
 */
val edgeEasing: Easing = CubicBezierEasing(0.5f, 0.5f, 1.0f, 0.25f)

@Composable
fun Modifier.bouncyEdgeEffect(
    orientation: Orientation,
    spec: SpringSpec<Float> = spring(stiffness = 400f)
): Modifier = composed {
    // Raw overscroll distance in pixels, written by NestedEdgeConnection. The drawn offset is
    // derived from it.
    val animationValue = remember { Animatable(0f) }
    val offsetState = remember { mutableStateOf(IntOffset.Zero) }
    // Starts at 1 so the division below never divides by zero before the first size is measured.
    val sizeState = remember { mutableFloatStateOf(1f) }

    LaunchedEffect(Unit) {
        snapshotFlow { animationValue.value }.collect { value ->
            val currentFraction = min(1f, value / sizeState.floatValue)
            val easedFraction = edgeEasing.transform(currentFraction)
            val actualOffset = easedFraction * sizeState.floatValue

            offsetState.value = when (orientation) {
                Orientation.Vertical -> IntOffset(0, actualOffset.fastRoundToInt())
                Orientation.Horizontal -> IntOffset(actualOffset.fastRoundToInt(), 0)
            }
        }
    }

    val scope = rememberCoroutineScope()
    val nestedScrollConnection = remember {
        NestedEdgeConnection(
            orientation = orientation,
            scope = scope,
            animatable = animationValue,
            spec = spec
        )
    }

    this
        .onSizeChanged { size ->
            sizeState.floatValue = when (orientation) {
                Orientation.Vertical -> size.height.toFloat()
                Orientation.Horizontal -> size.width.toFloat()
            }
        }
        .nestedScroll(nestedScrollConnection)
        .clipToBounds()
        .drawWithContent {
            // Apply offset to the drawn content
            with(offsetState.value) {
                // Shifts only this content. The finally block undoes it so later drawing is not
                // offset, even if drawContent throws.
                drawContext.transform.translate(x.toFloat(), y.toFloat())
                try {
                    drawContent()
                } finally {
                    drawContext.transform.translate(-x.toFloat(), -y.toFloat())
                }
            }
        }
}
