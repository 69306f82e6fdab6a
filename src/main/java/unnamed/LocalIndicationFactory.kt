/*
 * Supplies a Compose indication whose node tracks the pressed, hovered and focused states from an
 * InteractionSource. The node redraws whenever one of those states flips. Its draw step only draws
 * the content, so no visual effect is added. The factory is a singleton, and equality is by
 * identity.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

object LocalIndicationFactory : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode =
        LocalIndicationInstance(interactionSource)

    /**
     * Identity equality with a constant hash lets Compose treat every use of this object as the
     * same indication.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode() = -1

    private class LocalIndicationInstance(val interactionSource: InteractionSource) :
        Modifier.Node(),
        DrawModifierNode {
        var pressed = false
        var hovered = false
        var focused = false

        /**
         * Only the content is drawn, and the tracked flags change nothing on screen.
         */
        override fun ContentDrawScope.draw() {
            drawContent()
        }

        override fun onAttach() {
            // The collection runs in the node's coroutine scope, which Compose cancels when the
            // node detaches.
            coroutineScope.launch {
                // Counters are used instead of booleans so that overlapping interactions nest. For
                // example, Press, Press, Release leaves pressCount at 1, and the node stays
                // pressed.
                var pressCount = 0
                var hoverCount = 0
                var focusCount = 0
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> pressCount--
                        is PressInteraction.Cancel -> pressCount--
                        is HoverInteraction.Enter -> hoverCount++
                        is HoverInteraction.Exit -> hoverCount--
                        is FocusInteraction.Focus -> focusCount++
                        is FocusInteraction.Unfocus -> focusCount--
                    }
                    val pressed = pressCount > 0
                    val hovered = hoverCount > 0
                    val focused = focusCount > 0
                    // A redraw is requested only when at least one flag actually changed, not for
                    // every interaction.
                    var invalidateNeeded = false
                    if (this@LocalIndicationInstance.pressed != pressed) {
                        this@LocalIndicationInstance.pressed = pressed
                        invalidateNeeded = true
                    }
                    if (this@LocalIndicationInstance.hovered != hovered) {
                        this@LocalIndicationInstance.hovered = hovered
                        invalidateNeeded = true
                    }
                    if (this@LocalIndicationInstance.focused != focused) {
                        this@LocalIndicationInstance.focused = focused
                        invalidateNeeded = true
                    }
                    if (invalidateNeeded) {
                        invalidateDraw()
                    }
                }
            }
        }
    }
}
