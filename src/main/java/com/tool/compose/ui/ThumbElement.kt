package com.tool.compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The thumb of LocalSwitch: a square as tall as the track, at the track's start when off and at
 * its end when on. A change of [checked] slides the thumb over in 100 ms; the first layout places
 * it directly.
 */
internal data class ThumbElement(
    val interactionSource: InteractionSource,
    val checked: Boolean
) : ModifierNodeElement<ThumbNode>() {
    override fun create(): ThumbNode = ThumbNode(interactionSource, checked)

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        if (node.checked != checked) {
            node.checked = checked
            node.invalidateMeasurement()
        }
    }
}

internal class ThumbNode(
    var interactionSource: InteractionSource,
    var checked: Boolean
) : Modifier.Node(), LayoutModifierNode {

    override val shouldAutoInvalidate: Boolean
        get() = false

    /** 0 at the start of the track, 1 at its end; null until the first measurement. */
    private var fraction: Animatable<Float, *>? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val size = constraints.maxHeight
        val placeable = measurable.measure(Constraints.fixed(size, size))
        val target = if (checked) 1f else 0f
        val anim = fraction ?: Animatable(target).also { fraction = it }
        if (anim.targetValue != target) {
            coroutineScope.launch {
                anim.animateTo(target, tween(durationMillis = 100)) {
                    invalidateMeasurement()
                }
            }
        }
        val travel = (constraints.maxWidth - size).coerceAtLeast(0)
        return layout(size, size) {
            placeable.placeRelative((travel * anim.value).roundToInt(), 0)
        }
    }

    override fun onDetach() {
        fraction = null
    }
}
