/*
 * Keeps a running press count for ThumbNode and remeasures the node only when its pressed state
 * flips.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateMeasurement
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.IntRef

class PressStateCollector(private val pressCount: IntRef, private val node: ThumbNode) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Other interaction types leave the count as it is.
        when (value) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release -> pressCount.element--
            is PressInteraction.Cancel -> pressCount.element--
        }

        val pressed = pressCount.element > 0
        // For example, two presses followed by one release leave the count at 1, so the node stays
        // pressed and nothing is invalidated.
        if (pressed != node.pressed) {
            node.pressed = pressed
            node.invalidateMeasurement()
        }
    }
}
