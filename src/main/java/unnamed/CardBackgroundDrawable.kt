package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.annotation.Px

/**
 * Rounded rectangle behind a card layout. It fills with the colour list (transparent when null),
 * and its outline follows the corners, so a view with clipToOutline clips its children to them.
 */
class CardBackgroundDrawable(@Px radius: Float, color: ColorStateList?) : GradientDrawable() {

    init {
        shape = RECTANGLE
        cornerRadius = radius
        setColor(color)
    }

    fun setRadius(@Px radius: Float) {
        cornerRadius = radius
    }
}
