/*
 * Places a composable directly under a horizontal anchor and stretches it across the parent's full
 * width, with no margins.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainColumnToAnchor(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : ParamFunction<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(anchor, 0f.dp)
        p1.start.linkTo(p1.parent.start, 0f.dp)
        p1.end.linkTo(p1.parent.end, 0f.dp)
        // The width fills exactly the span between the start and end links set above.
        p1.width = Dimension.fillToConstraints
    }
}
