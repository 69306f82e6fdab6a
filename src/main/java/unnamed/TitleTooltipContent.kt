/*
 * Composable wrapper that shows the holder's tooltip view when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

class TitleTooltipContent(private val holder: TDeliveryQuickTitleHolder) {
    @Composable
    operator fun invoke() {
        holder.ToolTipView("")
    }
}
