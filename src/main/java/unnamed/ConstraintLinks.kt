/*
 * Extension overloads that let constraint anchors be linked using SpacerSize margins instead of
 * raw values. Each overload reads the size of both SpacerSize arguments and passes them, with the
 * same anchor, to the anchorable's own linkTo.
 */
package unnamed

import androidx.constraintlayout.compose.BaselineAnchorable
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Both margins default to SpacerSize._0, so callers may pass only the anchor.
 */
fun VerticalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: SpacerSize = SpacerSize._0, goneMargin: SpacerSize = SpacerSize._0) {
    linkTo(anchor, margin.size, goneMargin.size)
}

fun HorizontalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: SpacerSize = SpacerSize._0, goneMargin: SpacerSize = SpacerSize._0) {
    linkTo(anchor, margin.size, goneMargin.size)
}

/**
 * Links a horizontal edge to a baseline anchor, pairing with the BaselineAnchorable overloads
 * below.
 */
fun HorizontalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.BaselineAnchor, margin: SpacerSize = SpacerSize._0, goneMargin: SpacerSize = SpacerSize._0) {
    linkTo(anchor, margin.size, goneMargin.size)
}

fun BaselineAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.BaselineAnchor, margin: SpacerSize = SpacerSize._0, goneMargin: SpacerSize = SpacerSize._0) {
    linkTo(anchor, margin.size, goneMargin.size)
}

fun BaselineAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: SpacerSize = SpacerSize._0, goneMargin: SpacerSize = SpacerSize._0) {
    linkTo(anchor, margin.size, goneMargin.size)
}
