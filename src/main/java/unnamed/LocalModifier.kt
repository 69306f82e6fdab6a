/*
 * Compose modifier helpers. They provide a card surface with an optional shadow and border, a
 * click modifier with its own interaction source and a fixed indication, and rounded-corner
 * clipping. Every roundedCorner overload ends in a clip followed by RadiusDebug with four corner
 * sizes.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/**
 * Shadow and border come before clip, so the final clip cuts only the inner content and not the
 * shadow outside the shape. Border precedes background, so the border draws over it. A null shadow
 * or border adds an empty Modifier.
 */
fun Modifier.card(
    shape: Shape,
    backgroundColor: Color = Color.White,
    border: BorderStroke? = null,
    shadow: Shadow? = null
) = this
    .then(if (shadow != null) Modifier.dropShadow(shape, shadow) else Modifier)
    .then(if (border != null) Modifier.border(border, shape) else Modifier)
    .background(backgroundColor, shape)
    .clip(shape)


/**
 * Clickable modifier using [LocalIndicationFactory] as its indication.
 *
 * @param onClick Triggered on tap.
 * @param enabled If set to false, will ignore all touches.
 * @param label Semantic label for the click action.
 * @param role UX semantics.
 */
fun Modifier.onClick(
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed {
    // composed lets remember keep one MutableInteractionSource per call site across
    // recompositions.
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndicationFactory,
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = onClick
    )
}


/**
 *  단일 radius size를 지정하는 modifier
 */
fun Modifier.roundedCorner(radius: Float): Modifier = roundedCorner(CornerSize(radius))

/**
 *  단일 radius size를 지정하는 modifier
 */
fun Modifier.roundedCorner(radius: Dp): Modifier = roundedCorner(CornerSize(radius))

/**
 * Both single-radius overloads land here. A Float becomes a pixel CornerSize and a Dp becomes a dp
 * one. The same size is used for all four corners.
 */
fun Modifier.roundedCorner(cornerSize: CornerSize): Modifier = this.clip(RoundedCornerShape(cornerSize)).RadiusDebug(
    topStart = cornerSize,
    topEnd = cornerSize,
    bottomStart = cornerSize,
    bottomEnd = cornerSize
)

/**
 * Forwards the shape's own four corner sizes, so differing per-corner radii reach RadiusDebug
 * unchanged.
 */
fun Modifier.roundedCorner(shape: RoundedCornerShape): Modifier {
    return this.clip(shape).RadiusDebug(
        topStart = shape.topStart,
        topEnd = shape.topEnd,
        bottomStart = shape.bottomStart,
        bottomEnd = shape.bottomEnd
    )
}
