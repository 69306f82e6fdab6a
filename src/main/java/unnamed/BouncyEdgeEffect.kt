/*
 * Replaces RecyclerView's edge glow with a bounce. While the user pulls past an edge, every
 * attached item view is moved along the scroll axis. On release, each moved view springs back to
 * zero through a SpringAnimation cached in its tag. After release, the first child's offset is
 * reported to the factory's callback. A separate Compose modifier turns an Animatable's value into
 * an eased, clipped drawing offset, updated through a nested scroll connection.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.EdgeEffect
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
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class BouncyEdgeEffect(
    private val recyclerView: RecyclerView,
    private val direction: Int,
    private val factory: BouncyEdgeEffectFactory,
    context: Context
) : EdgeEffect(context) {

    /**
     * Nothing is drawn, so the bounce shows only through item translation.
     */
    override fun draw(canvas: Canvas): Boolean {
        return false
    }

    override fun isFinished(): Boolean {
        // The flag is set when any attached child's spring is running. Reading springAnimation
        // also creates and tags a spring on children that have none.
        var shouldNotAnimating = false
        recyclerView.forEachViewHolder { vh ->
            vh.itemView.springAnimation?.run {
                if (isRunning) shouldNotAnimating = true
            }
        }

        return !shouldNotAnimating
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        applyPull(deltaDistance)
    }

    /**
     * Only displaced views get a spring start, each animating from its current offset back to 0.
     */
    override fun onRelease() {
        recyclerView.forEachViewHolder { vh ->
            val isNotDefaultPosition = if (isHorizontal()) {
                vh.itemView.translationX != 0f
            } else {
                vh.itemView.translationY != 0f
            }

            if (isNotDefaultPosition) vh.itemView.springAnimation?.start()

        }

        dispatchRelease()
    }

    private fun applyPull(deltaDistance: Float) {
        if (isHorizontal()) {
            // Pull distance becomes pixels as sign × screenHeightDp.toPx() × delta × 0.2. With a
            // 1000 px value and a deltaDistance of 0.05, that is 10 px. It is negative at the
            // right edge, so items move left.
            val translation = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1) *
                ScreenDensity.screenHeightDp.toPx() * deltaDistance * 0.2f
            val updateFunc: (RecyclerView.ViewHolder) -> Unit = {
                translateHolderX(translation, it)
            }

            recyclerView.forEachViewHolder(updateFunc)
        } else {
            // The vertical axis uses screenWidthDp with a factor of 0.5. At the bottom edge the
            // sign is -1, so items move up.
            val translation = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1) *
                ScreenDensity.screenWidthDp.toPx() * deltaDistance * 0.5f
            val updateFunc: (RecyclerView.ViewHolder) -> Unit = {
                translateHolderY(translation, it)
            }
            recyclerView.forEachViewHolder(updateFunc)
        }
    }

    private fun dispatchRelease() {
        // Runs only if a callback was set and its SoftReference has not been cleared.
        factory.callbackRef?.get()?.run {
            val targetItem = recyclerView.getChildAt(0)

            val position = targetItem?.run {
                if (isHorizontal()) targetItem.translationX else targetItem.translationY
            } ?: 0f

            // With no children, or with the first child at rest, no callback fires.
            if (position != 0f) onRelease(position)
        }
    }

    /**
     * The axis is read from the layout manager on each call. With no layout manager, it counts as
     * vertical.
     */
    private fun isHorizontal() = recyclerView.layoutManager?.canScrollHorizontally() == true

    private fun translateHolderX(x: Float, holder: RecyclerView.ViewHolder) {
        // Cancelling first stops a running spring from fighting the pull. Successive pulls add up
        // through +=.
        holder.itemView.springAnimation?.cancel()
        holder.itemView.translationX += x
    }

    private fun translateHolderY(y: Float, holder: RecyclerView.ViewHolder) {
        holder.itemView.springAnimation?.cancel()
        holder.itemView.translationY += y
    }

    private fun RecyclerView.forEachViewHolder(action: (RecyclerView.ViewHolder) -> Unit) {
        for (i in 0 until childCount) {
            action(getChildViewHolder(getChildAt(i)))
        }
    }

    // The spring is cached in the item view's tag and created on first use.
    private val View.springAnimation: SpringAnimation?
        get() = getTag(R.id.bouncyAnimation) as? SpringAnimation
            ?: SpringAnimation(
                this,
                if (isHorizontal()) DynamicAnimation.TRANSLATION_X else DynamicAnimation.TRANSLATION_Y
            )
                .setSpring(SpringForce().setFinalPosition(0f).setDampingRatio(1f).setStiffness(200f))
                .also { setTag(R.id.bouncyAnimation, it) }

}

/**
 * Curve that shapes the Compose offset. The raw distance becomes a fraction of the size, is eased,
 * then is scaled back.
 */
val edgeEasing: Easing = CubicBezierEasing(0.5f, 0.5f, 1.0f, 0.25f)

@Composable
fun Modifier.bouncyEdgeEffect(
    orientation: Orientation,
    spec: SpringSpec<Float> = spring(stiffness = 400f)
): Modifier = composed {
    // Raw offset in pixels, passed to NestedEdgeConnection below.
    val animationValue = remember { Animatable(0f) }
    val offsetState = remember { mutableStateOf(IntOffset.Zero) }
    // Size along the axis. It starts at 1 so the division is defined before the first measure.
    val sizeState = remember { mutableFloatStateOf(1f) }

    // Runs once, and each change to the animatable's value recomputes offsetState.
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
    // Created once with the first orientation, scope and spec. Later changes to these arguments do
    // not reach it.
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
                drawContext.transform.translate(x.toFloat(), y.toFloat())
                // The finally block restores the transform, so later drawing is not left shifted
                // even if drawContent throws.
                try {
                    drawContent()
                } finally {
                    drawContext.transform.translate(-x.toFloat(), -y.toFloat())
                }
            }
        }
}
