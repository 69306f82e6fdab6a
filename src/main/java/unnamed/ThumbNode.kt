/*
 * Lays out a square switch thumb and slides it between the left edge and the right end of the
 * track as checked changes. On attach it watches press interactions, and a pressed thumb snaps to
 * its target instead of tweening. Measure seeds initialOffset first, and update must then be
 * called to build the Animatable from it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import com.tool.compose.ui.snapSpec
import com.tool.compose.ui.tweenSpec
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.IntRef
import kotlin.math.roundToInt

class ThumbNode(
    var interactionSource: InteractionSource,
    var checked: Boolean
) : Modifier.Node(), LayoutModifierNode {
    /**
     * Invalidation is left to PressStateCollector and the caller, who must change checked and call
     * update.
     */
    override val shouldAutoInvalidate = false

    var thumbPosition: Animatable<Float, AnimationVector1D>? = null
    /**
     * NaN until the first measure records the starting thumb position.
     */
    var initialOffset = Float.NaN

    var pressed = false

    override fun onAttach() {
        // count ongoing presses to know whether the thumb is pressed
        coroutineScope.launch {
            // The count starts at zero on each attach, so presses from an earlier attachment are
            // not carried over.
            val pressCount = IntRef()
            interactionSource.interactions
                .collect(PressStateCollector(pressCount, this@ThumbNode))
        }
    }

    fun update(
    ) {
        // Does nothing before the first measure, or if the animatable already exists.
        if (thumbPosition == null && !initialOffset.isNaN()) {
            thumbPosition = Animatable(initialOffset)
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val thumbSize = constraints.maxHeight.toFloat() // it's square so the height == the width
        val thumbSizePx = thumbSize.roundToInt()

        val thumbPlaceable =
            measurable.measure(Constraints.fixed(thumbSizePx, thumbSizePx))
        // Travel distance, for example maxWidth 52 and maxHeight 32 give a thumb of 32 and a
        // travel of 20.
        val thumbPx = (constraints.maxWidth - thumbSize)

        val thumbValue = if (checked) thumbPx.toFloat() else 0f

        // ToggleableStateの変更時のthumb animation実行
        if (thumbPosition?.targetValue != thumbValue) {
            coroutineScope.launch {
                thumbPosition?.animateTo(
                    thumbValue,
                    if (pressed) snapSpec else tweenSpec
                )
            }
        }

        // 一応thumb animationの初期値を決める
        if (initialOffset.isNaN()) {
            initialOffset = thumbValue
        }

        // Place element
        return layout(thumbPlaceable.width, thumbPlaceable.height) {
            // Until the animatable exists, the thumb is placed straight at its target.
            thumbPlaceable.placeRelative((thumbPosition?.value ?: thumbValue).toInt(), 0)
        }
    }
}
