/*
 * Composable wrapper that draws the given UI data through the holder's SetContent when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

class TitleBannerContent(
    private val holder: TDeliveryQuickTitleHolder,
    private val uiData: TDeliveryQuickTitleUiData,
) {
    @Composable
    operator fun invoke() {
        holder.SetContent(uiData)
    }
}
