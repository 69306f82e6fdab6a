package unnamed

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A button of the delivery guide popup: its label, its background and what a tap does. The tap
 * gets the tapped view and this button.
 */
data class DeliveryGuideButton(
    val text: String?,
    val color: Drawable?,
    val onClickButton: (View, DeliveryGuideButton) -> Unit
)
