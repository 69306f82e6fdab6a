package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

/**
 * A text benefit shown as a label: its text (empty or null hides the label) and the label style,
 * which holders may resize in place.
 */
class TextComponent(
    val dispTxt: String?,
    var componentOption: PUComponentStyle,
)
